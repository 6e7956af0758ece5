/*
 * Bundles an opcode, a receiver and one argument into a Runnable, like p_2; run() casts both
 * values to the types the chosen branch expects and performs that one action. The secondary
 * constructor takes the same three values in reverse order. Branches cover ad-library callbacks,
 * logging an implicit app event, collecting a CPU reading, starting vendor-specific guide screens,
 * showing billing errors and rebuilding the frame category list. Others decode photo and cut-out
 * mask bitmaps and then pass the view update to ThreadUtils.runOnUiThread. The opcode and the
 * types must agree, because no branch checks before it casts.
 */
package androidx.room

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Pair

import com.applovin.adview.AppLovinFullscreenActivity
import com.facebook.FacebookSdk
import com.google.firebase.perf.util.Timer
import com.inmobi.media.D5
import com.inmobi.media.E0
import com.inmobi.media.P1
import com.inmobi.media.Q6
import com.inmobi.media.Xb
import com.inmobi.media.p1_2
import com.inmobi.media.rc_2
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity
import com.welvelix.common.permissionguide.activity.MiuiAntiKilledGuideDialogActivity
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity
import com.welvelix.common.permissionguide.activity.OnePlusAntiKilledGuideDialogActivity
import com.welvelix.license.business.IabController
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter
import com.welvelix.photoeditor.components.frame.AllFramesRequestCallback
import com.welvelix.photoeditor.components.frame.FrameCategoryAdapter
import com.welvelix.photoeditor.components.frame.FrameModelItem
import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo
import com.welvelix.photoeditor.main.config.Photo
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity
import com.vungle.ads.BidTokenCallback
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.util.ImageLoader

import java.io.File

import kotlin.math.min

import net.pubnative.lite.sdk.mraid.MRAIDView

import ads.AdRetryHelper
import tracking.EventTracker
import bidding.BidTokenSource
import app.callback2.ResultCallback
import floatimage.PhotoCanvasView
import app.click.DelayedClickListener
import components.LazyValueSet
import crashguard.CrashGuard
import decoder.DecoderStats
import model.FrameInfo
import gauges.CpuReadingCollector
import app.image.BitmapUtils2
import implicitevents.ImplicitEventLogger
import inject.Provider
import app.license2.PurchaseView
import app.bitmap.BitmapAnalyzer
import com.welvelix.photoeditor.main.ui.activity.DownloadCallback
import com.google.android.exoplayer2.util.Util
import photobitmap.PhotoBitmapLoader
import photobitmap.TargetSizeCalculator
import sizing.FilePhotoSizeSpec
import photo.saveresult.PhotoSaveResultFragment
import app.task.TaskRunnable
import permission.actions.ExtraPermissionUtil
import permission.actions.HuaweiPermissionHelper
import permission.actions.MiuiPermissionUtil
import permission.actions.OnePlusPermissionUtil
import video.VideoEventListener

