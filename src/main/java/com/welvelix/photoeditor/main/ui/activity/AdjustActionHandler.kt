/*
 * Routes each action from the adjust tool bar for an added photo to the edit activity and its
 * float image container. Most handlers read the container's selected index or selected bitmap,
 * change that entry's FilterEditState or bitmap, and report the new bitmap through
 * activity.onAdjustBitmap with an AdjustType. The optional AdjustCallback receives preview bitmaps
 * and dismiss or revert notices. The container keeps current lists (dataList, dataCurrentList) and
 * original lists (originalData, dataOriginalList) that share the selected index, so handlers check
 * that index against list sizes first. Finish and cancel close the top tool bar, and finish may
 * first show an unlock dialog for Pro filters.
 */
package com.welvelix.photoeditor.main.ui.activity

import app.adjust.AdjustItemData
import tracking.EventTracker
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.media.a_2
import androidx.activity.b_2
import androidx.appcompat.widget.v0_2
import org.greenrobot.eventbus.EventBus
import bitmapcache.BitmapCache
import util.CollectionUtils2
import com.google.android.play.core.assetpacks.l1_2
import com.elvalia.croppylib.R
import com.elvalia.croppylib.main.CropRequest
import com.elvalia.croppylib.main.CroppyActivity
import com.elvalia.croppylib.main.CroppyTheme
import app.event.banner.SourceEvent
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity
import app.bitmap.CutoutLauncher
import app.dialog3.UnlockFilterVipDialog
import app.filter.FilterEditState
import app.imagetask.EnhanceEditFragment
import app.event.banner.EraserHistoryEvent
import app.photo.GlideImageLoader
import app.purchase.ProStatusChecker
import app.remove.RemoveFragment
import dispatch.DelayedAction
import unlock.UnlockManager
import app.assets.UiUtils

/**
 * Holds no state of its own beyond its constructor arguments; every handler reads the activity's
 * floatImageContainer afresh, and most return early when it is null.
 */
