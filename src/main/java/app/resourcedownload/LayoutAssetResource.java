/*
 * Refreshes the full layout list, then fetches any layout items that need downloading. onDue
 * downloads "all_layouts" into a temporary named tree file and copies it to the permanent one.
 * After a successful copy it starts a LayoutLoadTask whose results go to LayoutListCallback, posts
 * a LayoutUpdatedEvent and stores the refresh time. LayoutListCallback filters the loaded items
 * against the guid set saved under "layouts" and hands each one that needs downloading to
 * MaterialDownloader with a LayoutItemDownloadCallback. Those callbacks share a total, a counter
 * and the guid set. When the last one finishes, it parses the full list for ParsedLayoutCallback;
 * if nothing needed downloading, the list is parsed for NoUpdateLayoutCallback.
 */
package app.resourcedownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutType;

import java.io.File;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import app.api.ApiClient;
import app.api.MaterialDownloader;
import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import app.effects.callbacks.ModePredicate;
import app.event.banner.LayoutUpdatedEvent;
import org.greenrobot.eventbus.EventBus;
import floatimage.LocalLayoutStore;
import app.layout.task.LayoutLoadTask;
import app.layout.task.ParseLayoutDataTask;
import app.log2.Logger;
import app.magicbg.ItemFilter;
import app.net.DownloadCallback;
import app.task2.AsyncTaskRunner;
import app.task3.AssetResourceType;

public final class LayoutAssetResource extends AssetResourceType {

    public static final Logger logger = Logger.getLogger(LayoutAssetResource.class);
    /**
     * One callback instance serves every load this resource starts; it holds no state of its own.
     */
    public final LayoutListCallback listCallback = new LayoutListCallback();

