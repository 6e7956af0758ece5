/*
 * Casts both the stored target and each incoming value by mode, so the mode chosen must match the
 * type of the observed LiveData. In the download branch, start is reported to the event's
 * DownloadCallback before the request is queued. FrameItemCallback, FrameUnzipListener, the item
 * and the event's page all go to one FrameDownloader handed to ApiClient.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import app.changebg.ui.BackdropFragment;
import download.DownloadCallback;
import app.purchase.ProStatusChecker;
import app.api.ApiClient;
import app.api.FrameDownloader;
import app.api.FrameItemCallback;
import app.api.FrameUnzipListener;
import app.api.MaterialDownloader;
import app.assets.PathHelper;
import tracking.EventTracker;
import app.label.EventViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer with three modes. Mode 0 handles frame download results for an EditToolBarActivity. Mode 1
 * refreshes search associations. Any other mode syncs a background page's selection.
 */
public final class FrameObserver implements Observer {
    public final int mode;
    public final Object target;

    public FrameObserver(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object target) {
        switch (this.mode) {
            default: {
                final ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent changeBgSelectionEvent = (ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent)target;
                final StringBuilder sb = new StringBuilder();
                sb.append("ChangeBackgroundOnlineFragment selectorViewModel item changed: ");
                sb.append(String.valueOf(changeBgSelectionEvent));
                sb.append(" selected fragment index = ");
                sb.append(((BackdropFragment)this.target).pageIndex);
                BackdropFragment.LOG.info(sb.toString());
                ((BackdropFragment)this.target).selectedItem = changeBgSelectionEvent;
                // firstValue names the page that owns the selection and secondValue the position
                // inside it. Every other page is given -1 instead, so only the owning page holds
                // the selected position.
                if (((BackdropFragment)this.target).pageIndex == changeBgSelectionEvent.firstValue) {
                    ((BackdropFragment)this.target).adapter.setSelectedPosition(changeBgSelectionEvent.secondValue);
                }
                else {
                    ((BackdropFragment)this.target).adapter.setSelectedPosition(-1);
                }
                return;
            }
            case 1: {
                final List list = (List)target;
                // The list is cleared and refilled in place, then the whole adapter is rebound; an
                // empty list leaves no associations.
                final ArrayList associationList = ((ResourceSearchActivity)this.target).associationList;
                associationList.clear();
                associationList.addAll(list);
                ((ResourceSearchActivity)this.target).binding.rvSearchAssoc.getAdapter().notifyDataSetChanged();
                return;
            }
            case 0: {
                final EventViewModel.ResultEvent lastEvent = (EventViewModel.ResultEvent)target;
                ((EditToolBarActivity)this.target).lastEvent = lastEvent;
                if (lastEvent instanceof EventViewModel.ResultEvent.SuccessEvent) {
                    final EventViewModel.ResultEvent.SuccessEvent successEvent = (EventViewModel.ResultEvent.SuccessEvent)lastEvent;
                    // The pro dialog is considered only for locked frames when pro status is not
                    // active; the download below starts in either case.
                    if (!ProStatusChecker.getInstance(((EditToolBarActivity)this.target).getContext()).isProActive() && successEvent.result.info.isLock()) {
                        final SharedPreferences sharedPreferences = ((EditToolBarActivity)this.target).getContext().getSharedPreferences("main", 0);
                        // The dialog shows when preferences are missing or the flag is false or
                        // absent. For example, a user with no saved flag gets the dialog.
                        final boolean b = sharedPreferences == null || sharedPreferences.getBoolean("pro_resource_use_dialog_showed", false) ^ true;
                        if (b) {
                            ((EditToolBarActivity)this.target).showProDialog();
                        }
                    }
                    // The event is tracked with the frame GUID as its parameter before the
                    // download is queued.
                    EventTracker.getInstance().trackEvent("frame_click_zip_download", EventTracker.ParamsBuilder.of(successEvent.result.info.getGuid()));
                    final MaterialDownloader instance = MaterialDownloader.getInstance();
                    final FrameItemInfo item = successEvent.result.info;
                    instance.getClass();
                    final String guid = item.getGuid();
                    final DownloadCallback info = successEvent.info;
                    // Start is reported with the GUID before the request is queued.
                    info.onDownloadStart(guid);
                    final FrameItemCallback frameItemCallback = new FrameItemCallback(info, item);
                    final FrameUnzipListener unzipListener = new FrameUnzipListener(info);
                    final ApiClient apiClient = ApiClient.getInstance();
                    final String frameGuid = item.getGuid();
                    // successEvent.key acts as the base URL for this path, since buildUrl joins it
                    // with the zip URL below.
                    final String zipUrl = item.getZipUrl();
                    final FrameDownloader frameDownloader = new FrameDownloader(frameItemCallback, item, successEvent.page, unzipListener);
                    apiClient.getClass();
                    // The archive is downloaded as this frame's zip; FrameDownloader unpacks it into
                    // the folder for the frame's GUID, and the unzip listener reports the result.
                    ApiClient.enqueueDownload(frameDownloader, ApiClient.buildUrl(successEvent.key, zipUrl), PathHelper.getZipFile(frameGuid).getAbsolutePath());
                }
                else if (lastEvent instanceof EventViewModel.ResultEvent.ErrorEvent) {
                    ((EditToolBarActivity)this.target).handleFrameResult(lastEvent);
                }
                return;
            }
        }
    }
}
