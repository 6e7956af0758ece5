/*
 * Runs one of many small UI and background jobs from a single Runnable. An integer kind picks the
 * branch, and each branch casts the untyped target and data to the types it expects. Callers
 * choose the thread. Some branches do blocking work (network reads, bitmap decoding, folder
 * listing, cutout processing) and then pass the result to the main thread through a Handler,
 * runOnUiThread, or a new TaskRunnable2 of another kind, as kind 9 does with kind 10. Instances
 * share no state; each run reads only its three final fields, and a target or data of the wrong
 * type for its kind throws ClassCastException.
 */
package app.task

import app.remove.RemoveFragment
import app.global.TimeFormatHelper
import app.remove.RemoveStartCallback
import tracking.EventTracker
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Pair
import android.view.View
import app.assets.ViewAnimUtils
import app.log2.AppContextHolder
import save.SaveCallback
import app.layout.task.CacheBitmapTask
import app.scrapbook.PlacementHolder
import com.blankj.utilcode.util.ThreadUtils
import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity
import com.welvelix.photoeditor.ai.AIFeatureActivity
import com.welvelix.photoeditor.ai.AIFeatureCallback
import com.welvelix.photoeditor.ai.ResultDetectInfo
import com.welvelix.photoeditor.ai.ResultInfo
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType
import com.welvelix.photoeditor.draft.ui.DraftListActivity
import com.welvelix.photoeditor.main.config.Photo
import com.welvelix.photoeditor.main.model.MainItemType
import com.welvelix.photoeditor.main.model.data.CustomStickerData
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.EditToolBarCallback
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity
import app.filter.FilterEditState
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType
import com.vungle.ads.internal.platform.AndroidPlatform
import cutout.CutoutProcessor
import download.DownloadTaskCallback
import downloadmodel.DownloadEvent
import draft.storage.DraftExecutor
import app.draft.DraftItem
import floatimage.PhotoCanvasView
import app.event.banner.FilterGroupState
import org.greenrobot.eventbus.EventBus
import floatimage.FloatImageItemView
import floatimage.FloatItemSelection
import com.blankj.utilcode.util.CloseUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.text.DecimalFormat
import java.util.Comparator
import java.util.Locale
import java.util.Optional
import java.util.UUID
import java.util.stream.Collectors
import app.assets.BitmapCompressor
import app.assets.UriPathResolver
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.viewability.ViewabilityManager
import photobitmap.PhotoBitmapLoader
import bitmapcache.BitmapCache
import photoeditor.photocut.background.eraser.collagemaker.cutout.R
import sticker.EditView
import androidx.core.util.Consumer
import app.label.StickerViewModel
import app.label.MapListSupplier
import app.ui.base.UiTaskRunnable
import app.image.BitmapUtils2
import app.log2.ThreadPools
import permission.actions.HuaweiPermissionHelper
import permission.actions.MiuiPermissionUtil
import permission.actions.OppoPermissionUtil
import permission.actions.DispatchRunnable
import dispatch.DelayedAction

/**
 * Holds an unchanging kind, target and data; all behaviour is in run(), so the same instance can
 * be posted or executed more than once.
 */
class TaskRunnable2 : Runnable {
    /**
     * Selects the branch in run(): 0 through 21 have their own branches, and every other value,
     * negatives included, falls to the default branch.
     */
    val kind: Int
    /**
     * The object a branch acts on. Its meaning depends on kind: a URL string for kind 0, an
     * activity, fragment, view or callback for most others.
     */
    val target: Any?
    val data: Any?

    constructor(kind: Int, target: Any?, data: Any?) {
        this.kind = kind
        this.target = target
        this.data = data
    }

    /**
     * Builds a kind 5 task. Note the swap: the url becomes target and the callback becomes data,
     * which is the order the kind 5 branch casts them in.
     */
    constructor(callback: AIFeatureCallback, url: String) : this(5, url, callback)

