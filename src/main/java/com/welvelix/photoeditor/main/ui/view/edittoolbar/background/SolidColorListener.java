/*
 * Applies solid-color backgrounds chosen in the solid-color adapter to the edit activity reached
 * through ToolBarCallback. openColorPicker shows the on-screen picker over the edit root, wires
 * its start, update, cancel and end callbacks, and returns a LiveData that the pick callback
 * receives. onColorApplied handles a color from the picker path, and onSolidColorPicked handles a
 * tapped palette swatch. Both update backgroundData, push it to gradientViewModel, set the
 * background and store SOLID_COLOR as the last resource type. Each method also clears the gradient
 * adapter's selection, so only the solid strip shows a selected item.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.model.data.BackgroundData;
import com.welvelix.photoeditor.main.ui.activity.ColorPickCallback;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarPickFinishCallback;
import com.welvelix.photoeditor.main.ui.activity.PickerRunnable;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;

import java.util.HashMap;
import java.util.Objects;

import tracking.EventTracker;
import org.greenrobot.eventbus.EventBus;
import app.event.banner.BackgroundChangedEvent;
import app.api.MaterialTracker;
import app.global.BackgroundPrefs;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SolidColorListener implements BackgroundSolidAdapter.SolidItemListener {
    public final BackgroundModelItem item;

    public SolidColorListener(BackgroundModelItem item) {
        this.item = item;
    }

    @Override
    public void onSelectionCleared() {
        item.gradientAdapter.setSelectedIndex(-1);
    }

    @Override
    public MutableLiveData<ColorDrawable> openColorPicker() {
        item.gradientAdapter.setSelectedIndex(-1);
        // No null check here, unlike the apply methods, so the picker can open only when
        // backgroundItemListener is a non-null ToolBarCallback.
        ToolBarCallback toolBarCallback = (ToolBarCallback) item.backgroundItemListener;

        EditToolBarActivity editToolBarActivity = toolBarCallback.activity;
        editToolBarActivity.gradientBackground = null;
        final MutableLiveData<ColorDrawable> colorLiveData = new MutableLiveData<>();
        final boolean isPro = ProStatusChecker.getInstance(editToolBarActivity).isProActive();
        final ColorDrawable colorDrawable = new ColorDrawable();
        // The drawable covers the whole edit root, so the sampled color can fill the full
        // background.
        colorDrawable.setBounds(0, 0, editToolBarActivity.editRootView.getWidth(), editToolBarActivity.editRootView.getHeight());
        editToolBarActivity.colorPickerView = editToolBarActivity.findViewById(R.id.pv_pick_view);
        editToolBarActivity.colorPickerView.setVisibility(View.VISIBLE);
        // Bitmap.createBitmap throws if either measured size is 0, so the edit root must already
        // be laid out; the canvas over this bitmap is passed to the pick callback.
        final Bitmap bitmap = Bitmap.createBitmap(editToolBarActivity.editRootView.getMeasuredWidth(), editToolBarActivity.editRootView.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(bitmap);

        // One callback object serves both pick start and pick update, so both events share the
        // same canvas, bitmap, drawable and LiveData.
        ColorPickCallback colorPickCallback = new ColorPickCallback(toolBarCallback, canvas, bitmap, colorDrawable, colorLiveData);
        editToolBarActivity.colorPickerView.setPickStartListener(colorPickCallback);
        editToolBarActivity.colorPickerView.setPickUpdateListener(colorPickCallback);

        com.smaato.sdk.richmedia.widget.j_2 finishCallback = new com.smaato.sdk.richmedia.widget.j_2(toolBarCallback, 16);
        editToolBarActivity.colorPickerView.setPickCancelListener(finishCallback);

        // The end listener wraps the cancel callback, so finishing a pick also runs the cancel
        // handling.
        editToolBarActivity.colorPickerView.setPickEndListener(new EditToolBarPickFinishCallback(toolBarCallback, finishCallback));
        PickerView pickerView = editToolBarActivity.colorPickerView;
        Objects.requireNonNull(pickerView);
        // Posting queues the runnable until the picker view, made visible just above, has been
        // laid out.
        pickerView.post(new PickerRunnable(pickerView, 0));
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap<String, Object> param = new HashMap<>();
        param.put("pro_mumber", isPro);
        param.put("edit_type", editToolBarActivity.getMainItemType().getItemTypeName());
        eventTracker.trackEvent("ACT_ClickCoPickerBackground", param);

        return colorLiveData;
    }

    @Override
    public void onPickerHidden() {
        // Casts without a null check, so this also requires a non-null ToolBarCallback listener.
        View view = ((ToolBarCallback) item.backgroundItemListener).activity.colorPickerView;
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        item.gradientAdapter.setSelectedIndex(-1);
        // The palette view is shown again once the picker is hidden.
        item.paletteView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onColorApplied(Drawable drawable) {
        if (item.backgroundItemListener != null) {
            ToolBarCallback toolbarCallback = (ToolBarCallback) item.backgroundItemListener;
            toolbarCallback.activity.gradientBackground = null;
            toolbarCallback.activity.backgroundData.backgroundGroup = null;
            // The picker path always stores palette index 0 because the color does not come from a
            // palette slot.
            toolbarCallback.activity.backgroundData.paletteIndex = 0;
            toolbarCallback.activity.backgroundData.resourceType = BackgroundData.ResourceType.SOLID;
            toolbarCallback.activity.backgroundData.itemIndex = 0;
            // Pushing backgroundData through the view model lets observers see the solid type, the
            // cleared group and the index.
            toolbarCallback.activity.gradientViewModel.background.setValue(toolbarCallback.activity.backgroundData);
            toolbarCallback.setBackground(BackgroundType.SOLID_COLOR, drawable);
            toolbarCallback.activity.addOrUpdateItemType(MainItemType.BACKGROUND, true);
            // Position -1 and an empty GUID record that the last background came from no
            // downloadable resource.
            BackgroundPrefs.setLastBackgroundResourcePosition(-1, toolbarCallback.activity.getContext());
            BackgroundPrefs.setLastBackgroundResourceType(toolbarCallback.activity.getContext(), BackgroundType.SOLID_COLOR.name());
            BackgroundPrefs.setLastBackgroundResourceGuid(toolbarCallback.activity.getContext(), "");
        }
        item.gradientAdapter.setSelectedIndex(-1);
    }

    @Override
    public void onSolidColorPicked(Drawable drawable, int position) {
        if (item.backgroundItemListener != null) {
            // The picker is hidden through the cached field when it is set, and again through its
            // id below, so it is hidden even if the field was never assigned.
            if (((ToolBarCallback) item.backgroundItemListener).activity.colorPickerView != null) {
                ((ToolBarCallback) item.backgroundItemListener).activity.colorPickerView.setVisibility(View.INVISIBLE);
            }

            ToolBarCallback toolBarCallback = (ToolBarCallback) item.backgroundItemListener;
            toolBarCallback.activity.findViewById(R.id.pv_pick_view).setVisibility(View.INVISIBLE);

            toolBarCallback.activity.gradientBackground = null;
            toolBarCallback.activity.backgroundData.backgroundGroup = null;
            // The tapped palette index is stored here, unlike the picker path, which always stores
            // 0.
            toolBarCallback.activity.backgroundData.paletteIndex = position;
            toolBarCallback.activity.backgroundData.resourceType = BackgroundData.ResourceType.SOLID;
            toolBarCallback.activity.backgroundData.itemIndex = 0;
            toolBarCallback.activity.gradientViewModel.background.setValue(toolBarCallback.activity.backgroundData);
            toolBarCallback.setBackground(BackgroundType.SOLID_COLOR, drawable);
            toolBarCallback.activity.addOrUpdateItemType(MainItemType.BACKGROUND, true);
            // Only this path posts BackgroundChangedEvent and logs material and click events;
            // onColorApplied does not.
            EventBus.getDefault().post(new BackgroundChangedEvent());
            BackgroundPrefs.setLastBackgroundResourcePosition(-1, toolBarCallback.activity.getContext());
            BackgroundPrefs.setLastBackgroundResourceType(toolBarCallback.activity.getContext(), BackgroundType.SOLID_COLOR.name());
            BackgroundPrefs.setLastBackgroundResourceGuid(toolBarCallback.activity.getContext(), "");

            // Palette swatch 5, for example, is tracked as material "solid_5".
            MaterialTracker.getInstance().trackMaterial(toolBarCallback.activity.getMainItemType(), "background", "NA", "solid_" + position);
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("type", "color_solid");
            paramsMap.put("position", position);
            EventTracker.getInstance().trackEvent("click_tool_bg_item", paramsMap);
        }
        item.gradientAdapter.setSelectedIndex(-1);
    }
}