class AdjustActionHandler(
    @JvmField val activity: EditToolBarActivity<*>,
    adjustPanel: AdjustToolBarView,
    val adjustCallback: AdjustCallback?
) : AdjustToolBarView.AdjustItemListener {

    val adjustPanel: AdjustToolBarView = adjustPanel

    override fun onExit() {
        EditToolBarActivity.LOG.debug("===> onAdjustExit")
        activity.isAdjusting = false

        // Resets the eraser size slider to 1F so the next session does not start at the last size
        // used.
        adjustPanel.eraserSizeSeekBar?.setProgress(1F)

        adjustCallback?.onDismiss()
        activity.closeTopToolBar()
        EventTracker.getInstance().trackEvent("CLK_ExitEditAddedPhoto", null)
    }

    /**
     * Writes the slider values into the selected entry's adjust data by position: index 0 is
     * brightness, 1 contrast, 2 warmth, 3 saturation and 4 hue. Every index from 5 up goes to
     * sharpen, so with seven items, items 5 and 6 both set sharpen and item 6 wins. The cast to
     * FilterEditState throws if that entry holds another type.
     */
    override fun onAdjustDataUpdated(list: ArrayList<*>, bitmap: Bitmap?) {
        if (activity.floatImageContainer == null) return
        activity.refreshEditState()
        activity.onAdjustBitmap(bitmap, AdjustType.FILTER)

        val element = activity.floatImageContainer!!
        val position = element.selectedIndex
        if (position != -1) {
            val dataList = element.dataList
            if (position < dataList.size) {
                val adjust = (dataList[element.selectedIndex] as FilterEditState).adjustData
                for (i in list.indices) {
                    val item = list[i] as AdjustItemData
                    when (i) {
                        0 -> adjust.setBrightnessProgress(item.value)
                        1 -> adjust.setContrastProgress(item.value)
                        2 -> adjust.setWarmthProgress(item.value)
                        3 -> adjust.setSaturationProgress(item.value)
                        4 -> adjust.setHueProgress(item.value)
                        else -> adjust.setSharpenProgress(item.value)
                    }
                }
            }
        }
        // Schedules DelayedAction on the container view 500 ms later; onFilterItemSelected posts
        // the same action with the same delay.
        activity.floatImageContainer!!.postDelayed(
            DelayedAction(this, 11),
            500
        )
    }

    override fun onPreviewChanged(showOriginal: Boolean) {
        val element = activity.floatImageContainer
        if (element == null) return

        // Sends every bitmap of either the original or the current list to the callback, one call
        // per index; adjustCallback must be non-null here because of the !!.
        val list = if (showOriginal) element.dataOriginalList else element.dataCurrentList

        for (i in list.indices) {
            val bitmap = list[i].bitmap
            adjustCallback!!.onPreviewUpdated(i, bitmap)
        }
    }

    override fun onFilterStart() {
        // Both the revert notice and the tracking event are skipped when no callback was given.
        if (adjustCallback != null) {
            adjustCallback.onRevert()
            EventTracker.getInstance().trackEvent("ACT_ClickFilterOnPhoto", null)
        }
    }

    override fun onReplace() {
        EventTracker.getInstance().trackEvent("CLK_ReplaceAddedPhoto", null)
        EditToolBarActivity.LOG.debug("======> onReplace")
        // The picker opens only when a photo is selected; otherwise a toast asks the user to
        // select one first.
        if (activity.floatImageContainer?.selectedImage != null) {
            PhotosSingleSelectorActivity.start(
                activity,
                "add_on_photo",
                true,
                true,
                false,
                18
            )
        } else {
            UiUtils.showSelectPhotoFirstToast(activity.context)
        }
    }

    override fun onFilterShown() {}

    override fun onEnhance() {
        val element = activity.floatImageContainer ?: return
        EditToolBarActivity.LOG.debug("===> onEnhance")
        val selectedImage = element.selectedImage
        // Recycled bitmaps cannot be drawn or copied, so the enhance panel is not opened for them.
        if (selectedImage == null || selectedImage.isRecycled) return

        activity.showEnhancePanel(
            selectedImage,
            object : EnhanceEditFragment.EditResultListener {
                override fun onEditApplied(bitmap: Bitmap) {
                    // An applied enhancement goes back through onAdjustBitmap tagged ENHANCE;
                    // closing the panel leaves the image unchanged.
                    activity.onAdjustBitmap(bitmap, AdjustType.ENHANCE)
                }
                override fun onEditClosed(bitmap: Bitmap) = Unit
            }
        )
    }

    override fun onRemove() {
        val element = activity.floatImageContainer ?: return
        EditToolBarActivity.LOG.debug("===> onRemove")
        val selectedImage = element.selectedImage
        if (selectedImage == null || selectedImage.isRecycled) return

        activity.showRemovePanel(
            selectedImage,
            object : RemoveFragment.ApplyCallback {
                override fun onApply(bitmap: Bitmap?) {
                    // A null result from the remove panel is dropped; a non-null one is reported
                    // as REPLACE.
                    activity.onAdjustBitmap(bitmap ?: return, AdjustType.REPLACE)
                }
                override fun onClose(bitmap: Bitmap?) = Unit
            }
        )
    }

    override fun onFinish() {
        EditToolBarActivity.LOG.debug("===> applyChangeBitmap")

        val element = activity.floatImageContainer ?: return

        // With Pro active or when l1_2.u() is true, no filter lock check is done and the tool bar
        // closes at once.
        if (ProStatusChecker.getInstance(activity.context).isProActive() || l1_2.u()) {
            activity.closeTopToolBar()
            v0_2.f(EventBus.getDefault())
            return
        }

        // 检查 filter 是否需要 Pro 解锁
        val lockedFilters = element.dataCurrentList.mapNotNull { filterData ->
            val index = filterData.filterData.index
            // Counts only entries whose filter index still has an item view; of those, only Pro
            // filters are kept, and the filterNot below drops any already unlocked under the
            // "filters" key. Example: one unlocked Pro filter plus one free filter leaves the list
            // empty, so the tool bar closes.
            if (!element.itemViewMap.containsKey(index)) return@mapNotNull null
            val info = filterData.filterData.filterItemInfo
            if (info.isPro) info else null
        }.filterNot { info ->
            UnlockManager.getInstance()
            UnlockManager.isUnlocked(activity.context, "filters", info.id)
        }

        if (lockedFilters.isEmpty()) {
            activity.closeTopToolBar()
            v0_2.f(EventBus.getDefault())
            return
        }

        // With locked filters and a current filter, the tool bar closes only when the dialog's
        // listener fires; if canShowDialog is false it stays open. With no current filter, it
        // closes even though locked filters remain.
        if (activity.currentFilterInfo != null) {
            if (UnlockFilterVipDialog.canShowDialog(activity)) {
                val dialog = UnlockFilterVipDialog()
                if (dialog.isAdded) return
                dialog.listener = UnlockFilterVipDialog.ActionListener { activity.closeTopToolBar() }
                dialog.show(activity.supportFragmentManager, "UnlockFilterVipResDialogFragment")
            }
        } else {
            activity.closeTopToolBar()
        }

        v0_2.f(EventBus.getDefault())
    }

    override fun onCancel() {
        if (activity.floatImageContainer == null) return

        EditToolBarActivity.LOG.debug("===> cancelChangeBitmap")

        // First pushes the original bitmap of the selected photo to the preview, so the view shows
        // the unedited image before the state is reset.
        val originalList = activity.floatImageContainer!!.dataOriginalList
        val index = activity.floatImageContainer!!.selectedIndex
        if (index < 0) return

        if (index < originalList.size) {
            val originalBitmap = originalList[index].bitmap
            adjustCallback!!.onPreviewUpdated(index, originalBitmap)
        }

        activity.floatImageContainer?.let { element ->
            val count = minOf(element.dataList.size, element.originalData.size)
            val position = element.selectedIndex
            if (position != -1 && position < count) {
                val original = element.originalData[position] as FilterEditState
                val defaultFilter = original.filterData.defaultFilterItemInfo
                val originBitmap = original.bitmap

                val current = element.dataList[element.selectedIndex] as FilterEditState
                // The current and the original entries are both reset to the original bitmap, the
                // default filter, a filter strength of 0 and empty adjust data, so a later preview
                // of either list shows the unfiltered photo.
                current.bitmap = originBitmap
                current.filterData.filterItemInfo = defaultFilter
                current.filterData.setFilterAdjustValue(0)
                current.adjustData.clearAdjustData()

                val initial = element.originalData[element.selectedIndex] as FilterEditState
                initial.bitmap = originBitmap
                initial.filterData.filterItemInfo = defaultFilter
                initial.filterData.setFilterAdjustValue(0)
                initial.adjustData.clearAdjustData()
            }
        }

        activity.closeTopToolBar()

        // SourceEvent is posted only when l1_2.u() is false.
        if (!l1_2.u()) {
            EventBus.getDefault().post(SourceEvent())
        }
        v0_2.f(EventBus.getDefault())
    }

    override fun onFilterItemSelected(bitmap: Bitmap?, info: FilterItemInfo, adjustValue: Int) {
        if (activity.floatImageContainer == null) return

        activity.refreshEditState()
        val type = ProLicenseBannerType.DOUBLE_EXPOSE
        // onFinish reads this field to decide whether the unlock dialog may be shown.
        activity.currentFilterInfo = info

        activity.floatImageContainer?.let { element ->
            val position = element.selectedIndex
            if (position != -1 && position < element.dataList.size) {
                val current = element.dataList[element.selectedIndex] as FilterEditState
                // A null bitmap leaves the stored bitmap as it is, but the filter info and
                // strength are still saved.
                if (bitmap != null) current.bitmap = bitmap
                current.filterData.filterItemInfo = info
                current.filterData.setFilterAdjustValue(adjustValue)
            }
        }

        // Choosing a filter clears any brightness, contrast or other adjust values on the selected
        // entry.
        activity.floatImageContainer?.let { element ->
            val position = element.selectedIndex
            if (position != -1 && position < element.dataList.size) {
                val current = element.dataList[element.selectedIndex] as FilterEditState
                current.adjustData.clearAdjustData()
            }
        }

        // The bitmap is passed on even when null, tagged FILTER.
        activity.onAdjustBitmap(bitmap, AdjustType.FILTER)
        activity.floatImageContainer!!.postDelayed(DelayedAction(this, 11), 500)

        v0_2.f(EventBus.getDefault())
    }

    override fun onHorizontalFlip() {
        if (activity.floatImageContainer == null) return

        EditToolBarActivity.LOG.debug("===> onHorizontalFlip")
        val selectedImage = activity.floatImageContainer!!.selectedImage

        // Builds a new bitmap from the whole photo, using the value from a_2.d(-1f, 1f) as the
        // transform matrix with filtering on, then puts it into the selected item and reports it
        // as HORIZONTAL_FLIP. With no selected image only the events are tracked.
        selectedImage?.let { photo ->
            val flipped = Bitmap.createBitmap(
                photo, 0, 0, photo.width, photo.height,
                a_2.d(-1f, 1f),
                true
            )
            activity.floatImageContainer!!.setFloatImageItemBitmap(flipped)
            activity.onAdjustBitmap(flipped, AdjustType.HORIZONTAL_FLIP)
        }

        EventTracker.getInstance().trackEvent("CLK_HorizontalAddedPhoto", null)
        EventTracker.getInstance().trackEvent("ACT_ClickHorizonOnPhoto", null)
    }

    override fun onVerticalFlip() {
        if (activity.floatImageContainer == null) return

        EditToolBarActivity.LOG.debug("===> onVerticalFlip")
        val selectedImage = activity.floatImageContainer!!.selectedImage

        // Same as onHorizontalFlip but with a_2.d(1f, -1f), reported as VERTICAL_FLIP.
        selectedImage?.let { photo ->
            val flipped = Bitmap.createBitmap(
                photo, 0, 0, photo.width, photo.height,
                a_2.d(1f, -1f),
                true
            )
            activity.floatImageContainer!!.setFloatImageItemBitmap(flipped)
            activity.onAdjustBitmap(flipped, AdjustType.VERTICAL_FLIP)
        }

        EventTracker.getInstance().trackEvent("CLK_VerticalAddedPhoto", null)
        EventTracker.getInstance().trackEvent("ACT_ClickVerticalOnPhoto", null)
    }

    override fun onRotateLeft() {
        if (activity.floatImageContainer == null) return

        EditToolBarActivity.LOG.debug("===> onRotateLeft")
        val floatImageItemView = activity.floatImageContainer!!.currentFloatImageItemView

        // Rotation changes the item view, not its bitmap, so nothing is sent to onAdjustBitmap.
        floatImageItemView?.let { view ->
            view.rotate(-90f)
            view.postInvalidate()
        }

        EventTracker.getInstance().trackEvent("CLK_Minus90AddedPhoto", null)
        EventTracker.getInstance().trackEvent("ACT_ClickRotaLeftOnPhoto", null)
    }

    override fun onRotateRight() {
        if (activity.floatImageContainer == null) return

        EditToolBarActivity.LOG.debug("===> onRotateRight")
        val floatImageItemView = activity.floatImageContainer!!.currentFloatImageItemView

        floatImageItemView?.let { view ->
            view.rotate(90f)
            view.postInvalidate()
        }

        EventTracker.getInstance().trackEvent("CLK_Plus90AddedPhoto", null)
        EventTracker.getInstance().trackEvent("ACT_ClickRotaRighttOnPhoto", null)
    }

    override fun onCrop() {
        if (activity.floatImageContainer == null) return

        EventTracker.getInstance().trackEvent("CLK_CropAddedPhoto", null)
        // Falls back to the container's current photo when nothing is selected.
        val selectedImage = activity.floatImageContainer!!.selectedImage ?: activity.floatImageContainer!!.currentPhoto

        if (selectedImage != null && !selectedImage.isRecycled) {
            // The bitmap is put into BitmapCache before the crop screen starts; the request
            // carries Uri.EMPTY for both URIs.
            BitmapCache.getInstance().put(selectedImage)
            val request = CropRequest.Manual(
                Uri.EMPTY, Uri.EMPTY, 4097, ArrayList(), CroppyTheme(R.color.white)
            )
            // The crop result comes back to the activity's onActivityResult under
            // request.requestCode.
            activity.startActivityForResult(
                CroppyActivity.newIntent(activity, request),
                request.requestCode
            )
            EventTracker.getInstance().trackEvent("ACT_ClickCropOnPhoto", null)
        }
    }

    override fun onOpacityChanged(opacity: Float) {
        if (activity.floatImageContainer == null) return

        EventTracker.getInstance().trackEvent("CLK_OpacityAddedPhoto", null)
        activity.floatImageContainer!!.setFloatImageItemOpacity(opacity)
    }

    override fun onUnlock() {}

    override fun onEraserSizeChanged(size: Int, isEraser: Boolean, isInit: Boolean) {
        val element = activity.floatImageContainer ?: return
        // The container receives the size and both flags; the event is tracked on every call,
        // including initial ones.
        element.commitEraser(size, isEraser, isInit)

        EventTracker.getInstance().trackEvent("CLK_EraserAddedPhoto", null)
    }

    // Undoes the last eraser stroke of the current float image
    override fun onReset() {
        if (activity.floatImageContainer == null) return

        val eraseItemView = activity.floatImageContainer!!.currentFloatImageItemView
        if (eraseItemView != null) {
            // Only the last stroke is removed; an EventBus event with the remaining history
            // follows, and the view is invalidated even when the history was already empty.
            val history = eraseItemView.mEraseHistory
            if (history.isNotEmpty()) {
                history.removeLast()
                EventBus.getDefault().post(
                    EraserHistoryEvent(
                        CollectionUtils2.copyOf(history)
                    )
                )
            }
            eraseItemView.postInvalidate()
        }
    }

    override fun onSave() {
        activity.refreshEditState()
    }

    /** The restore item shows the selected photo as it was added. */
    override fun onRestore() {
        val element = activity.floatImageContainer ?: return
        val index = element.selectedIndex
        // Rejects a negative index as well as one past the end of the original list before reading
        // it.
        if (index < 0 || index >= element.dataOriginalList.size) return
        activity.onAdjustBitmap(element.dataOriginalList[index].bitmap, AdjustType.RESTORE)
    }

    override fun onDelete() {}

    /** The tool bar's delete item reports here. */
    override fun onConfirm() = onDelete()

    override fun onCutout() {
        if (activity.floatImageContainer == null) return

        EditToolBarActivity.LOG.debug("===> onCutout")
        val selectedImage = activity.floatImageContainer!!.selectedImage ?: return

        if (!selectedImage.isRecycled) {
            // Puts the selected bitmap into BitmapCache, then starts cutout with an empty list.
            BitmapCache.getInstance().put(selectedImage)
            val list = ArrayList<Any?>()
            CutoutLauncher.startCutoutForAddPhoto(
                activity, GlideImageLoader.getInstance(), list
            )
            EventTracker.getInstance().trackEvent("ACT_ClickCutoutOnPhoto", null)
        }
    }

    fun onFilterClose() {
        adjustCallback?.onDismiss()
    }

    fun onFilterClick() {
        // The value from b_2.j is cast to Map<String, Any> for the tracker, with
        // "added_photo_page" as the scene.
        val params = b_2.j("scene", "added_photo_page")
        @Suppress("UNCHECKED_CAST")
        EventTracker.getInstance().trackEvent("CLK_Filter", params as Map<String, Any>)
    }
}
