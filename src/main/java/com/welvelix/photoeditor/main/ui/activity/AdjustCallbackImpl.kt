/*
 * Handles the adjust tool bar's item callbacks by editing the photo state kept in
 * EditToolBarActivity. The activity holds two parallel lists, filterStates and bitmapStates, whose
 * entries are read as FilterEditState and indexed by currentIndex, with -1 meaning no photo is
 * selected. Edits from filters and adjust sliders are written into the bitmapStates entry. Cancel
 * copies the filterStates entry back over it and resets both. Crop and cutout put the chosen
 * bitmap into the BitmapCache singleton before starting another screen. Results go to the optional
 * adjustListener, and every call on it is skipped when it is null.
 */
package com.welvelix.photoeditor.main.ui.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import app.adjust.AdjustItemData
import androidx.appcompat.widget.v0_2
import bitmapcache.BitmapCache
import app.callbacks.TaskRunnable
import com.google.android.play.core.assetpacks.l1_2
import com.elvalia.croppylib.R
import com.elvalia.croppylib.main.CropRequest
import com.elvalia.croppylib.main.CroppyActivity
import com.elvalia.croppylib.main.CroppyTheme
import app.event.banner.SourceEvent
import com.welvelix.photoeditor.main.config.Photo
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustToolBarView
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity
import com.warkiz.tickseekbar.TickSeekBar
import app.bitmap.CutoutLauncher
import app.photo.GlideImageLoader
import app.filter.FilterEditState
import app.billing.SwitchRunnable
import tracking.EventTracker
import app.assets.UiUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * Most handlers first check currentIndex against the list sizes, so a stale or -1 index does
 * nothing instead of throwing.
 */
