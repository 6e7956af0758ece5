/*
 * Routes clicks from many unrelated screens through one listener type: each instance pairs a
 * target object with an action number, and onClick casts the target to the type that action
 * expects before calling into it. Most branches are short (finish an activity, dismiss a dialog,
 * open a page, log an event), while a few run whole flows: choosing an enhance model, undoing a
 * remove step, selecting or downloading a pattern brush, redoing a graffiti stroke, and toggling
 * poster filters. Nothing is shared between branches except the singletons they call, such as the
 * event tracker and the API client. The pairing of action and target is kept only by whoever
 * builds the listener.
 */
package db

import android.animation.Animator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import aistyle.AiStyleAdapter
import tracking.EventTracker
import com.blankj.utilcode.util.ThreadUtils
import com.inmobi.media.k2_2
import com.ironsource.sdk.mediation.R
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperMainMenuActivity
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity
import com.welvelix.photoeditor.ai.ResultDetectInfo
import com.welvelix.photoeditor.ai.remove.data.RemoveDataType
import com.welvelix.photoeditor.ai.remove.view.RemoveOverlayView
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment
import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo
import com.welvelix.photoeditor.components.graffiti.view.GraffitiDrawView
import com.welvelix.photoeditor.draft.ui.DraftListActivity
import com.welvelix.photoeditor.main.model.SaveResultMoreFunType
import com.welvelix.photoeditor.main.model.StoreCenterType
import com.welvelix.photoeditor.main.ui.activity.MultiCallbackListener
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity
import com.welvelix.photoeditor.main.ui.activity.PrivacyPolicyActivity
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity
import com.welvelix.photoeditor.main.ui.activity.WebPromotionActivity
import com.welvelix.photoeditor.main.ui.activity.developer.MiscInfoDebugActivity
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup
import com.welvelix.photoeditor.main.utils.FeedbackHelper
import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem
import app.aidialog.AiFunctionBaseDialogFragment
import app.ui.adapter.TextItemAdapter
import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelItem
import app.graffiti.PatternBrushTypeAdapter
import app.graffiti.DownloadCallbackHost
import app.graffiti.PreviewLoadTask
import app.imagetask.EnhanceEditFragment
import io.GraffitiItem
import cutout.CutoutGuideAdapter
import app.graffiti.GraffitiEditFragment
import app.assets.PathHelper
import app.adapter.FilterAdapter
import app.adapter.SaveMoreFunAdapter
import app.adapter.StickerGroupAdapter
import util.CollectionUtils2
import app.purchase.ProStatusChecker
import app.ads.admob.CallbackBridge
import app.license.AboutFragment
import app.dialog3.AddPicTipDialogFragment
import app.doubleexpose.DoubleExposeAdapter
import photo.saveresult.PhotoSaveResultFragment
import inputmethod.StickerGroupClickCallback
import app.api.ApiClient
import app.api.PicBrushItemCallback
import app.api.BrushUnzipListener
import app.api.MaterialDownloader
import app.api.PicBrushDownloader
import app.remove.mask.MaskRegion
import app.remove.RemoveFragment
import ads.helper.ProTrialHost
import app.remove.DetectResultStack
import app.remove.RemoveStackUtil
import app.imagesave.EditAiFilterFragment
import com.welvelix.photoeditor.ai.remove.data.RemoveMode
import com.welvelix.photoeditor.ai.remove.data.RemoveFunctionType
import neon2.NeonAdapter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Stack

