/*
 * Handles the choice of an online backdrop on the change-background screen. It stores the item on
 * the activity and moves the selector to the item's category and place. It shows or hides the pro
 * flag, then either loads the backdrop file from disk or starts a download. It reads and writes
 * the activity's backdropCategories list and currentBackdropItem field. The download path hands
 * the activity and item to BackdropDownloadCallback.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import java.io.File;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import app.api.ApiClient;
import app.backdrop.BackdropCategoriesData;
import app.backdrop.BackdropItem;
import app.callbacks.ItemMatchPredicate;
import app.purchase.ProStatusChecker;
import app.assets.PathHelper;

public final class BackgroundItemSelectConsumer implements Consumer {

    public final ChangeBackgroundActivity activity;
    public final ChangeBgItemSelectorViewModel viewModel;

    public BackgroundItemSelectConsumer(ChangeBackgroundActivity changebgactivity, ChangeBgItemSelectorViewModel viewModel) {
        this.activity = changebgactivity;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object item) {
        // The argument is cast without a check, so only BackdropItem values may be passed; any
        // other type throws ClassCastException.
        BackdropItem backdrop = (BackdropItem) item;
        ChangeBackgroundActivity activity = this.activity;
        // This must be set before the pro check below, which reads currentBackdropItem from the
        // activity rather than the local backdrop.
        activity.currentBackdropItem = backdrop;
        List<BackdropCategoriesData> categories = activity.backdropCategories;
        // Takes the first category accepted by ItemMatchPredicate built with this item and 3; when
        // no category matches, the selector stays where it is.
        Optional<BackdropCategoriesData> optional3 = categories.stream().filter(new ItemMatchPredicate(backdrop, 3)).findFirst();
        if (optional3.isPresent()) {
            Optional<BackdropCategoriesData> optional2 = optional3;
            Consumer consumer = new ChangeBgPageConsumer(activity, backdrop, this.viewModel);
            optional2.ifPresent(consumer);
        }
        // The pro flag shows only when the item is locked and pro status is not active; unlocked
        // items always hide it.
        if (activity.currentBackdropItem.locked && !ProStatusChecker.getInstance(activity).isProActive())
            activity.binding.ivProFlag.setVisibility(View.VISIBLE);
        else activity.binding.ivProFlag.setVisibility(View.GONE);

        File file = PathHelper.getBackdropImageFile(backdrop.guid);
        // An existing file is used directly, so no request is made and the state is forced to
        // DOWNLOADED before the image loads from its absolute path.
        if (file.exists()) {
            ChangeBackgroundActivity.LOG.debug("file.exists");
            activity.onActionFinished();
            // 更新状态显示为“已下载”
            backdrop.downloadState = DownloadState.DOWNLOADED;
            activity.loadBackgroundFromPath(file.getAbsolutePath(), false);
        } else {
            DownloadState downloadstate1 = backdrop.downloadState;
            DownloadState downloadstate3 = DownloadState.DOWNLOADING;
            // The state is set to DOWNLOADING before the request starts, so a second tap on the
            // same item while it is loading starts no second download.
            if (downloadstate1 != downloadstate3) {
                backdrop.downloadState = downloadstate3;
                ApiClient apiclient = ApiClient.getInstance();
                BackdropDownloadCallback backdropdownloadcallback = new BackdropDownloadCallback(activity, backdrop);
                // This call only fails with NullPointerException on a null instance; the download
                // itself goes through a static method.
                apiclient.getClass();
                ApiClient.downloadTempImage(backdrop.baseUrl, backdrop.guid, backdrop.originalUrl, backdropdownloadcallback);
            }
        }
    }

}
