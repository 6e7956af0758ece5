/*
 * Handles clicks in the blurry-background list of the background toolbar. A header click clears
 * the activity's gradient background and opens the single-photo picker for a gallery background. A
 * blurry-item click stores the tapped bitmap on the shared BackgroundModelItem and hands the blur
 * to BlurBackgroundTask. An online-image click hides the search tip for good, then opens online
 * image search directly or through a VIP dialog. Every path casts item.backgroundItemListener to
 * ToolBarCallback, so that listener must be a ToolBarCallback for any of this to run.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.photopicker.ui.PhotosSingleSelectorActivity;

import tracking.EventTracker;
import app.dialog.SubmitDialogFragment;
import app.global.AppInfo;
import app.purchase.ProStatusChecker;

import java.util.Collections;

public final class BackgroundImageListener implements BlurryBackgroundAdapter.BlurryListener {
    public final BackgroundModelItem item;

    public BackgroundImageListener(BackgroundModelItem item) {
        this.item = item;
    }

    @Override
    public void onHeaderClick() {
        if (item.backgroundItemListener != null) {
            ToolBarCallback toolBarCallback = (ToolBarCallback) item.backgroundItemListener;
            toolBarCallback.activity.gradientBackground = null;
            EventTracker.getInstance().trackEvent("ACT_ClickGalleryBackground", Collections.emptyMap());
            PhotosSingleSelectorActivity.start(toolBarCallback.activity, "background", false, false, false, 6);
        }
    }

    @Override
    public void onFooterClick() {

    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onBlurryItemClick(int position, Bitmap bitmap) {
        // The bitmap is stored on the item before the task starts because BlurBackgroundTask reads
        // item.cachedBitmap, not a parameter; a null bitmap makes the task return null and apply
        // nothing.
        item.cachedBitmap = bitmap;
        new BlurBackgroundTask(this, position).execute();
    }

    @Override
    public void onOnlineImageClick() {
        //每次点击时把 SharedPreference 中 onlineImageSearchNeedShow 置为 false，并据此刷新提示的显示状态
        SharedPreferences mainPreference = item.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // Writing false once is enough to keep the tip hidden on every later open, since the key
        // defaults to true only while it is absent.
        SharedPreferences.Editor editor = mainPreference == null ? null : mainPreference.edit();
        if (editor != null) {
            editor.putBoolean("key_OnlineImageSearchNeedShow", false);
            editor.apply();
        }
        View view = item.tipContainer;
        SharedPreferences sharedPreferences = item.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so this read-back sees the false just
        // written and the tip container becomes GONE on the first click.
        view.setVisibility((sharedPreferences != null ? sharedPreferences.getBoolean("key_OnlineImageSearchNeedShow", true) : true) ? View.VISIBLE : View.GONE);

        BackgroundModelItem.OnBackgroundItemListener onBackgroundItemListener = item.backgroundItemListener;
        if (onBackgroundItemListener != null) {
            ToolBarCallback toolBarCallback = (ToolBarCallback) onBackgroundItemListener;
            EditToolBarActivity editToolBarActivity = toolBarCallback.activity;
            // Users who are neither pro nor covered by the resource free trial get the dialog
            // first, and its confirm action starts the same search as the direct path below.
            if (!ProStatusChecker.getInstance(editToolBarActivity).isProActive() && !AppInfo.isResourceFreeTrialEnabled()) {
                final SubmitDialogFragment submitDialogFragment = SubmitDialogFragment.newInstance();
                submitDialogFragment.listener = () -> ResourceSearchActivity.startOnlineImageSearch(editToolBarActivity, "background", false);
                submitDialogFragment.showDialog(editToolBarActivity, "OnlineImageSearchVipTipDialog");
                return;
            }
            ResourceSearchActivity.startOnlineImageSearch(editToolBarActivity, "background", false);
        }
    }
}