/**
 * Click listener shared by several screens; [action] selects which handler runs for [target].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val action: Int,
) : View.OnClickListener {
    /**
     * Reads only the action fixed at construction; the clicked view is passed on in actions 0 and
     * 1 and otherwise unused. If the target is not the type the action's branch casts to, the cast
     * throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> ClickHost.onViewClicked(target as ClickHost, view)
            // Hands the target and the clicked view to the static a method of k2_2.
            1 -> k2_2.a(target as k2_2, view)
            2 -> {
                val developerActivity = target as DeveloperMainMenuActivity
                // Closes the developer menu screen, returning to whatever screen is beneath it.
                developerActivity.finish()
            }
            3 -> {
                val fragment: Fragment = target as AboutFragment
                // The fragment's host activity supplies the context for the explicit intent that
                // opens the privacy policy screen.
                fragment.startActivity(Intent(fragment.activity, PrivacyPolicyActivity::class.java))
            }
            4 -> {
                val dialog: DialogFragment = target as FlexibleUpdateByGpDialogActivity.FlexibleUpdateDialogFragment
                // Closes the update dialog without further action.
                dialog.dismiss()
            }
            6 -> {
                val unlockDialog = target as ProTrialHost.ProOrVideoDialog<*>
                // The dialog handles the watch-video choice first; the unlock click is logged
                // after it returns.
                unlockDialog.onWatchVideoClicked()
                EventTracker.getInstance().trackEvent("click_video_2_unlock_4_use", null)
            }
            7 -> {
                val toolFragment = target as EditAiFilterFragment
                // Delegates the cancel button to the AI filter fragment.
                toolFragment.onCancelClicked()
            }
            8 -> {
                val bannerFragment: Fragment = target as AiFunctionBaseDialogFragment
                // A fragment not attached to a host has no context, and then the banner is not
                // opened.
                val context: Context? = bannerFragment.context
                if (context != null) {
                    CollectionUtils2.openBottomBanner(context, "ai_tools_bottom_banner")
                }
            }
            9 -> {
                val holder = target as TextItemAdapter.TextItemViewHolder
                // The position is negative while the holder is unbound or being removed, so the
                // guard keeps items[] from being read with an invalid index.
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (bindingAdapterPosition >= 0) {
                    val adapter = holder.adapter
                    val listener = adapter.listener
                    val item = adapter.items[bindingAdapterPosition] as EnhanceModelItem
                    // The adapter's listener must be a CallbackBridge whose target is the enhance
                    // fragment; the model list is wired only that way for this branch.
                    val enhanceFragment = (listener as CallbackBridge).target as EnhanceEditFragment
                    // A model with the VIP icon is selectable only for users with an active pro
                    // status; everyone else is sent to the enhance purchase page and the current
                    // selection is left unchanged.
                    if (item.showVipIcon && !ProStatusChecker.getInstance(enhanceFragment.requireContext()).isProActive()) {
                        CollectionUtils2.openPage(enhanceFragment.requireContext(), "enhance")
                    } else {
                        // Selecting any allowed model hides the hint bubble and stores false under
                        // key_pro_enhance_need_show in the "main" preferences; apply() writes the
                        // change in the background.
                        enhanceFragment.bubbleText.visibility = View.GONE
                        val sharedPreferences: SharedPreferences? =
                            enhanceFragment.requireContext().getSharedPreferences("main", Context.MODE_PRIVATE)
                        val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
                        if (editor != null) {
                            editor.putBoolean("key_pro_enhance_need_show", false)
                            editor.apply()
                        }
                        // The selection is set before the result is shown so the adapter refresh
                        // at the end draws this item as chosen.
                        enhanceFragment.selectedModel = item
                        val key = item.modelName
                        var bitmap: Bitmap? = null
                        // Results are cached per model name: a cached bitmap is shown at once,
                        // otherwise enhancement starts for that name. An empty name skips the
                        // lookup, so bitmap stays null and startEnhance receives the empty name.
                        if (!TextUtils.isEmpty(key)) {
                            bitmap = enhanceFragment.bitmapCache.get(key) as Bitmap?
                        }
                        if (bitmap != null) {
                            enhanceFragment.showEnhancedResult(bitmap)
                        } else {
                            enhanceFragment.startEnhance(key)
                        }
                        // The whole list is rebound so the old and new selection marks both
                        // update.
                        enhanceFragment.modelAdapter.notifyDataSetChanged()
                    }
                }
            }
            10 -> {
                val removeFragment = target as RemoveFragment
                // Handles undo in the remove tool; the click is logged before any state changes.
                EventTracker.getInstance().trackEvent("CLK_RevokeRemove", null)
                // Peeks without popping, so the record examined here is the step being undone.
                val record: MaskRegion? = removeFragment.maskStack.peek()
                if (record != null) {
                    if (record.dataType == RemoveDataType.INTELLIGENT) {
                        // For an intelligent-mode step the overlay's detection rectangles are
                        // refreshed with true before the history moves back.
                        removeFragment.overlayView.updateRectList(true)
                    }
                    if (record.dataType == RemoveDataType.REMOVE_BITMAP) {
                        val overlayView: RemoveOverlayView = removeFragment.overlayView
                        val overlayResults: DetectResultStack = removeFragment.detectResultCache
                        // Copies each result's selection flag into the overlay's map keyed by
                        // index; with three results, keys 0, 1 and 2 are set from results 0 to 2.
                        val size = overlayResults.detectResults.size
                        for (i in 0 until size) {
                            val info: ResultDetectInfo = overlayResults.getResult(i)
                            val map: HashMap<Int, Boolean> = overlayView.selectedMap
                            map[i] = info.isSelected
                        }
                        val resultStack: DetectResultStack = removeFragment.detectResultCache
                        val undoStack: Stack<List<ResultDetectInfo>> = resultStack.undoStack
                        var list: List<ResultDetectInfo>? = null
                        // The newest undo snapshot moves onto the redo stack so a later redo can
                        // bring it back; with an empty undo stack no result state changes.
                        if (!undoStack.isEmpty()) {
                            list = undoStack.pop()
                            resultStack.redoStack.push(list)
                        }
                        if (list != null) {
                            for (i in list.indices) {
                                for (j in 0 until removeFragment.detectResultCache.detectResults.size) {
                                    // Each undone entry is matched to the current results by id,
                                    // not by position, and only the used (removed) flag is cleared;
                                    // results with no match keep their state.
                                    if (removeFragment.detectResultCache.getResult(j).id.equals(list[i].id)) {
                                        (removeFragment.detectResultCache.detectResults[j] as ResultDetectInfo).isUsed = false
                                    }
                                }
                            }
                        }
                    }
                }
                val history: RemoveStackUtil = removeFragment.maskStack
                // Locks the history while the top removal record moves to the redo stack, so the
                // pop and push happen together; an empty remove stack leaves both stacks as they
                // are.
                synchronized(history) {
                    if (!history.removeStack.isEmpty()) {
                        history.redoStack.push(history.removeStack.pop())
                    }
                }
                // After the pop, peek() returns the record to be shown; a null record skips
                // re-applying a result but the result list and buttons are still refreshed.
                val currentRecord: MaskRegion? = removeFragment.maskStack.peek()
                if (currentRecord != null) {
                    if (currentRecord.dataType == RemoveDataType.INTELLIGENT) {
                        removeFragment.overlayView.setRemoveMode(RemoveMode.Intelligent)
                        // In intelligent mode the overlay is switched back to that mode and its
                        // rectangles refreshed with false before the bitmap of that step is
                        // restored.
                        removeFragment.overlayView.updateRectList(false)
                    }
                    // Replaces the displayed image with the bitmap saved for the record now on top
                    // of the stack.
                    removeFragment.restoreBitmapOfStack()
                }
                // The same result list is routed through the people list when the people tab is
                // selected, so the visible list matches the tab.
                if (removeFragment.isSelect) {
                    removeFragment.showPeopleObjects(removeFragment.detectResultCache.detectResults)
                } else {
                    removeFragment.showOtherObjects(removeFragment.detectResultCache.detectResults)
                }
                // Updates the undo and redo buttons from the stack sizes left after the move.
                removeFragment.refreshUndoRedoState()
                // The pending removal is cleared and the overlay redrawn last, after results and
                // step buttons reflect the undone state.
                removeFragment.pendingType = RemoveFunctionType.NONE
                removeFragment.overlayView.refreshStacks()
            }
            11 -> {
                // The guide's adapter has no listener to tell (taps over the guide's list reach
                // the mask above it, which steps the guide on), so a tap on an item changes nothing.
                (target as CutoutGuideAdapter.GuideViewHolder).adapter
            }
            12 -> {
                val adapter = (target as DoubleExposeAdapter.AddViewHolder).adapter
                // Taps are ignored while the adapter is downloading, and also when no listener is
                // set.
                if (!adapter.downloading) {
                    val listener = adapter.listener
                    if (listener != null) {
                        val adapterListener = listener as DoubleExposeFragment.ItemListener
                        // Logs the add-image tap, then dismisses the fragment's callback target if
                        // one is set.
                        EventTracker.getInstance().trackEvent("CLK_AddMelsaLioImage", null)
                        val doubleExposeFragment = adapterListener.fragment
                        val callback = doubleExposeFragment.callback
                        callback?.onDismiss()
                        // The tip is hidden and its animation cancelled, so the hint does not play
                        // again after the user has acted.
                        doubleExposeFragment.tipContainer.visibility = View.GONE
                        val animator: Animator? = doubleExposeFragment.animator
                        animator?.cancel()
                    }
                }
            }
            13 -> {
                val motionFragment = target as EditMotionFragment
                // Applies the motion effect with false as its argument.
                motionFragment.applyMotion(false)
            }
            14 -> {
                val neonEditFragment = target as NeonEditFragment
                // Resets the neon editor to its first category and first item, clearing the
                // current effect.
                neonEditFragment.categoryAdapter.selectCategory(0)
                val contentAdapter: NeonAdapter = neonEditFragment.neonAdapter
                val selectedIndex = contentAdapter.selectedPosition
                // Only when a different item was selected is the old index kept as
                // previousPosition and the list rebound; if item 0 is already selected the adapter
                // is not touched.
                if (selectedIndex != 0) {
                    contentAdapter.previousPosition = selectedIndex
                    contentAdapter.selectedPosition = 0
                    contentAdapter.notifyDataSetChanged()
                }
                // Hides the extra controls, drops the chosen effect and scrolls the list back to
                // its start.
                neonEditFragment.binding.viewExtra.root.visibility = View.GONE
                neonEditFragment.selectedNeonInfo = null
                neonEditFragment.binding.rvNeonContentView.scrollToPosition(0)
                // Clearing both neon bitmaps removes the effect layers from the preview image.
                neonEditFragment.binding.neonView.setForegroundNeonBitmap(null)
                neonEditFragment.binding.neonView.setBackgroundNeonBitmap(null)
            }
            15 -> {
                val viewHolder = target as PatternBrushTypeAdapter.PatternItemHolder
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                val brushAdapter = viewHolder.adapter()
                // A downloaded brush becomes the selection, with the old index kept as previous,
                // and its preview loads on an I/O thread off the main thread.
                if (brushAdapter.isDownloaded(bindingAdapterPosition)) {
                    brushAdapter.previousPosition = brushAdapter.selectedPosition
                    brushAdapter.selectedPosition = viewHolder.bindingAdapterPosition
                    ThreadUtils.executeByIo(PreviewLoadTask(viewHolder))
                } else {
                    val position = viewHolder.bindingAdapterPosition
                    // The callback receives the position and the item's download icon, so progress
                    // and the result can be shown on that row.
                    val downloadCallback = DownloadCallbackHost(position, viewHolder.downloadIcon, brushAdapter)
                    // A negative or out-of-range position skips the download entirely; only the
                    // callback object has been created.
                    if (position >= 0 && position < brushAdapter.items.size) {
                        ApiClient.getInstance()
                        val info: PicBrushItemInfo = brushAdapter.items[position]
                        // Download start is reported under the brush guid before the request is
                        // queued.
                        downloadCallback.onDownloadStart(info.guid)
                        val unzipListener = BrushUnzipListener(downloadCallback)
                        val failureListener = PicBrushItemCallback(downloadCallback, info)
                        MaterialDownloader.getInstance()
                        val baseUrl = info.baseUrl
                        // Wraps the failure and unzip listeners with the item and position, so the
                        // request result reaches the matching handler for this row.
                        val downloadListener = PicBrushDownloader(failureListener, info, position, unzipListener)
                        // The archive is saved to the temp zip for its guid; the listener chain
                        // passes success on to unzipping and errors to the failure listener, both
                        // reporting to the callback.
                        ApiClient.enqueueDownload(
                            downloadListener,
                            ApiClient.buildUrl(baseUrl, info.zipUrl),
                            PathHelper.getZipFile(info.guid).absolutePath
                        )
                    }
                }
            }
            16 -> {
                val graffitiFragment = target as GraffitiEditFragment
                val drawView: GraffitiDrawView = graffitiFragment.drawView
                // Redo runs while holding the draw view's lock, so the move between the two stacks
                // and the cache redraw are not interleaved with other stack changes guarded by the
                // same lock.
                synchronized(drawView) {
                    // A stroke is moved back to the drawn stack and logged only when something was
                    // undone; the cache is redrawn in either case.
                    if (!drawView.undoneItems.isEmpty()) {
                        EventTracker.getInstance().trackEvent("CLK_RestoreNextStep", null)
                        val item: GraffitiItem = drawView.undoneItems.pop()
                        drawView.drawnItems.push(item)
                    }
                    drawView.redrawCache()
                }
                // The undo and redo buttons are refreshed after the lock is released.
                graffitiFragment.updateUndoRedo()
            }
            17 -> {
                val toolFragment: Fragment = target as GraffitiEditFragment
                val activity: FragmentActivity? = toolFragment.activity
                // Opens the graffiti purchase page; the activity is null if the fragment is
                // detached.
                CollectionUtils2.openPage(activity, "graffiti")
            }
            18 -> {
                val draftListActivity = target as DraftListActivity
                // Closes the draft list screen.
                draftListActivity.finish()
            }
            19 -> {
                val holder = target as AiStyleAdapter.StyleViewHolder
                val adapter = holder.adapter
                // Tapping the already selected style does nothing.
                if (adapter.selectedPosition != holder.bindingAdapterPosition) {
                    adapter.previousPosition = adapter.selectedPosition
                    adapter.selectedPosition = holder.bindingAdapterPosition
                    if (adapter.listener != null) {
                        // The listener call is skipped and onClick returns when the holder has no
                        // adapter position; by then selectedPosition and previousPosition have
                        // already been changed, and the list is not refreshed.
                        if (holder.adapterPosition < 0) {
                            return
                        }
                        // The listener gets the new and old positions, followed by false.
                        adapter.listener.onSelectionChanged(adapter.selectedPosition, adapter.previousPosition, false)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            20 -> {
                val posterCenterActivity = target as PosterCenterActivity<*>
                // The feedback event carries source set to Poster, and the feedback screen is
                // opened with the same source string.
                EventTracker.getInstance().trackEvent("ACT_ClickMailFeedback", Collections.singletonMap<String, Any>("source", "Poster"))
                FeedbackHelper.openFeedback(posterCenterActivity, "Poster")
            }
            21 -> {
                val startEditActivity = target as StartEditActivity
                // Treats the tap as the system back action for the edit start screen.
                startEditActivity.onBackPressed()
            }
            22 -> {
                val promotionActivity = target as WebPromotionActivity
                // Copies the promotion link to the clipboard as a URI clip labelled with the app
                // name, then confirms with a short toast.
                EventTracker.getInstance().trackEvent("CLK_CopyLink", null)
                promotionActivity.viewModel
                (promotionActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(
                        ClipData.newUri(
                            promotionActivity.contentResolver,
                            promotionActivity.getString(R.string.app_name),
                            Uri.parse("https://editor-promo.example")
                        )
                    )
                Toast.makeText(
                    promotionActivity,
                    promotionActivity.getString(photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.copy_link_successfully),
                    Toast.LENGTH_SHORT
                ).show()
            }
            23 -> {
                val debugActivity = target as MiscInfoDebugActivity
                // Closes the debug information screen.
                debugActivity.finish()
            }
            24 -> {
                val holder = target as StickerGroupAdapter.StickerViewHolder
                val adapter = holder.adapter
                // Without a sticker callback, or without a valid position, taps have no effect.
                if (adapter.stickerCallback != null) {
                    val bindingAdapterPosition = holder.bindingAdapterPosition
                    if (bindingAdapterPosition >= 0) {
                        val listener = adapter.stickerCallback
                        val group: StickerItemGroup = adapter.stickerGroups[bindingAdapterPosition]
                        // The callback's target must be the edit start activity, which hosts the
                        // store preview that opens for the tapped group with the sticker type.
                        val activity = (listener as StickerGroupClickCallback).target as StartEditActivity
                        StoreCenterPreviewActivity.startForSticker(activity, StoreCenterType.STICKER, group)
                    }
                }
            }
            25 -> {
                val holder = target as SaveMoreFunAdapter.SaveMoreViewHolder
                val adapter = holder.adapter
                val listener = adapter.listener
                // With no listener set, the tap is neither forwarded nor logged.
                if (listener != null) {
                    val type: SaveResultMoreFunType = adapter.funTypes[holder.bindingAdapterPosition]
                    holder.adapterPosition
                    // The listener's target must be the save result fragment; its result listener,
                    // when set, receives the chosen function type.
                    val callback = ((listener as MultiCallbackListener).target as PhotoSaveResultFragment).resultListener
                    callback?.onMoreFunSelected(type)
                    val tracker = EventTracker.getInstance()
                    val map = HashMap<String, Any>()
                    // The function type's string form is recorded as the function property of the
                    // click event.
                    map["function"] = type.toString()
                    tracker.trackEvent("CLK_ResultPageMoreFunction", map)
                }
            }
            26 -> {
                val holder = target as FilterAdapter.FilterViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // Returns early for a holder without a valid position, so no filter item is looked
                // up.
                if (bindingAdapterPosition < 0) {
                    return
                }
                val adapter = holder.adapter
                val item: PosterFilterConditionsItem = adapter.filterItems[bindingAdapterPosition]
                // Tapping toggles the item: a selected filter is removed and an unselected one is
                // added. With A selected, tapping A leaves nothing selected and tapping B gives A
                // and B.
                if (adapter.selectedItems.contains(item)) {
                    adapter.selectedItems.remove(item)
                } else {
                    adapter.selectedItems.add(item)
                }
                val selectedItems: ArrayList<PosterFilterConditionsItem> = adapter.selectedItems
                // The listener receives the adapter's own selected list after each toggle, not a
                // copy.
                adapter.listener.onFilterChanged(selectedItems)
                adapter.notifyDataSetChanged()
            }
            27 -> {
                val dialog: DialogFragment = target as AddPicTipDialogFragment
                // Closes the add-picture tip dialog.
                dialog.dismiss()
            }
            28 -> {
                val listener = (target as AddPicTipDialogFragment).dismissListener
                // Only notifies the dismiss listener if one is set; this branch does not dismiss
                // the dialog itself.
                listener?.onClose()
            }
            // Any other action, including 5, closes the photo result dialog.
            else -> {
                val dialog: DialogFragment = target as DialogFragment
                // Dismisses even after the host's state has been saved, where a plain dismiss
                // would throw.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
