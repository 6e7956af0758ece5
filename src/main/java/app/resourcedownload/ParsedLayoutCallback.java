/*
 * Parse listener started by the last finishing LayoutItemDownloadCallback. It writes that
 * callback's shared guid set back under "layouts", then publishes the parsed list to
 * LocalLayoutStore.
 */
package app.resourcedownload;

import app.assets.SortedSetPrefs;
import floatimage.LayoutPathData;
import floatimage.LocalLayoutStore;
import app.layout.task.ParseLayoutDataTask;

import java.util.List;
import java.util.TreeSet;

public final class ParsedLayoutCallback implements ParseLayoutDataTask.LayoutListener {
    public final LayoutAssetResource.LayoutItemDownloadCallback itemCallback;

    public ParsedLayoutCallback(LayoutAssetResource.LayoutItemDownloadCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onStart() {
        LayoutAssetResource.logger.info("==> start parse server layouts");
    }

    @Override
    public void onParsed(List<LayoutPathData> layoutList) {
        LayoutAssetResource.logger.info("==> parse server layouts completed," + "downloaded layout size: " + itemCallback.guids.size());
        TreeSet<String> guids = itemCallback.guids;
        // An empty set is not written; a non-empty set is written even when every download failed,
        // in which case it holds only the guids read at load time.
        if (!guids.isEmpty()) {
            SortedSetPrefs.writeSet("layouts", guids);
        }
        LocalLayoutStore.getInstance().setServerLayoutList(layoutList);
    }
}