class AdjustCallbackImpl(
    val activity: EditToolBarActivity<*>,
    adjustView: AdjustToolBarView,
    val adjustListener: AdjustCallback?
) : AdjustToolBarView.AdjustItemListener {

    val adjustView: AdjustToolBarView = adjustView

    @SuppressLint("StaticFieldLeak")
    override fun onCrop() {
        EditToolBarActivity.LOG.debug("===> onCrop：" + activity.currentIndex)
        val bitmap: Bitmap? = if (activity.currentIndex >= 0 && activity.currentIndex < activity.filterStates.size) (activity.filterStates[activity.currentIndex] as FilterEditState).bitmap else null
        if (bitmap != null && !bitmap.isRecycled) {
            BitmapCache.getInstance().put(bitmap)
            val uri = Uri.EMPTY
            val request: CropRequest = CropRequest.Manual(
                uri,
                uri,
                21,
                ArrayList(),
                CroppyTheme(R.color.white)
            )
            val newIntent = CroppyActivity.newIntent(activity, request)
            activity.startActivityForResult(newIntent, request.requestCode)
        }
    }

    override fun onFinish() {
        EditToolBarActivity.LOG.debug("===> applyChangeBitmap")
        EditToolBarActivity.applyEditChange(activity, true)
    }

    override fun onCancel() {
        EditToolBarActivity.LOG.debug("===> cancelChangeBitmap")
        val index = activity.currentIndex
        // Bounds are checked against the shorter list, because both lists are indexed with the
        // same index.
        val min = Math.min(activity.filterStates.size, activity.bitmapStates.size)
        if (index != -1 && index < min) {
            val renderCanvas = activity.filterStates[index] as FilterEditState
            val previewCanvas = activity.bitmapStates[index] as FilterEditState
            // The bitmapStates entry takes back the filterStates bitmap. Both entries then get the
            // default filter from the filterStates entry, intensity 0 and no adjust data.
            // renderCanvas2 is the same object as renderCanvas.
            previewCanvas.bitmap = renderCanvas.bitmap
            previewCanvas.filterData.setFilterItemInfo(renderCanvas.filterData.getDefaultFilterItemInfo())
            previewCanvas.filterData.setFilterAdjustValue(0)
            previewCanvas.adjustData.clearAdjustData()
            val renderCanvas2 = activity.filterStates[index] as FilterEditState
            renderCanvas2.filterData.setFilterItemInfo(renderCanvas.filterData.getDefaultFilterItemInfo())
            renderCanvas2.filterData.setFilterAdjustValue(0)
            renderCanvas2.adjustData.clearAdjustData()
            adjustListener?.onPreviewUpdated(index, renderCanvas.bitmap)
            activity.refreshEditView()
            // A SourceEvent is posted to the default EventBus only when l1_2.u() returns false.
            if (!l1_2.u()) {
                val eventBus = org.greenrobot.eventbus.EventBus.getDefault()
                eventBus.post(SourceEvent())
            }
            v0_2.f(org.greenrobot.eventbus.EventBus.getDefault())
        }
    }

    /**
     * This is not one of the overridden listener callbacks. It sets the opacity bar back to
     * progress 1.0, resets the tool bar selection and refreshes it before telling the listener the
     * panel was dismissed.
     */
    fun onAdjustExit() {
        EditToolBarActivity.LOG.debug("===> onAdjustExit")
        val tickSeekBar: TickSeekBar? = adjustView.opacitySeekBar
        if (tickSeekBar != null) {
            tickSeekBar.setProgress(1.0f)
        }
        activity.resetToolBarSelection()
        activity.refreshToolBar()
        adjustListener?.onDismiss()
    }

    override fun onCutout() {
        val min = Math.min(activity.bitmapStates.size, activity.filterStates.size)
        val selectedImageIndex = activity.currentIndex
        if (-1 != selectedImageIndex && selectedImageIndex < min) {
            // Cutout uses the edited bitmapStates bitmap, not the filterStates one. The click is
            // tracked even when that bitmap is recycled and nothing launches.
            val bitmap = (activity.bitmapStates[selectedImageIndex] as FilterEditState).bitmap
            if (!bitmap.isRecycled) {
                BitmapCache.getInstance().put(bitmap)
                val list = arrayListOf<Any?>()
                CutoutLauncher.startCutoutForAddPhoto(activity, GlideImageLoader.getInstance(), list)
            }
            EventTracker.getInstance().trackEvent("click_cutout_scrapbook", null)
        }
    }

    override fun onVerticalFlip() {
        activity.flipVertical()
    }

    override fun onHorizontalFlip() {
        activity.flipHorizontal()
    }

    override fun onRotateLeft() {
        activity.rotateLeft()
    }

    override fun onRotateRight() {
        activity.rotateRight()
    }

    override fun onReplace() {
        EditToolBarActivity.LOG.debug("======> onReplace")
        val i = activity.currentIndex
        // Without a valid selection the user gets a toast instead of the photo picker.
        if (-1 != i && i < activity.bitmapStates.size) {
            PhotosSingleSelectorActivity.start(activity, "add_on_photo", false, false, false, 4)
        } else {
            UiUtils.showSelectPhotoFirstToast(activity.getContext())
        }
    }

    override fun onRestore() {
        activity.clearFilterAdjust()
    }

    override fun onFilterItemSelected(bitmap: Bitmap?, filterItemInfo: FilterItemInfo, intensity: Int) {
        if (activity.currentIndex != -1 && activity.currentIndex < activity.bitmapStates.size) {
            val bannerType = ProLicenseBannerType.DOUBLE_EXPOSE
            // The edit state is refreshed before the new filter is recorded. A null bitmap keeps
            // the entry's current bitmap, and choosing a filter clears any slider adjustments on
            // that photo.
            activity.refreshEditState()
            activity.currentFilterInfo = filterItemInfo
            val previewCanvas = activity.bitmapStates[activity.currentIndex] as FilterEditState
            if (bitmap != null) previewCanvas.bitmap = bitmap
            previewCanvas.filterData.setFilterItemInfo(filterItemInfo)
            previewCanvas.filterData.setFilterAdjustValue(intensity)
            previewCanvas.adjustData.clearAdjustData()
            activity.onAdjustBitmap(bitmap, AdjustType.FILTER)
            // After 500 ms the main handler runs SwitchRunnable with this and 10.
            activity.mainHandler.postDelayed(SwitchRunnable(this, 10), 500L)
            v0_2.f(org.greenrobot.eventbus.EventBus.getDefault())
        }
    }

    override fun onFilterShown() {
        val map = HashMap<String, Any>()
        map.put("scene", activity.getMainItemType().getItemTypeName())
        EventTracker.getInstance().trackEvent("CLK_Filter", map)
    }

    override fun onFilterStart() {
        if (activity.currentIndex != -1 && activity.currentIndex < activity.bitmapStates.size) {
            adjustListener?.onRevert()
        }
    }

    override fun onUnlock() {}

    /** The tool bar's delete item reports here. */
    override fun onConfirm() = onDelete()

    /**
     * Example: with three photos and currentIndex 1, the entries at 1 in both lists and in photos
     * are removed, leaving two, and nothing stays selected.
     */
    override fun onDelete() {
        EditToolBarActivity.LOG.debug("======> onDelete")
        val min = Math.min(activity.bitmapStates.size, activity.filterStates.size)
        val i = activity.currentIndex
        if (-1 != i && i < min) {
            // The selection is cleared before the lists shrink, so no state keeps pointing at the
            // removed slot or at the photo that moves into it.
            activity.currentIndex = -1
            activity.bitmapStates.removeAt(i)
            activity.filterStates.removeAt(i)
            // photos is read with the old index after the state lists have shrunk; it stays
            // aligned only if photos had the same order as the lists.
            val photo = activity.photos[i] as Photo
            activity.removePhoto(photo)
            activity.refreshToolBar()
        }
    }

    override fun onSave() {
        val i = activity.currentIndex
        if (-1 != i && i < activity.bitmapStates.size) {
            // Only a valid selection refreshes the edit state; otherwise saving does nothing.
            activity.refreshEditState()
        }
    }

    override fun onExit() {
        adjustListener?.onApply()
    }

    override fun onAdjustDataUpdated(adjustData: ArrayList<*>, bitmap: Bitmap?) {
        if (activity.currentIndex != -1 && activity.currentIndex < activity.bitmapStates.size) {
            // Unlike onFilterItemSelected, onAdjustBitmap runs before the new bitmap is stored in
            // the entry. The filter choice is kept, and only the adjust data is replaced.
            activity.refreshEditState()
            activity.onAdjustBitmap(bitmap, AdjustType.FILTER)
            val previewCanvas = activity.bitmapStates[activity.currentIndex] as FilterEditState
            if (bitmap != null) previewCanvas.bitmap = bitmap
            @Suppress("UNCHECKED_CAST")
            previewCanvas.adjustData.updateAdjustData(adjustData as List<AdjustItemData>)
            // After 500 ms the main handler runs TaskRunnable with this and 20.
            activity.mainHandler.postDelayed(TaskRunnable(this, 20), 500L)
            v0_2.f(org.greenrobot.eventbus.EventBus.getDefault())
        }
    }

    override fun onPreviewChanged(flag: Boolean) {
        var i = 0
        // true pushes every filterStates bitmap to the listener and false every bitmapStates
        // bitmap. Each index is reported, not only the selected one.
        if (flag) {
            while (i < activity.filterStates.size) {
                adjustListener?.onPreviewUpdated(i, (activity.filterStates[i] as FilterEditState).bitmap)
                i++
            }
        } else {
            while (i < activity.bitmapStates.size) {
                adjustListener?.onPreviewUpdated(i, (activity.bitmapStates[i] as FilterEditState).bitmap)
                i++
            }
        }
    }
}
