/*
 * Starts the download of one background resource at the given group and position when its progress
 * button is pressed. For non-pro users, with the remote flag on (default true), it also opens the
 * store preview for the item's selected group, and the download still starts afterwards. The
 * resume, pause and complete callbacks do nothing.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterPreviewActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.ToolBarCallback;
import com.welvelix.photoeditor.main.ui.view.ProgressButton;

import app.purchase.ProStatusChecker;
import app.config2.RemoteConfigManager2;

public final class BackgroundProgressListener implements ProgressButton.DownloadClickListener {
    public final BackgroundItemListener itemListener;
    public final BackgroundItemGroup group;
    public final int position;

    public BackgroundProgressListener(BackgroundItemListener itemListener, BackgroundItemGroup group, int position) {
        this.itemListener = itemListener;
        this.group = group;
        this.position = position;
    }

    @Override
    public void onStart() {
        boolean openBgPreviewInsteadEnabled = RemoteConfigManager2.getInstance().getBoolean("app_ShowContinueBackgroundPreviewEnabled", true);
        // The preview opens only when the flag is on, the user is not pro, a listener exists and
        // selectedGroup is non-null; if any check fails, only the download runs.
        if (openBgPreviewInsteadEnabled && !ProStatusChecker.getInstance(itemListener.item.getContext()).isProActive()) {
            BackgroundModelItem.OnBackgroundItemListener onBackgroundItemListener = itemListener.item.backgroundItemListener;
            if (onBackgroundItemListener != null) {
                if (itemListener.item.selectedGroup != null) {
                    StoreCenterPreviewActivity.startForBackground(((ToolBarCallback) onBackgroundItemListener).activity, StoreCenterType.BACKGROUND, itemListener.item.selectedGroup);
                }
            }
        }
        // The button is set to 1.0 before the download request so it leaves its idle state at
        // once; the activity then reports progress through item.downloadListener.
        itemListener.item.downloadProgressButton.setProgress(1.0F);
        if (itemListener.item.backgroundItemListener != null) {
            ((ToolBarCallback) itemListener.item.backgroundItemListener).activity.downloadBackground(group, position, itemListener.item.downloadListener);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onComplete() {
    }
}