    @Override
    public final void onDue() {
        logger.info("==> start download layout resource");
        ApiClient apiClient = ApiClient.getInstance();

        // The file name is ALL_LAYOUTS in lower case, and onSuccess builds the same name to find
        // both the temporary and the permanent file.
        String destFilePath = PathHelper.getTempNamedTreeFile(AssetsDirDataType.LAYOUT, LayoutType.ALL_LAYOUTS.name().toLowerCase()).getAbsolutePath();

        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFailure(OkHttpException e) {
                logger.info("download layout failed ==> " + e);
            }

            @Override
            public void onSuccess(Object result) {
                logger.info("download layout success ==> " + ((File) result).getAbsolutePath());

                // The permanent named file is only replaced when this copy returns true, and every
                // follow-up step below depends on that.
                boolean writeSuccess = DensityUtils.copyValidJson(
                        PathHelper.getTempNamedTreeFile(AssetsDirDataType.LAYOUT, LayoutType.ALL_LAYOUTS.name().toLowerCase()),
                        PathHelper.getNamedTreeFile(AssetsDirDataType.LAYOUT, LayoutType.ALL_LAYOUTS.name().toLowerCase()));
                if (writeSuccess) {
                    LocalLayoutStore.getInstance();
                    // The load task is started only after the copy, so it reads the newly written
                    // list; its results arrive in listCallback.onLoaded.
                    LayoutLoadTask loadTask = new LayoutLoadTask();
                    loadTask.listener = listCallback;
                    AsyncTaskRunner.execute(loadTask, new Void[0]);
                    EventBus.getDefault().post(new LayoutUpdatedEvent());
                    Context context = LayoutAssetResource.this.context;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (editor != null) {
                        // The key is set only after a successful copy, not after item downloads
                        // finish, so failed item downloads do not move the stored time back.
                        editor.putLong("last_update_irregular_layout_source_time", currentTimeMillis);
                        editor.apply();
                    }
                }
            }
        };
        // Same request shape as the other static resources: base URL, the "all_layouts" segment,
        // then the common parameters.
        Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon().appendEncodedPath("all_layouts");
        apiClient.appendCommonParams(builder);
        ApiClient.enqueueDownload(callback, builder.build().toString(), destFilePath);
    }

    @Override
    public final long getLastRunTime() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        return sharedPreferences != null ? sharedPreferences.getLong("last_update_irregular_layout_source_time", 0L) : 0L;
    }

    /**
     * Receives the loaded layout list and decides between downloading items and parsing straight
     * away.
     */
    public static final class LayoutListCallback implements LayoutLoadTask.LayoutCallback {

        @Override
        public void onStart() {
            logger.info("==> start load server layouts");
        }

        @Override
        public void onLoaded(List<LayoutDataItem> layoutDataItemList) {
            logger.info("begin to check and download layout items if needed, layoutDataItemList size: " + layoutDataItemList.size());
            // First pass: only items accepted by ItemFilter(1) are considered for download. The
            // full, unfiltered list is still the one parsed later.
            List<LayoutDataItem> targetLayoutDataItems = (List<LayoutDataItem>) layoutDataItemList
                    .stream()
                    .filter(new ItemFilter(1))
                    .collect(Collectors.toList());
            // guids is the live set that the item callbacks add to and that ParsedLayoutCallback
            // later writes back under the same key.
            TreeSet<String> guids = SortedSetPrefs.readSet("layouts");
            // A copied list, so guids added by successful downloads do not change what the
            // predicate below compares against.
            List<String> localLayoutDataItemGuids = guids.stream().collect(Collectors.toList());
            // Second pass: ModePredicate compares each remaining item with the stored guids and
            // keeps the ones to download.
            List<LayoutDataItem> updateLayoutInfos = (List<LayoutDataItem>) targetLayoutDataItems
                    .stream()
                    .filter(new ModePredicate(localLayoutDataItemGuids, 1))
                    .collect(Collectors.toList());
            int downloadSize = updateLayoutInfos.size();
            logger.info("==> layout update data size: " + downloadSize);
            // Example: 3 items to download, 2 succeed and 1 fails. The shared counter goes 1, 2,
            // 3, and the callback that brings it to 3 starts the parse, with 2 new guids added to
            // the set.
            if (downloadSize > 0) {
                AtomicInteger finished = new AtomicInteger(0);
                for (int idx = 0; idx < downloadSize; idx++) {
                    LayoutDataItem info = updateLayoutInfos.get(idx);
                    if (info != null) {
                        MaterialDownloader.getInstance();
                        // Each item gets the same total, full list, guid set and finish counter
                        // as the others.
                        MaterialDownloader.downloadLayout(
                                info,
                                new LayoutItemDownloadCallback(downloadSize, info, layoutDataItemList, guids, finished));
                    }
                }
            } else {
                // No downloads are needed, so the full list is parsed at once and the guid set is
                // not written back.
                ParseLayoutDataTask parseTask = new ParseLayoutDataTask(layoutDataItemList);
                parseTask.listener = new NoUpdateLayoutCallback();
                AsyncTaskRunner.execute(parseTask, new Void[0]);
            }
        }
    }

    /**
     * Per-item download listener. The listener whose item finishes last starts parsing.
     */
    public final static class LayoutItemDownloadCallback implements MaterialDownloader.MaterialDownloadListener {

        /**
         * Number of items sent to MaterialDownloader; the counter must reach exactly this value
         * before parsing starts.
         */
        public final int total;
        public final LayoutDataItem item;
        /**
         * The full loaded list, not only the items being downloaded, so the parse covers every
         * layout.
         */
        public final List<LayoutDataItem> layoutList;
        /**
         * Shared by all callbacks of one load; each successful item adds its guid here.
         */
        public final TreeSet<String> guids;
        /**
         * Shared finish counter; incrementAndGet gives each finishing callback a distinct value,
         * so only one of them sees the value equal to total.
         */
        public final AtomicInteger finished;

        public LayoutItemDownloadCallback(int total,
                                          LayoutDataItem item,
                                          List<LayoutDataItem> layoutList,
                                          TreeSet<String> guids,
                                          AtomicInteger finished) {
            this.finished = finished;
            this.total = total;
            this.item = item;
            this.layoutList = layoutList;
            this.guids = guids;
        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onFailure() {
            // A failed item is logged and counted as finished, and its guid is not added to the set.
            logger.info("==> download layout failed: " + item.getGuid());
            onItemFinished();
        }

        private void onItemFinished() {
            // The callback of the last finished item starts parsing the whole list
            if (finished.incrementAndGet() == total) {
                ParseLayoutDataTask parseTask = new ParseLayoutDataTask(layoutList);
                parseTask.listener = new ParsedLayoutCallback(this);
                AsyncTaskRunner.execute(parseTask, new Void[0]);
            }
        }

        @Override
        public void onSuccess() {
            // The item is marked DOWNLOADED and its guid recorded before counting, so the parse
            // started by the last finisher sees this item's final state.
            item.setDownloadState(DownloadState.DOWNLOADED);
            guids.add(item.getGuid());
            onItemFinished();
        }
    }
}
