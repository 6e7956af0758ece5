/*
 * Opens the store's background page against a StoreServer, finds the row for the background_pastel
 * group and presses its download button. The test then waits for two signs of success. The group's
 * id must appear in the backgrounds set read through SortedSetPrefs, and pastel_3.png must be
 * unpacked with content. Finally it fetches the row again and checks its button state.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.StoreCenterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.adapter.BaseNativeAdAdapter;
import app.adapter.StoreBackgroundAdapter;
import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import photo.saveresult.BackgroundStoreFragment;

/** The background store's row button downloads its group, which unpacks and shows as done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreBackgroundRowTest {
    @Test
    public void rowButtonDownloadsTheGroup() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StoreCenterActivity store = StoreServer.openStore();
            store.viewPager.setCurrentItem(StoreCenterType.BACKGROUND.getPosition());
            BackgroundStoreFragment page = (BackgroundStoreFragment) store.fragments.get(StoreCenterType.BACKGROUND.getPosition());
            // The page's adapters are filled asynchronously, so each link of the chain is checked
            // for null before the item count is read.
            assertTrue("the background page listed nothing", StoreServer.await(() -> page.storeAdapter != null
                    && page.storeAdapter.contentAdapters.get(page.viewPager.getCurrentItem()) != null
                    && page.storeAdapter.contentAdapters.get(page.viewPager.getCurrentItem()).getItemCount() > 0));
            StoreBackgroundAdapter adapter = page.storeAdapter.contentAdapters.get(page.viewPager.getCurrentItem());
            // Stays -1 if no group item has this guid; when several match, the loop keeps the last
            // one.
            int position = -1;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                BaseNativeAdAdapter.ItemModel item = adapter.getItem(i);
                if (item instanceof StoreBackgroundAdapter.BackgroundGroupItem
                        && ((StoreBackgroundAdapter.BackgroundGroupItem) item).backgroundGroup.getGuid().equals("background_pastel")) {
                    position = i;
                }
            }
            StoreBackgroundAdapter.BackgroundViewHolder row =
                    (StoreBackgroundAdapter.BackgroundViewHolder) StoreServer.row(page.viewPager, adapter, position);
            row.downloadButton.performClick();
            // The group unpacks into a folder named after its guid under the background data
            // directory.
            File unpacked = new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), "background_pastel");
            assertTrue("not downloaded", StoreServer.await(() -> SortedSetPrefs.readSet("backgrounds").contains("background_pastel")
                    && new File(unpacked, "pastel_3.png").length() > 0));
            // The row is fetched again after the download so its button reflects the rebound item;
            // the test expects state 4, which its message calls done.
            StoreBackgroundAdapter.BackgroundViewHolder shown =
                    (StoreBackgroundAdapter.BackgroundViewHolder) StoreServer.row(page.viewPager, adapter, position);
            assertEquals("the row does not show the group as done", 4, shown.downloadButton.getState());
        }
    }
}
