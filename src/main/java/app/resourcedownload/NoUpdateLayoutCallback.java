/*
 * Parse listener for the case where no layout items needed downloading; it publishes the parsed
 * list without changing the stored guid set.
 */
package app.resourcedownload;

import floatimage.LayoutPathData;
import floatimage.LocalLayoutStore;
import app.layout.task.ParseLayoutDataTask;

import java.util.List;

public final class NoUpdateLayoutCallback
implements ParseLayoutDataTask.LayoutListener {
    @Override
    public final void onStart() {
        LayoutAssetResource.logger.info("==> start parse server layouts");
    }

    @Override
    public final void onParsed(List<LayoutPathData> list) {
        LayoutAssetResource.logger.info("==> layout list no update data");
        // The parsed list replaces the store's server layout list directly.
        LocalLayoutStore.getInstance().setServerLayoutList(list);
    }
}