    // Runs the task selected by kind with its target and data
    override fun run() {
        when (kind) {
            // Kind 0 downloads and decodes an image on the calling thread. The stream read blocks,
            // and the platform rejects network access on the main thread, so this must be run off
            // it. The callback is always invoked exactly once on the main looper: loaded on
            // success, failed on a null decode or an IOException.
            0 -> {
                val imageUrl = target as String?
                val callback = data as BitmapCallback
                // Declared outside the try so that finally can close it even when decoding fails.
                // closeIOQuietly ignores the null left when openStream itself threw.
                var inputStream: InputStream? = null
                try {
                    inputStream = URL(imageUrl).openStream()
                    // decodeStream returns null, rather than throwing, when the bytes are not a
                    // decodable image; that case is handled by the null check below.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        Handler(Looper.getMainLooper()).post { callback.onBitmapLoaded(bitmap) }
                    } else {
                        Handler(Looper.getMainLooper()).post { callback.onBitmapFailed() }
                    }
                } catch (e: IOException) {
                    app.log2.Logger("ImageDownloader").error(null, e)
                    Handler(Looper.getMainLooper()).post { callback.onBitmapFailed() }
                } finally {
                    CloseUtils.closeIOQuietly(inputStream)
                }
            }
            // Kind 1 opens the system notification-listener settings. If that action is missing,
            // it tries an explicit settings component, and only after a successful launch does it
            // show the animated enable-guide dialog.
            1 -> {
                val activity = data as Activity
                try {
                    val intent1 = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    activity.startActivity(intent1)
                } catch (e: ActivityNotFoundException) {
                    try {
                        // The fallback names the settings activity directly and passes the
                        // fragment name through the settings extra, for devices without the
                        // standard action.
                        val intent2 = Intent()
                        intent2.component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                        )
                        intent2.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                        activity.startActivity(intent2)
                    } catch (e2: Exception) {
                        HuaweiPermissionHelper.LOG.error("Device not support Notification Access Settings, e: ", e)
                        // Returning here means the guide dialog is never shown when neither
                        // settings screen could be opened.
                        return
                    }
                }
                // The app name string is formatted into the message and also passed as a separate
                // argument.
                CommonAnimGuideEnableDialogActivity.start(
                    activity,
                    true,
                    activity.getString(
                        R.string.dialog_msg_find_and_enable,
                        activity.getString(com.ironsource.sdk.mediation.R.string.app_name)
                    ),
                    activity.getString(com.ironsource.sdk.mediation.R.string.app_name)
                )
            }
            // Kind 2 opens this app's notification settings. If that launch throws for any reason,
            // it falls back to the app's details page in system settings.
            2 -> {
                val activity = data as Activity?
                try {
                    // The action and extra strings are the values of the platform constants
                    // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE, which are given as
                    // literals here.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity!!.packageName)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    MiuiPermissionUtil.LOG.error(null, e)
                    // ACTION_APPLICATION_DETAILS_SETTINGS needs a package-scheme Uri, so the data
                    // is built as package:<this package name>.
                    activity!!.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
                }
            }
            // Kind 3 branches on the target's pending flag. When it is set, a vendor permission
            // screen is tried, and then the in-app black-background guide activity is opened.
            // Otherwise the startup-manager action is launched, followed by guide type 3.
            3 -> {
                val oppoPermissionUtil = target as OppoPermissionUtil
                val activity = data as Activity
                val logger = OppoPermissionUtil.LOG
                // Each launch is wrapped in its own try, so one failing launch is only logged and
                // does not stop the rest of the branch.
                if (oppoPermissionUtil.pending) {
                    try {
                        val intent = Intent()
                        intent.action = "com.oppo.safe.permission.PermissionTopActivity"
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        logger.error("OppoPermissionUtil open safe center failed", e)
                    }
                    // This guide launch runs whether or not the vendor screen above opened.
                    val intent = Intent()
                    intent.component = ComponentName(
                        activity.packageName,
                        "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The extra value is passed as it stands to the guide activity, which reads
                    // it.
                    intent.putExtra("SayWhat", 49)
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        logger.error("OppoPermissionUtil perform AutoStartItem failed", e)
                    }
                } else {
                    val intent = Intent("android.intent.action.startup_manager")
                    try {
                        activity.startActivity(intent)
                        // Sits in the same try as the launch, so the guide is shown only when
                        // startActivity did not throw.
                        CommonGuideDialogActivity.showGuideByType(3, activity)
                    } catch (e: Exception) {
                        logger.error("OppoPermissionUtil perform AutoStartItem failed", e)
                    }
                }
            }
            // Kind 4 loads the photo's bitmap on the calling thread, logs its original and loaded
            // sizes, and hands the bitmap to the activity on the UI thread as DispatchRunnable
            // kind 3. A null bitmap posts nothing.
            4 -> {
                val activity = target as AIFeatureActivity
                val photo = data as Photo?
                PhotoBitmapLoader.getInstance()
                val bitmap = PhotoBitmapLoader.loadPhotoBitmap(photo)
                if (bitmap != null) {
                    val width = bitmap.width
                    val height = bitmap.height
                    // For example, a 4000x3000 photo loaded at 1000x750 logs both pairs of
                    // numbers, which shows how far the loader scaled it down.
                    val message = String.format(
                        Locale.getDefault(),
                        "==> process info:\n image original size,w:%d,h:%d, has compressed w:%d,h:%d\n",
                        photo!!.width, photo.height, width, height
                    )
                    AIFeatureActivity.LOG.debug(message)
                    activity.runOnUiThread(DispatchRunnable(3, activity, bitmap))
                }
            }
            // Kind 5 stores the result URL on the callback first, so it stays there even when no
            // refresh happens. The result fragment is refreshed only while it is attached
            // (isAdded).
            5 -> {
                val callback = data as AIFeatureCallback
                callback.resultUrl = target as String?
                val aIFeatureActivity = callback.activity
                val fragment = aIFeatureActivity.resultFragment
                if (fragment != null && fragment.isAdded) {
                    aIFeatureActivity.resultFragment!!.refreshBitmap(callback.resultUrl)
                }
            }
            // Kind 6 applies an AI removal result to a RemoveFragment. The whole branch is skipped
            // while the host activity is null, finishing or destroyed, so no views of a dead
            // window are touched.
            6 -> {
                val scanListener = target as RemoveFragment
                val resultInfo = data as ResultInfo?
                val fragment = scanListener
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The same result callback serves both the detection pass and the removal
                    // pass; a result with detections is the detection pass's (as in
                    // RemoveFragment.onRequestResult).
                    if (resultInfo!!.detectInfos.isNotEmpty()) {
                        // Enters the detection state: the auto-remove bar flag is set, processing
                        // stops, and the count starts at 0 until the real count is written below.
                        fragment.isShowAutoRemoveBottom = true
                        fragment.isProcessing = false
                        fragment.detectObjectView.visibility = View.VISIBLE
                        fragment.objectCountView.text = 0.toString()
                        // With a null overlay, all view work is skipped, but the tracking event
                        // after this block is still sent.
                        if (fragment.overlayView != null) {
                            if (!fragment.resultInfo!!.detectInfos.isEmpty() && fragment.resultInfo!!.detectInfos[0] != null) {
                                // The first detection's image sets the overlay's fit scale, the
                                // smaller of the two axis ratios. Example: an overlay of 1080x1440
                                // and a bitmap of 2160x2160 give min(0.5, 0.667) = 0.5.
                                val bitmap = BitmapFactory.decodeFile(fragment.resultInfo!!.detectInfos[0].imagePath)
                                val overlayView = fragment.overlayView
                                overlayView.zoomScale = Math.min(
                                    overlayView.width * 1.0f / (bitmap.width * 1.0f),
                                    overlayView.height * 1.0f / (bitmap.height * 1.0f)
                                )
                                val message = "==> zoomScale zoomFlag value: " + overlayView.zoomScale
                                val logger = overlayView.logger
                                logger.debug(message)
                                val sizeMessage = String.format(
                                    "==> zoomScale zoomFlag,width:%d,height:%d\nbitmap size w:%d,h:%d",
                                    overlayView.width, overlayView.height, bitmap.width, bitmap.height
                                )
                                logger.debug(sizeMessage)
                            }
                            // The cache is cleared and refilled, so it holds only this result's
                            // detections and none from earlier runs.
                            val detectInfos = fragment.resultInfo!!.detectInfos
                            if (detectInfos != null && !detectInfos.isEmpty()) {
                                val infos = fragment.resultInfo!!.detectInfos
                                val items = fragment.detectResultCache.detectResults
                                items.clear()
                                items.addAll(infos)
                                if (infos != null) {
                                    // initRectList and showOtherObjects run after the cache is
                                    // refilled, and the rect count shown at the end is read only
                                    // after both.
                                    fragment.overlayView.initRectList()
                                }
                                if (infos != null) {
                                    fragment.showOtherObjects(infos)
                                }
                                val rectSize = fragment.overlayView.getRectSize()
                                val overlayView = fragment.overlayView
                                val store = fragment.detectResultCache
                                val size = store.detectResults.size
                                // Crop every detected area out of the source bitmap, clamped to its bounds
                                for (index in 0 until size) {
                                    val rect = store.getResult(index).rectf
                                    val bitmapRect = android.graphics.RectF(rect)
                                    val info = store.getResult(index)
                                    // Only the right and bottom edges are clamped. Example: source
                                    // 1000 px wide, rect left 900, width 200; right = 1100 > 1000,
                                    // so cropWidth = 1000 - 900 = 100.
                                    var cropWidth = bitmapRect.width().toInt()
                                    val left = bitmapRect.left
                                    val right = bitmapRect.width() + left
                                    if (right > fragment.sourceBitmap!!.width) {
                                        cropWidth = fragment.sourceBitmap!!.width - bitmapRect.left.toInt()
                                    }
                                    var cropHeight = bitmapRect.height().toInt()
                                    val top = bitmapRect.top
                                    val bottom = bitmapRect.height() + top
                                    if (bottom > fragment.sourceBitmap!!.height) {
                                        cropHeight = fragment.sourceBitmap!!.height - bitmapRect.top.toInt()
                                    }
                                    // Bitmap.createBitmap throws for a width or height of zero or
                                    // less, so such areas are skipped and keep whatever cropBitmap
                                    // they had.
                                    if (cropWidth > 0 && cropHeight > 0) {
                                        // The overlay's matrix is applied to the crop, so the
                                        // stored bitmap is the transformed crop and may differ in
                                        // size from cropWidth x cropHeight.
                                        info.cropBitmap = Bitmap.createBitmap(
                                            fragment.sourceBitmap!!,
                                            bitmapRect.left.toInt(), bitmapRect.top.toInt(),
                                            cropWidth, cropHeight,
                                            overlayView.matrix, false
                                        )
                                    }
                                    // Every result starts unselected and gets a fresh random id,
                                    // so ids differ between runs even for the same areas.
                                    info.isSelected = false
                                    info.id = UUID.randomUUID().toString()
                                }
                                fragment.objectCountView.text = rectSize.toString()
                            } else {
                                // Without detections, the cache is emptied by adding an empty list
                                // after clear.
                                val store = fragment.detectResultCache
                                val list = ArrayList<ResultDetectInfo>()
                                val items = store.detectResults
                                items.clear()
                                items.addAll(list)
                            }
                            // Both paths then refresh undo/redo, dismiss the progress dialog,
                            // report that removal finished, and may show the first-use guide.
                            fragment.refreshUndoRedoState()
                            val loadingDialog = fragment.progressFragment
                            if (loadingDialog != null) {
                                // dismissAllowingStateLoss does not throw when the fragment's
                                // state is already saved, unlike dismiss.
                                loadingDialog.dismissAllowingStateLoss()
                            }
                            val taskHelper = fragment
                            if (taskHelper != null) {
                                taskHelper.onRemoveFinished()
                            }
                            val sharedPreferences = fragment.hostContext.getSharedPreferences("main", Context.MODE_PRIVATE)
                            // The guide is shown while the remove_is_used flag in the main
                            // preferences is false or missing, since its default is false.
                            if (sharedPreferences == null || !sharedPreferences.getBoolean("remove_is_used", false)) {
                                RemoveFragment.showRemoveGuide(fragment, fragment.removeMode)
                            }
                        }
                        // use_time is whole seconds since lastRemoveTime, truncated by integer
                        // division (2500 ms gives 2). object_number is the count of detections in
                        // the delivered result.
                        val size = resultInfo!!.detectInfos.size
                        val tracker = EventTracker.getInstance()
                        val params = HashMap<String, Any>()
                        params["use_time"] =
                            TimeFormatHelper.formatDuration((System.currentTimeMillis() - fragment.lastRemoveTime) / 1000L)
                        params["object_number"] = TimeFormatHelper.formatDownloadCount(size.toLong())
                        tracker.trackEvent("NET_DetectAIRemovalSuccess", params)
                    } else {
                        // The removal pass: the fragment's stored result bitmap becomes the shown
                        // image when it exists.
                        val resultBitmap = fragment.resultInfo!!.resultBitmap
                        // currentBitmap is kept when the result has no bitmap, and the save task
                        // below runs with it.
                        if (resultBitmap != null) {
                            // The new bitmap replaces currentBitmap and is pushed to the overlay
                            // and, when present, the image view with its draw rect. The remove
                            // container is then shown at cutSize.
                            fragment.currentBitmap = resultBitmap
                            fragment.overlayView.setShownBitmap(resultBitmap)
                            val imageView = fragment.removeBgView
                            if (imageView != null) {
                                imageView.setImageBitmap(fragment.currentBitmap)
                                fragment.overlayView.setRealDrawRect(fragment.getRealDrawRect())
                            }
                            fragment.showRemoveContainer(fragment.cutSize)
                        }
                        // The current bitmap is cached through CacheBitmapTask with
                        // RemoveStartCallback as its listener. It runs on AsyncTaskRunner with an
                        // empty varargs array.
                        val saveTask = CacheBitmapTask(fragment.currentBitmap!!)
                        saveTask.listener = RemoveStartCallback(fragment)
                        app.task2.AsyncTaskRunner.execute(saveTask, *arrayOf<Void>())
                    }
                }
            }
            // Kind 7 builds the draft list from the folder's children on the calling thread. A
            // null (unreadable) or empty listing posts DelayedAction kind 7 to the UI thread
            // instead.
            7 -> {
                val draftListActivity = target as DraftListActivity
                val file = data as File
                val files = file.listFiles()
                if (files != null && files.size > 0) {
                    // A null draft id means no folder matches it, so every folder is turned into
                    // an item.
                    val currentDraftId = DraftExecutor.getInstance().draftId
                    for (draftFile in files) {
                        if (currentDraftId == null || currentDraftId != draftFile.name) {
                            // Items that createDraftItem returns as null are dropped; the rest are
                            // appended to the activity's existing list.
                            val draftInfo = draftListActivity.createDraftItem(draftFile)
                            if (draftInfo != null) {
                                draftListActivity.draftItems.add(draftInfo)
                            }
                        }
                    }
                    // Drafts are listed newest first by their folder time; the
                    // current draft is skipped above.
                    draftListActivity.draftItems = draftListActivity.draftItems.stream()
                        .sorted(Comparator.comparingLong<DraftItem> { it.timestamp }.reversed())
                        .collect(Collectors.toList())
                    // Shows the loaded list, as app.billing.TaskRunnable kind 4 does for one draft.
                    draftListActivity.runOnUiThread {
                        // Runs even when every folder was skipped, because the branch above checks
                        // the folder count, not the item count. It hides the loader and empty
                        // layout and shows the adapter's new list.
                        draftListActivity.loadingContainer.visibility = View.GONE
                        draftListActivity.adapter.items = draftListActivity.draftItems
                        draftListActivity.adapter.notifyDataSetChanged()
                        draftListActivity.draftRecycler.visibility = View.VISIBLE
                        draftListActivity.emptyLayout.visibility = View.GONE
                        draftListActivity.refreshEditMode()
                    }
                } else {
                    draftListActivity.runOnUiThread(DelayedAction(draftListActivity, 7))
                }
            }
            // Kind 8 adds the bitmap to the canvas as a new floating item, sized and centred by
            // the placement, which defaults to centre with half the width. Example: canvas
            // 1000x800, bitmap 400x200: itemWidth 500, scale 1.25, left 250, top 400 - 250/2 =
            // 275, initScale about 0.833.
            8 -> {
                val floatImageView = target as PhotoCanvasView
                val bitmap = data as Bitmap
                val width = bitmap.width
                val height = bitmap.height
                val containerWidth = floatImageView.width
                val placement = floatImageView.editListener ?: PlacementHolder.Placement(0.5f, 0.5f, 0.5f)
                val itemWidth = (placement.scale * containerWidth).toInt().toFloat()
                val scale = 1.0f * itemWidth / width
                val left = (containerWidth * placement.xRatio - itemWidth / 2.0f).toInt()
                val top = (floatImageView.height * placement.yRatio - (height * scale).toInt() / 2.0f).toInt()
                val initScale = scale * 2.0f / 3.0f
                // A recycled bitmap cannot be drawn, so nothing is added for it.
                if (!bitmap.isRecycled) {
                    val itemInfos = floatImageView.originalData
                    // The new index is the list size before adding. The same value keys every list
                    // and the map below, which keeps them in step.
                    val index = itemInfos.size
                    val itemView = FloatImageItemView(floatImageView.context, index, bitmap, left, top, initScale)
                    val viewWidth = floatImageView.width
                    val viewHeight = floatImageView.height
                    itemView.mCanvasWidth = viewWidth
                    itemView.mCanvasHeight = viewHeight
                    itemView.setOnFloatImageItemClickListener(FloatItemSelection(floatImageView, itemView, index))
                    floatImageView.editedBitmaps.add(bitmap)
                    // originalData and dataList each get their own FilterEditState instance for
                    // this bitmap, not a shared one.
                    itemInfos.add(FilterEditState(bitmap, index, false))
                    val filterInfos = floatImageView.dataList
                    filterInfos.add(FilterEditState(bitmap, index, false))
                    floatImageView.floatImageViews.add(itemView)
                    floatImageView.itemViewMap.put(index, itemView)
                    (floatImageView.container ?: floatImageView).addView(itemView)
                    // The new item becomes the selected and current item, with its controls shown.
                    floatImageView.selectedIndex = index
                    floatImageView.currentItemView = itemView
                    itemView.setUsing(true)
                    itemView.mShowControls = true
                    itemView.postInvalidate()
                    // The item's draw bounds and clip edges are both set to the canvas limits, so
                    // it cannot draw outside them.
                    itemView.setDrawBounds(
                        floatImageView.limitLeft,
                        floatImageView.limitTop,
                        floatImageView.limitRight,
                        floatImageView.limitBottom
                    )
                    val limitLeft = floatImageView.limitLeft
                    val limitTop = floatImageView.limitTop
                    val limitRight = floatImageView.limitRight
                    val limitBottom = floatImageView.limitBottom
                    itemView.mClipLeft = limitLeft
                    itemView.mClipTop = limitTop
                    itemView.mClipRight = limitRight
                    itemView.mClipBottom = limitBottom
                    // The listener must be an EditToolBarCallback; the main toolbar is hidden, the
                    // float-image toolbar opens for this index, and the opacity slider is set to
                    // the item's opacity.
                    val listener = floatImageView.selectionListener
                    if (listener != null) {
                        val editActivity = (listener as EditToolBarCallback).activity
                        editActivity.mainToolBarView.visibility = View.GONE
                        editActivity.showFloatImageToolBar(true, false, index)
                        val editFloatImageView = editActivity.floatImageContainer
                        if (editFloatImageView != null && editActivity.adjustToolBarItem != null) {
                            val floatImageItemOpacity = editFloatImageView.floatImageItemOpacity
                            val opacityView = editActivity.adjustToolBarView
                            if (opacityView != null) {
                                opacityView.setOpacityStrength(floatImageItemOpacity)
                            }
                        }
                    }
                    // The new item's filter and adjust value are broadcast over EventBus. The
                    // bounds check skips the post when selectedIndex is outside dataList.
                    val filterCount = filterInfos.size
                    val currentIndex = floatImageView.selectedIndex
                    if (currentIndex >= 0 && currentIndex < filterCount) {
                        val filterData = (filterInfos[currentIndex] as FilterEditState).filterData
                        val filterItemInfo = filterData.filterItemInfo
                        EventBus.getDefault().post(FilterGroupState(filterItemInfo, filterData.filterAdjustValue))
                    }
                }
            }
            // Kind 9 scales the bitmap to fit the activity's scaled size with the smaller axis
            // ratio and runs cutout processing on the calling thread. It then posts kind 10 to the
            // UI thread. Example: scaled size 1080x1920 and a bitmap of 2160x2160 give min(0.5,
            // 0.889) = 0.5.
            9 -> {
                val activity = target as CutoutActivity
                val bitmap = data as Bitmap
                val min =
                    Math.min(
                        (activity.mScaledWidth * 1.0f / (bitmap
                            .width * 1.0f)),
                        (activity.mScaledHeight * 1.0f / (bitmap
                            .height * 1.0f))
                    )
                val matrix = android.support.v4.media.a_2.d(min, min)
                // copy returns null when it fails, in which case the source bitmap itself is used.
                val tempBmp = bitmap.copy(Bitmap.Config.ARGB_8888, false) ?: bitmap
                val w = tempBmp.width
                val h = tempBmp.height
                val cutoutOrigin = Bitmap.createBitmap(
                    tempBmp, 0, 0,
                    w, h, matrix, false
                )
                // The processor's pair holds an IntArray first and a Bitmap second, as the casts
                // below expect.
                val resultPair: Pair<*, *> = CutoutProcessor.process(cutoutOrigin)
                val compressResults = resultPair.first as IntArray
                val compressBitmapTemp = resultPair.second as Bitmap
                // The same matrix is applied again to the processed bitmap before the results are
                // packed.
                val compressBitmap = Bitmap.createBitmap(
                    compressBitmapTemp, 0, 0,
                    compressBitmapTemp.width,
                    compressBitmapTemp.height,
                    matrix, false
                )
                // Packed as Pair(scaled source, Pair(IntArray, processed bitmap)), which is
                // exactly the layout kind 10 unpacks.
                val results = Pair(
                    cutoutOrigin,
                    Pair(compressResults, compressBitmap)
                )
                ThreadUtils.runOnUiThread(TaskRunnable2(10, activity, results))
            }
            // Kind 10 runs on the UI thread: it sets the progress text to 100, stops the waiting
            // timer, and stores the results in the quick or precise fields by model type. Any
            // other model type gets only the progress and timer updates.
            10 -> {
                val activity = target as CutoutActivity
                val results = data as Pair<*, *>
                // DecimalFormat("0") formats 100L as "100", the finished value of the progress
                // tip.
                activity.binding.tvCutoutProgress.text =
                    activity.getString(
                        R.string.tv_auto_cutout_tip_progress,
                        DecimalFormat("0").format(100L)
                    )
                activity.waitingTimer.cancel()
                val type = activity.modelType
                if (type === CutoutModelType.QUICK) {
                    activity.mForegroundBitmap = results.first as Bitmap
                    val result = results.second as Pair<*, *>
                    activity.mQuickCutoutBitmap = result.second as Bitmap
                    activity.mQuickLocationSize = result.first as IntArray
                    activity.setForegroundBitmap(
                        activity.mForegroundBitmap,
                        activity.mQuickCutoutBitmap,
                        activity.mQuickLocationSize
                    )
                    // The foreground and cutout bitmaps are set before finishCutout is called with
                    // the same bitmap and location sizes.
                    activity.finishCutout(activity.mQuickCutoutBitmap, activity.mQuickLocationSize)
                } else if (type === CutoutModelType.PRECISE_V1 ||
                    type === CutoutModelType.PRECISE_V2
                ) {
                    activity.mForegroundBitmap = results.first as Bitmap
                    val result = results.second as Pair<*, *>
                    activity.mPreciseCutoutBitmap = result.second as Bitmap
                    activity.mPreciseLocationSize = result.first as IntArray
                    activity.setForegroundBitmap(
                        activity.mForegroundBitmap,
                        activity.mPreciseCutoutBitmap,
                        activity.mPreciseLocationSize
                    )
                    activity.finishCutout(activity.mPreciseCutoutBitmap, activity.mPreciseLocationSize)
                }
            }
            // Kind 11 resets the container only for the EDIT type; a null or any other type does
            // nothing.
            11 -> {
                val editToolBarActivity = target as EditToolBarActivity<*>
                val type = data as MainItemType?
                if (type == MainItemType.EDIT) {
                    val containerView = editToolBarActivity.containerView
                    if (containerView != null) {
                        containerView.reset()
                    }
                }
            }
            // Kind 12 passes the sticker data, which may be null, to the activity's
            // onStickerAdded.
            12 -> {
                val activity = target as EditToolBarActivity<*>
                val data = data as CustomStickerData?
                activity.onStickerAdded(data)
            }
            // Kind 13 applies a cropped bitmap to the current floating item and reports it as a
            // CROP adjustment. It is skipped when the container or the bitmap is null.
            13 -> {
                val activity = target as MakerEditActivity
                val bitmap = data as Bitmap?
                val floatImageView = activity.floatImageContainer
                if (floatImageView != null && bitmap != null) {
                    floatImageView.setFloatImageItemBitmap(bitmap)
                    activity.onAdjustBitmap(bitmap, AdjustType.CROP)
                }
            }
            // Kind 14 loads a scaled bitmap from the intent's Uri when it is not Uri.EMPTY and
            // resolves to a non-empty path. Otherwise it takes the cached bitmap. The result,
            // which may be null, goes to the UI thread as UiTaskRunnable kind 8.
            14 -> {
                val activity = target as MakerLayoutActivity
                val intent = data as Intent?
                val bitmap2: Bitmap?
                if (intent != null) {
                    val photoUrl = intent.data
                    val photoPath = UriPathResolver.getPath(activity, photoUrl)
                    if (photoUrl != Uri.EMPTY && !TextUtils.isEmpty(photoPath)) {
                        bitmap2 = BitmapUtils2.loadScaledBitmapFromPath(activity.application, photoPath)
                    } else {
                        bitmap2 = BitmapCache.getInstance().getBitmap()
                    }
                } else {
                    bitmap2 = BitmapCache.getInstance().getBitmap()
                }
                activity.runOnUiThread(UiTaskRunnable(8, activity, bitmap2))
            }
            // Kind 15 puts the cropped bitmap at currentIndex in both state lists and reports a
            // CROP adjustment. It then rebuilds the filter views and broadcasts the default
            // filter. Example: 3 filter states, 2 bitmap states and currentIndex 2 mean nothing is
            // changed.
            15 -> {
                val activity = target as MakerScrapbookActivity
                val bitmap = data as Bitmap?
                if (bitmap != null) {
                    val minSize = Math.min(activity.filterStates.size, activity.bitmapStates.size)
                    // currentIndex is checked against the shorter of the two lists so both lists
                    // can be indexed safely.
                    if (activity.currentIndex != -1 && activity.currentIndex < minSize) {
                        activity.filterStates[activity.currentIndex].bitmap = bitmap
                        activity.bitmapStates[activity.currentIndex].bitmap = bitmap
                        activity.onAdjustBitmap(bitmap, AdjustType.CROP)
                        if (!activity.bitmapStates.isEmpty() && activity.currentIndex >= 0) {
                            activity.initFilterViews()
                            val filterItemInfo =
                                activity.bitmapStates[activity.currentIndex].filterData.defaultFilterItemInfo
                            EventBus.getDefault().post(FilterGroupState(false, filterItemInfo))
                        }
                    }
                }
            }
            16 -> {
                val newBitmap = data as Bitmap?
                // ChangeBackgroundActivity posts this on its edit view with the new bitmap.
                val editView = target as EditView
                // A null bitmap is passed through to setRealBitmap unchanged.
                editView.setRealBitmap(newBitmap)
            }
            // Kind 17 reports the finished download to the task's downloader with the downloader's
            // own item id and type and the event's status.
            17 -> {
                val downloadTask = target as DownloadTaskCallback
                val result = data as DownloadEvent.Result
                val downloader = downloadTask.downloader
                downloader.onDownloadFinished(
                    downloader.itemId,
                    downloader.itemType,
                    result.status
                )
            }
            // Kind 18 gives the compressed bitmap and its path to the save callback. Nothing
            // happens when the callback is null.
            18 -> {
                val bitmapLoadCallBack = target as SaveCallback?
                val result = data as BitmapCompressor.CompressResult?
                if (bitmapLoadCallBack != null) {
                    bitmapLoadCallBack.onSaveResult(
                        result!!.bitmap,
                        result.path
                    )
                }
            }
            // Kind 19 removes the sticker's guid from both LiveData lists, then queues
            // app.label.TaskRunnable kind 0 on the shared executor. postValue may be called from
            // any thread and delivers on the main thread.
            19 -> {
                val setCurrentRemoveItemsHolder = target as StickerViewModel
                val customStickerData = data as CustomStickerData?
                val stickerList = setCurrentRemoveItemsHolder.stickers
                // A missing list value is replaced by what MapListSupplier(1) supplies. Every
                // entry whose guid matches is removed, so duplicates all go, and null data removes
                // entries whose guid is null.
                stickerList.postValue(
                    (Optional.ofNullable<Any>(stickerList.value).orElseGet(MapListSupplier(1)) as List<CustomStickerData>)
                        .stream()
                        .filter { it.guid != customStickerData?.guid }
                        .collect(Collectors.toList())
                )
                val stickerPaths = setCurrentRemoveItemsHolder.stickerIds
                stickerPaths.postValue(
                    (Optional.ofNullable<Any>(stickerPaths.value).orElseGet(MapListSupplier(1)) as List<String>)
                        .stream()
                        .filter { it != customStickerData?.guid }
                        .collect(Collectors.toList())
                )
                ThreadPools.executor.execute(
                    app.label.TaskRunnable(
                        setCurrentRemoveItemsHolder,
                        0
                    )
                )
            }
            // Kinds 20, 21 and the default branch only cast target and data and pass both on; the
            // casts are to nullable types, so a null passes through.
            20 -> AndroidPlatform.b(
                target as AndroidPlatform?,
                data as Consumer<String>?
            )

            // Kind 21 passes the target and event on after their nullable casts.
            21 -> ReportingController.b(
                target as ReportingController?,
                data as ReportingEvent?
            )

            else -> ViewabilityManager.a(
                target as ViewabilityManager?,
                data as Application?
            )
        }
    }
}
