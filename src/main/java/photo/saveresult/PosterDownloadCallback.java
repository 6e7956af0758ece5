/*
 * Follows one poster download for PosterCenterFragment and also acts as the listener of the
 * PosterDownloadDialog that it opens. On start it resets the item's progress, builds the dialog
 * and stores it on the fragment so later callbacks and event handlers can reach it. Progress goes
 * both to the fragment's adapter and out as an EventBus event. On completion it records the poster
 * as downloaded and unlocked, posts a downloaded event, switches the dialog to success or failure,
 * and increments a persisted download counter.
 */
package photo.saveresult;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.assets.SortedSetPrefs;
import download.DownloadCallback;
import app.dialog3.PosterDownloadDialog;
import app.event.banner.NamedIndex;
import app.event.banner.PosterDownloadedEvent;
import unlock.UnlockManager;

import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;

public final class PosterDownloadCallback implements DownloadCallback, PosterDownloadDialog.PosterDownloadCallback {
    public final PosterItem item;
    public final PosterCenterActivity activity;
    /**
     * The adapter position of the poster, used to refresh exactly that row and passed to the
     * dialog as key_position.
     */
    public final int position;
    public final PosterCenterFragment view;

    public PosterDownloadCallback(final PosterCenterFragment fragment, int position, PosterItem item, PosterCenterActivity activity) {
        this.view = fragment;
        this.position = position;
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final void onDownloadFailed() {
    }

    @Override
    public final void onDownloadProgress(int progress, String id) {
        PosterCenterFragment fragment = this.view;
        fragment.posterAdapter.updateDownloadProgress(progress, id);
        // Subscribers such as PosterCenterFragment.refreshDownloadProgress receive this event, so
        // a registered fragment applies the same progress to its adapter a second time.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NamedIndex(id, progress));
    }

    @Override
    public final void onDownloadComplete(boolean success) {
        // The guid is recorded, the unlock time saved and the downloaded event posted whether or
        // not success is true; only the dialog display depends on it.
        this.view.posterAdapter.notifyItemChanged(this.position);
        PosterItem poster = this.item;
        SortedSetPrefs.addPoster(poster.guid);
        UnlockManager unlockManager = UnlockManager.getInstance();
        String guid = poster.guid;
        long now = System.currentTimeMillis();
        unlockManager.getClass();
        UnlockManager.saveUnlockTime(this.activity, "posters", guid, now);
        org.greenrobot.eventbus.EventBus.getDefault().post(new PosterDownloadedEvent());
        PosterDownloadDialog dialog = this.view.downloadDialog;
        // The dialog can be missing or its views not yet created, so both are checked before any
        // visibility is changed.
        if (dialog != null) {
            View progressView = dialog.progressView;
            if (progressView != null) {
                // On success the progress views are hidden and the success icon and view-more
                // container are shown; on failure only the downloading text is shown.
                if (success) {
                    progressView.setVisibility(View.GONE);
                    dialog.progressText.setVisibility(View.GONE);
                    dialog.successIcon.setVisibility(View.VISIBLE);
                    dialog.downloadingText.setVisibility(View.GONE);
                    dialog.viewMoreContainer.setVisibility(View.VISIBLE);
                } else {
                    dialog.downloadingText.setVisibility(View.VISIBLE);
                    dialog.viewMoreContainer.setVisibility(View.GONE);
                }
            }
        }

        PosterCenterFragment fragment = this.view;
        // The counter is written only while the fragment still has a context and the host activity
        // is not destroyed.
        if (fragment.getContext() != null) {
            Activity host = this.activity;
            if (!host.isDestroyed()) {
                Context context = fragment.getContext();
                SharedPreferences preferences = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                int count;
                if (preferences == null) {
                    count = 0;
                } else {
                    count = preferences.getInt("more_poster_download_count", 0);
                }
                // The stored count is read from the "main" preferences and raised by one; for
                // example, a stored 3 becomes 4, and a missing key gives 0 + 1 = 1.
                count++;
                SharedPreferences editPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (editPreferences == null) {
                    editor = null;
                } else {
                    editor = editPreferences.edit();
                }

                if (editor != null) {
                    editor.putInt("more_poster_download_count", count);
                    // apply writes asynchronously, so the new count may not be on disk when this
                    // method returns.
                    editor.apply();
                }

            }
        }
    }

    @Override
    public final void onDownloadStart(String id) {
        PosterCenterFragment fragment = this.view;
        // Progress is reset to 0 before the dialog opens, so the row does not show a value left
        // over from an earlier attempt.
        fragment.posterAdapter.updateDownloadProgress(0, id);
        int defaultId = PosterDownloadDialog.DEFAULT_ID;
        Bundle args = new Bundle();
        args.putInt("key_position", this.position);
        PosterDownloadDialog dialog = new PosterDownloadDialog();
        dialog.setArguments(args);
        // Stored on the fragment so that onDownloadComplete and the fragment's failure handler can
        // find the current dialog.
        fragment.downloadDialog = dialog;
        dialog = fragment.downloadDialog;
        // The listener and poster are set before showSafely so that the dialog has them once it is
        // displayed.
        dialog.listener = this;
        dialog.poster = this.item;
        dialog.showSafely(this.activity, "PosterDownloadDialogFragment");
    }
}
