/*
 * Handles two buttons of the resource search screen by action code: 0 opens store feedback, and
 * any other value starts fetching the selected online images. The fetch path logs how many images
 * were picked and shows a download dialog that cannot be cancelled. It resets the shared resource
 * cache with the selected items and the activity's result listener. It then marks files already on
 * disk as ready, and enqueues the rest through the API client with a callback holding the
 * activity, the item and the cache.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.main.utils.FeedbackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.max.DispatchCallback;
import app.dialog3.DownloadDialog;
import app.api.ApiClient;
import app.assets.PathHelper;
import app.assets.ResourceCache;
import app.assets.ResourceDownloadCallback;
import app.data.model.ImageSearchItemData;
import tracking.EventTracker;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final ResourceSearchActivity activity;

    public SearchClickListener(ResourceSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int DEFAULT_SEARCH_TYPE = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                FeedbackHelper.openFeedback(activity, "Store");
                break;
            default:
                int DEFAULT_SEARCH_TYPE2 = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                EventTracker eventTracker = EventTracker.getInstance();
                CopyOnWriteArrayList selectedList = activity.selectedItems;
                eventTracker.trackEvent("CLK_NextOnlineIMG", Collections.singletonMap("pic_num", selectedList.size()));
                DownloadDialog downloadDialog = new DownloadDialog();
                // Making the dialog non-cancelable keeps the user from dismissing it with back
                // while files are fetched.
                downloadDialog.setCancelable(false);
                activity.loadingDialog = downloadDialog;
                downloadDialog.showSafely(activity, "downloadDialog");
                activity.loadingDialog.listener = new DispatchCallback(activity, 29);
                ResourceCache downloader = ResourceCache.getInstance();
                ResourceCache.ResultListener downloadListener = activity.downloadCallback;
                ArrayList downloadItems = downloader.all;
                // The cache is a single shared instance, so its lists are cleared and its stopped
                // flag reset before each run. Otherwise items from an earlier batch would remain.
                downloadItems.clear();
                downloadItems.addAll(selectedList);
                downloader.failed.clear();
                downloader.ready.clear();
                downloader.listener = downloadListener;
                downloader.stopped = false;
                // Images already complete on disk count as finished; the rest are downloaded in the background.
                for (ImageSearchItemData item : (ArrayList<ImageSearchItemData>) downloadItems) {
                    // A file counts as complete only if it exists and its length reaches the
                    // expected size. For example, a file at 40000 of 50000 bytes is downloaded
                    // again.
                    if (PathHelper.getOnlineImageFile(item.imageId).exists()
                            && PathHelper.getOnlineImageFile(item.imageId).length() >= item.imageSize) {
                        synchronized (downloader) {
                            downloader.ready.add(item);
                        }
                        // Completion is checked after each ready item, so a batch that is fully on
                        // disk can finish without any enqueued download.
                        downloader.notifyIfComplete(activity);
                        continue;
                    }
                    ApiClient.enqueueDownload(new ResourceDownloadCallback(activity, item, downloader), item.imageUrl, PathHelper.getOnlineImageFile(item.imageId).getAbsolutePath());
                }
                break;
        }
    }
}
