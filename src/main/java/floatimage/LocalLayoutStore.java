/*
 * Holds collage layout path data from two sources and answers queries by picture count. Loading
 * starts when server layout items arrive in loadCallback. A non-empty list is parsed and handed
 * through parseCallback to setServerLayoutList. An empty list starts a local layout load reported
 * to a LayoutListener wrapping this store. Both filters read serverLayouts when it is non-empty
 * and localLayouts otherwise, and callers share one store through getInstance.
 */
package floatimage;

import androidx.annotation.Nullable;

import app.layout.task.LayoutLoadTask;
import app.layout.task.LocalLayoutLoadTask;
import app.layout.task.ParseLayoutDataTask;
import app.log2.Logger;
import app.task2.AsyncTaskRunner;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public final class LocalLayoutStore {

    public static final Logger LOG = new Logger("ServerLayoutExtraDataController");

    /**
     * Starts as an empty list; the filters fall back to it whenever serverLayouts is empty.
     */
    @Nullable
    public List<LayoutPathData> localLayouts = new ArrayList<>();

    /**
     * Replaced as a whole by setServerLayoutList, and takes priority in both filters once it has
     * entries.
     */
    @Nullable
    public List<LayoutPathData> serverLayouts = new ArrayList<>();

    public static volatile LocalLayoutStore instance = null;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built store, and the lock keeps two racing threads from each creating one.
     */
    public static LocalLayoutStore getInstance() {
        if (instance == null) {
            synchronized (LocalLayoutStore.class) {
                if (instance == null) {
                    instance = new LocalLayoutStore();
                }
            }
        }
        return instance;
    }


    public final LayoutLoadTask.LayoutCallback loadCallback = new LayoutLoadTask.LayoutCallback() {
        @Override
        public void onStart() {
            LOG.log("==> start load server layout data");
        }

        @Override
        public void onLoaded(List<LayoutDataItem> list) {
            // An empty server result falls back to local data, but the local load is skipped
            // whenever localLayouts already has entries.
            if (CollectionUtils2.isEmpty(list)) {
                LOG.log("==> server data is empty,start load local layout data");
                if (CollectionUtils2.isEmpty(localLayouts)) {
                    LocalLayoutLoadTask loadTask = new LocalLayoutLoadTask();
                    loadTask.listener = new LayoutListener(LocalLayoutStore.this);
                    AsyncTaskRunner.execute(loadTask);
                }
            } else {
                // Parsing is handed to AsyncTaskRunner, and its result comes back through
                // parseCallback.
                ParseLayoutDataTask parseTask = new ParseLayoutDataTask(list);
                parseTask.listener = parseCallback;
                AsyncTaskRunner.execute(parseTask);
            }
        }
    };
    public final ParseLayoutDataTask.LayoutListener parseCallback = new ParseLayoutDataTask.LayoutListener() {
        @Override
        public void onStart() {
            LOG.log("==> start parse server layout data");
        }

        @Override
        public void onParsed(List<LayoutPathData> list) {
            // An empty parse result leaves the previous server list in place, so the filters keep
            // using it, or local data if it was empty.
            if (!CollectionUtils2.isEmpty(list)) {
                setServerLayoutList(list);
            }
        }
    };

    /**
     * Stores the given list itself without copying, so later changes made through the caller's
     * reference show in the filters.
     */
    public final synchronized void setServerLayoutList(List<LayoutPathData> layoutList) {
        LOG.log("==> set server layout list,size:" + layoutList.size());
        serverLayouts = layoutList;
    }

    // 优先使用服务端数据；layout 类型按路径数量匹配，其他类型按图片数量匹配
    public final ArrayList filterByType(int types) {
        // For example, types 3 selects a "layout" entry with 3 paths and any other entry whose
        // picCount is 3; subt is compared ignoring case.
        List<LayoutPathData> layoutList = CollectionUtils2.isEmpty(serverLayouts) ? localLayouts : serverLayouts;

        ArrayList returnList = new ArrayList();
        if (!CollectionUtils2.isEmpty(layoutList)) {

            for (LayoutPathData datum : layoutList) {
                LayoutDataItem dataItem = datum.dataItem;
                // Entries without a data item cannot be classified by subt and are skipped.
                if (dataItem == null) {
                    continue;
                }
                if (dataItem.getSubt().equalsIgnoreCase("layout")) {
                    // Null paths count as -1, so such layout entries never match a non-negative
                    // types.
                    int size = datum.paths == null ? -1 : datum.paths.size();
                    if (types == size) {
                        returnList.add(datum);
                    }
                } else {
                    if (types == dataItem.picCount) {
                        returnList.add(datum);
                    }
                }
            }
        }
        return returnList;
    }

    public final ArrayList filterByCount(int layoutCount) {
        // Unlike filterByType, only entries whose subt is "layout" qualify, matched purely by path
        // count. Entries with a null dataItem are excluded, and null paths count as -1.
        List<LayoutPathData> layoutList = CollectionUtils2.isEmpty(serverLayouts) ? localLayouts : serverLayouts;

        ArrayList returnList = new ArrayList();
        if (!CollectionUtils2.isEmpty(layoutList)) {
            for (LayoutPathData layoutPathData : layoutList) {
                int size = layoutPathData.paths == null ? -1 : layoutPathData.paths.size();
                if (layoutCount == size && layoutPathData.dataItem != null
                        && layoutPathData.dataItem.getSubt().equalsIgnoreCase("layout")) {
                    returnList.add(layoutPathData);
                }
            }
        }
        return returnList;
    }
}
