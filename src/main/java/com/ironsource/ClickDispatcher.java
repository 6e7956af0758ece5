/*
 * Handles two taps by switching on kind, with target and arg cast to the types that kind's caller
 * passed. Kind 1 uses the update dialog and its version info. Kind 2 uses the frame grid's adapter
 * and the tapped holder. It reaches the editor's fragment through the adapter's callback and posts
 * an event to a view model scoped to the activity.
 */
package com.ironsource;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.MarketHost;
import com.welvelix.photoeditor.main.model.DownloadState;

import app.label.EventViewModel;
import app.task.UpdateDialogFragment;
import app.ui.frame.FrameContentAdapter;
import app.ui.frame.FrameDownloadListener;
import app.ui.frame.FrameItemCallback;

/**
 * The program's click listener that the shrinker moved into this package; kind 1 is the update
 * dialog's update button: the app's store page opens, and the dialog closes unless the update is
 * forced. Kind 2 is a frame of the frame tool's grid (FrameContentAdapter, its row's holder): the
 * frame is selected, and the editor's frame view model is told to download it (success event)
 * or, when its files are there, to show it (error event).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ClickDispatcher(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                UpdateDialogFragment dialog = (UpdateDialogFragment) target;
                LatestVersionInfo versionInfo = (LatestVersionInfo) arg;
                FragmentActivity activity = dialog.getActivity();
                // A dialog detached from its activity ignores the tap and stays as it is.
                if (activity == null) {
                    return;
                }
                MarketHost.openMarket(activity, activity.getPackageName(), "self", "update", null);
                // A forced update keeps the dialog open after the store page opens, so tapping
                // update does not get past it.
                if (!versionInfo.forceUpdate) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            case 2: {
                FrameContentAdapter adapter = (FrameContentAdapter) target;
                int position = ((RecyclerView.ViewHolder) arg).getBindingAdapterPosition();
                // Rejects NO_POSITION (-1) and any position past the list's end, e.g. a tap that
                // lands while the list shrinks.
                if (position < 0 || position >= adapter.items.size()) {
                    return;
                }
                FrameContentAdapter.FrameItemWrapper item = adapter.items.get(position);
                FrameItemCallback callback = (FrameItemCallback) adapter.callback;
                // ViewModelProvider on the activity returns the same EventViewModel to every
                // fragment of that activity, so the event reaches whichever of them observes it.
                EventViewModel model = new ViewModelProvider(callback.fragment.requireActivity()).get(EventViewModel.class);
                // The selection moves even when no event follows below.
                adapter.setSelectedPosition(position);
                // A frame whose state is neither DOWNLOADED nor UN_DOWNLOAD, while it needs a
                // download, gets no event at all.
                if (!item.needsDownload || item.downloadState == DownloadState.DOWNLOADED) {
                    model.events.setValue(new EventViewModel.ResultEvent.ErrorEvent(item));
                } else if (item.downloadState == DownloadState.UN_DOWNLOAD) {
                    model.events.setValue(new EventViewModel.ResultEvent.SuccessEvent(callback.baseUrl, item, position,
                            new FrameDownloadListener(callback.fragment, adapter, item, position, model)));
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
