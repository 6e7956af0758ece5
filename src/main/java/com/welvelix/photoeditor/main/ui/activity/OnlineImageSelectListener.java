/*
 * Handles taps on online search results in ResourceSearchActivity. It decides whether the tapped
 * image replaces the selection or joins it, and tracks each accepted click.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import app.data.model.ImageSearchItemData;
import app.adapter.SearchImageAdapter;
import tracking.EventTracker;
import app.assets.UiUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class OnlineImageSelectListener implements SearchImageAdapter.SearchImageClickListener {

    public final ResourceSearchActivity activity;

    public OnlineImageSelectListener(ResourceSearchActivity resourcesearchactivity) {
        this.activity = resourcesearchactivity;
    }

    public void onOnlineItemSelected(ImageSearchItemData data) {
        ResourceSearchActivity activity = this.activity;
        boolean isSearchForUse = activity.isSearchForUse;
        CopyOnWriteArrayList selectedItems = activity.selectedItems;
        // When isSearchForUse is false, only one image is kept. For example, with one image
        // picked, tapping another clears it and leaves only the new one.
        if (!isSearchForUse && selectedItems.size() >= 1) {
            selectedItems.clear();
            ResourceSearchActivity.addSelectedItem(activity, data);
            EventTracker.getInstance().trackEvent("CLK_OnlineIMG", null);
            return;
        }
        // 限制最多图片个数
        if (selectedItems.size() >= 10) {
            String tip = activity.getString(R.string.text_online_image_selecte_tip);
            UiUtils.showToast(activity, tip);
            // 当前已选择10张后，仍然要调整显示的文字
            String txt = activity.getString(R.string.text_online_image_search_number);
            activity.binding.tvRightNumber.setText(String.format(txt, selectedItems.size()));

            return;
        }
        ResourceSearchActivity.addSelectedItem(activity, data);
        EventTracker.getInstance().trackEvent("CLK_OnlineIMG", null);

    }
}