/** Runs one of several deferred actions, selected by [opcode], on [target] with [argument]. */
class q_2(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    /**
     * Arguments arrive as (argument, target, opcode), the reverse of the primary constructor, so
     * q_2("x", obj, 5) builds the same runnable as q_2(5, obj, "x").
     */
    constructor(argument: String?, target: Any?, opcode: Int) : this(opcode, target, argument)

    override fun run() {
        // There is no branch for 23, so 23 and any value outside 0..28 reach the else branch,
        // which expects an MRAIDView target and a String argument.
        when (opcode) {
            0 -> {
                val self = target as s_2
                val sql = argument as String
                val bindArgs = emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val self = target as AdRetryHelper
                val callback = argument as AdRetryHelper.RetryCallback
                val log = AdRetryHelper.LOG
                // Only the retry count is logged; the count is not changed here, so
                // callback.onRetry() is responsible for any bookkeeping.
                AdRetryHelper.LOG.debug("==> retryAd, retriedTimes: ${self.retryCount}")
                callback.onRetry()
            }
            2 -> {
                AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity, argument as Long)
            }
            3 -> {
                com.applovin.impl.mediation.g_2.b(target as com.applovin.impl.mediation.g_2, argument as Runnable)
            }
            4 -> {
                com.applovin.impl.sdk.q_2.e(target as com.applovin.impl.sdk.q_2, argument as List<*>)
            }
            5 -> {
                val event = argument as String
                val self = target as Bundle
                val eventLogger = ImplicitEventLogger::class.java
                // The event is logged only while CrashGuard has not disabled ImplicitEventLogger.
                // The Bundle goes in as the parameters and the String as the event name. Any
                // Throwable raised while getting the context or logging is passed to
                // CrashGuard.handle and is not rethrown here.
                if (!CrashGuard.isDisabled(ImplicitEventLogger::class.java)) {
                    try {
                        val applicationContext = FacebookSdk.getApplicationContext()
                        com.facebook.appevents.k_2(applicationContext, null).d(self, event)
                    } catch (e: Throwable) {
                        CrashGuard.handle(ImplicitEventLogger::class.java, e)
                    }
                }
            }
            6 -> {
                val self = target as VideoEventListener.Dispatcher
                val task = argument as DecoderStats
                // The empty block takes and releases the stats object's monitor, so this thread
                // waits for any other thread holding that lock before the listener receives the
                // object.
                synchronized(task) {}
                val listener = self.listener
                val sdkLevel = Util.SDK_INT
                listener.onDisabled(task)
            }
            7 -> {
                val self = target as LazyValueSet
                val request = argument as Provider
                // Under the set's own lock, a provider is queued unresolved in pending while
                // values is still null. Once values exists, the provider is resolved at once with
                // get(), and only its result is stored.
                synchronized(self) {
                    if (self.values == null) {
                        self.pending.add(request)
                    } else {
                        self.values.add(request.get())
                    }
                }
            }
            8 -> {
                val self = target as CpuReadingCollector
                val sessionInfo = argument as Timer
                val log = CpuReadingCollector.LOGGER
                val reading = self.collect(sessionInfo)
                // A null result from collect is dropped, so this path adds only non-null readings.
                if (reading != null) {
                    self.readings.add(reading)
                }
            }
            9 -> {
                D5.a(target as D5, argument as String)
            }
            10 -> {
                E0.a(target as E0, argument as Xb)
            }
            11 -> {
                Q6.a(target as P1, argument as Q6)
            }
            12 -> {
                rc_2.a(target as rc_2, argument as p1_2)
            }
            13 -> {
                com.ironsource.sdk.controller.v_2.r_2.a(
                    target as com.ironsource.sdk.controller.v_2.r_2,
                    argument as String
                )
            }
            14 -> {
                SmaatoSdkRepository.h(target as Consumer<*>, argument as Exception)
            }
            15 -> {
                val authCallback = target as HuaweiPermissionHelper
                val activity = argument as Activity
                val log = HuaweiPermissionHelper.LOG
                authCallback.openProtectedApps(activity)
            }
            16 -> {
                val self = target as MiuiPermissionUtil
                val activity = argument as Activity
                val log = MiuiPermissionUtil.LOG
                // Below API 26 (Build.VERSION_CODES.O) the older combined guide activity is
                // started. From API 26 on, MiuiAntiKilledGuideDialogActivity is started instead.
                val helpIntent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity::class.java)
                } else {
                    Intent(activity, MiuiAntiKilledGuideDialogActivity::class.java)
                }
                activity.startActivity(helpIntent)
            }
            17 -> {
                val self = target as OnePlusPermissionUtil
                val activity = argument as Activity
                val log = OnePlusPermissionUtil.LOG
                activity.startActivity(Intent(activity, OnePlusAntiKilledGuideDialogActivity::class.java))
            }
            18 -> {
                val self = target as ExtraPermissionUtil
                val activity = argument as Activity
                val log = ExtraPermissionUtil.LOG
                try {
                    // getLaunchIntentForPackage returns null when the named package is absent or
                    // has no launch activity; then nothing starts and no guide appears. Guide type
                    // 66 is shown only after startActivity returns. An Exception from either call
                    // is logged and swallowed.
                    activity.packageManager.getLaunchIntentForPackage("com.iqoo.secure")?.let {
                        activity.startActivity(it)
                        CommonGuideDialogActivity.showGuideByType(66, activity)
                    }
                } catch (e: Exception) {
                    ExtraPermissionUtil.LOG.error(null, e)
                }
            }
            19 -> {
                val self = target as LicenseUpgradePresenter
                val billingError = argument as IabController.BillingError
                val callback = self.view as PurchaseView?
                if (callback != null) {
                    callback.hideLoading()
                    if (billingError == IabController.BillingError.ServiceUnavailable) {
                        callback.showBillingUnavailable()
                    } else {
                        callback.showQueryFailed()
                    }
                }
            }
            20 -> {
                val self = target as AllFramesRequestCallback
                val error = argument as FrameInfo
                val log = FrameModelItem.LOGGER
                val modelItem = self.frameItem
                modelItem.extraFrameMap(error)
                val adapter = modelItem.categoryList.adapter
                val isFrameAdapter = adapter is FrameCategoryAdapter
                val selectedId = error.baseUrl
                if (isFrameAdapter) {
                    // Builds one category item per key of frameMap, in that map's key order. When
                    // the adapter is not a FrameCategoryAdapter, this list is never built and only
                    // the content list below is refreshed.
                    val items = ArrayList<FrameCategoryAdapter.FrameCategoryItem>()
                    for (groupInfo in modelItem.frameMap.keys as Set<FrameGroupInfo>) {
                        items.add(FrameCategoryAdapter.FrameCategoryItem(groupInfo))
                    }
                    val frameAdapter = adapter as FrameCategoryAdapter
                    // The result's baseUrl is stored on the adapter before its rows are replaced,
                    // and the same value is passed to initContentListView afterwards.
                    frameAdapter.baseUrl = selectedId
                    val list = frameAdapter.items
                    val oldSize = list.size
                    list.clear()
                    list.addAll(items)
                    // The range up to the new size is reported changed; rows past it in a shorter
                    // list are reported as removals.
                    frameAdapter.notifyItemRangeChanged(0, list.size)
                    // For example, 5 old rows and 3 new rows report rows 0–2 as changed and a
                    // removal of 2 rows starting at position 3.
                    if (oldSize > list.size) frameAdapter.notifyItemRangeRemoved(list.size, oldSize - list.size)
                    // After the rows are replaced, the first category is selected no matter what
                    // was selected before.
                    frameAdapter.selectItem(0)
                }
                modelItem.initContentListView(selectedId)
                // requestCall is cleared only after both the category list and the content list
                // have been refreshed.
                modelItem.requestCall = null
            }
            21 -> {
                val listener = target as PhotoCanvasView
                val cutoutPhoto = argument as Photo
                val mode = PhotoCanvasView.ZERO_VALUE
                PhotoBitmapLoader.getInstance()
                // The target size comes from the photo's stored width and height. Element 0 is the
                // width and element 1 the height, and both go to the loader and to the scale-down.
                val targetSize = TargetSizeCalculator(FilePhotoSizeSpec()).computeTargetSize(cutoutPhoto.width, cutoutPhoto.height)
                val targetWidth = targetSize[0]
                val targetHeight = targetSize[1]
                val path = cutoutPhoto.path
                val bitmap = BitmapUtils2.loadBitmapWithSize(
                    targetWidth,
                    targetHeight,
                    path,
                    true
                )
                // A decoded bitmap is passed through scaleDownIfLarger with the same target, so it
                // is reduced only when it exceeds that size. If no bitmap comes out, the branch
                // returns and nothing is added to the canvas.
                val bitmap2 = if (bitmap != null) {
                    BitmapUtils2.scaleDownIfLarger(bitmap, targetWidth, targetHeight)
                } else {
                    BitmapUtils2.loadBitmapWithSize(
                        targetWidth,
                        targetHeight,
                        path,
                        true
                    )
                }
                if (bitmap2 == null) return
                // The bitmap is decoded here, and only the final update is handed to
                // ThreadUtils.runOnUiThread.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(
                    Runnable {
                        listener.addFloatImage(
                            bitmap2
                        )
                    }
                )
            }
            22 -> {
                val callback = target as DownloadCallback
                val maskFile = argument as File
                // ALPHA_8 decodes only the mask's alpha channel, at one byte per pixel.
                val options = BitmapFactory.Options().apply {
                    inPreferredConfig = Bitmap.Config.ALPHA_8
                }
                val parent = callback.requestListener
                // At the photo's size: createMaskedBitmap draws the photo unscaled under the mask.
                val background = parent.activity.mBackgroundBitmap
                // The decoded mask is stretched with filtering to exactly the background bitmap's
                // width and height, whatever its file resolution.
                val maskBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(maskFile.absolutePath, options),
                    background.width, background.height, true)
                // The fit factor is the smaller of the container-to-mask ratios for width and
                // height. For example, a 1000×2000 mask in a 500×800 container gives min(0.5, 0.4)
                // = 0.4.
                val widthRatio = parent.activity.binding.rlImageShowContainer.width * 1.0f / (maskBitmap.width * 1.0f)
                val activity = parent.activity
                val max = min(
                    widthRatio,
                    activity.binding.rlImageShowContainer.height * 1.0f / (maskBitmap.height * 1.0f)
                )
                val matrix = android.support.v4.media.a_2.d(max, max)
                // The source rectangle is the whole masked image, measured at the mask's stretched
                // size.
                val fullMaskBitmap = Bitmap.createBitmap(
                    activity.createMaskedBitmap(maskBitmap), 0, 0, maskBitmap.width, maskBitmap.height, matrix, false
                )
                CutoutActivity.LOG.debug(
                    "downloadCutoutImage scale = " + max + " ," +
                            "bitmap size =  " + maskBitmap.width + " - " + maskBitmap.height
                )
                // The pair's second element is the trimmed bitmap used for sizing below. Its first
                // element, the crop bounds, is carried into the result unchanged.
                val trimmed = BitmapAnalyzer.trimTransparent(fullMaskBitmap)
                val recommendedSize = trimmed.second
                // Takes the tighter axis so that the trimmed bitmap fits mScaledWidth ×
                // mScaledHeight. For example, a 200×400 trimmed bitmap fitted to 600×600 gives
                // min(3.0, 1.5) = 1.5, so the fit can enlarge as well as shrink.
                val scaleRatio = min(
                    activity.mScaledWidth * 1.0f / (recommendedSize.width * 1.0f),
                    activity.mScaledHeight * 1.0f / (recommendedSize.height * 1.0f)
                )
                val matrix2 = android.support.v4.media.a_2.d(scaleRatio, scaleRatio)
                val scaledMaskBitmap = Bitmap.createBitmap(
                    recommendedSize, 0, 0, recommendedSize.width, recommendedSize.height, matrix2, false
                )
                // The crop bounds of the cut-out go with it, as TaskRunnable kind 11 reads them:
                // Pair(cut-out, Pair(bounds, scaled trimmed cut-out)).
                val pointFS = trimmed.first
                val resultBitmap = Pair(fullMaskBitmap, Pair(pointFS, scaledMaskBitmap))
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(
                    TaskRunnable(
                        11,
                        activity,
                        resultBitmap
                    )
                )
            }
            24 -> {
                val self = target as PhotoSaveResultFragment
                val bitmap = argument as Bitmap
                val imageView = self.previewImage
                // A null previewImage drops the bitmap without any further action.
                if (imageView != null) {
                    imageView.setImageBitmap(bitmap)
                }
            }
            25 -> {
                val self = target as DelayedClickListener
                val clickCount = self.clickCount
                val callback = self.callback
                // Dispatches on the count gathered since the last reset: exactly 1 calls
                // onSingleClick, exactly 2 calls onMultiClick, and 0 or 3 and above call neither.
                // In every case, pending handler messages are removed and the count returns to 0,
                // so the next tap starts a new sequence.
                if (clickCount == 1) {
                    callback.onSingleClick()
                } else if (clickCount == 2) {
                    callback.onMultiClick()
                }
                self.handler.removeCallbacksAndMessages(null)
                self.clickCount = 0
            }
            26 -> {
                val self = target as PhotosSelectorActivity
                val cutoutPhoto = argument as Photo
                val log = PhotosSelectorActivity.LOG
                // cloud is 1 for a cloud photo and 0 otherwise, and local is its complement
                // through xor 1. A cloud photo sends number=1, local=0, cloud=1; a local photo
                // sends local=1, cloud=0. The photo views are refreshed before the event is
                // tracked.
                val cloud = if (cutoutPhoto.isCloudPhoto) 1 else 0
                self.refreshPhotoViews()
                val tracker = EventTracker.getInstance()
                val params = HashMap<String, Any>()
                params["number"] = 1
                params["local"] = cloud xor 1
                params["cloud"] = cloud
                tracker.trackEvent("SelectedGooglephotos_info", params)
            }
            27 -> {
                VungleInternal.a(target as BidTokenCallback, argument as BidTokenSource)
            }
            28 -> {
                // Unlike most branches, the argument String is passed first and the target second.
                ImageLoader.a(argument as String, target as ResultCallback)
            }
            else -> {
                MRAIDView.g(target as MRAIDView, argument as String)
            }
        }
    }
}
