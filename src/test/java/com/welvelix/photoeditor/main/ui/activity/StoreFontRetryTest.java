/*
 * Loads the store while a StoreServer runs, keeps its port, and closes the server before the font
 * download, so the first attempt fails with the failure toast. A second server then starts on the
 * same port for the retry. The retry must put font_plain in the fonts set and write a nonempty
 * font_plain.ttf. The same row holder is clicked for both attempts.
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import app.adapter.BaseNativeAdAdapter;
import app.adapter.FontCardAdapter;
import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import photo.saveresult.FontStoreFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** A font download that fails (server gone) leaves its row ready again; once the server is back, a retry lands. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreFontRetryTest {
    @Test
    public void failedFontDownloadCanBeRetried() throws Exception {
        StoreCenterActivity store;
        int port;
        try (StoreServer server = StoreServer.start()) {
            // The port is read from the server's url so the retry can reach the same address the
            // store loaded from.
            port = new URL(server.url).getPort();
            store = StoreServer.openStore();
        }
        store.viewPager.setCurrentItem(StoreCenterType.FONT.getPosition());
        FontStoreFragment page = (FontStoreFragment) store.fragments.get(StoreCenterType.FONT.getPosition());
        assertTrue("the font page listed nothing", StoreServer.await(() -> !page.pageByTag.isEmpty()));
        // The adapter is chosen by the tag of the font category on the current page; the search
        // keeps the last entry whose guid is font_plain and leaves -1 if there is none.
        FontCardAdapter adapter = (FontCardAdapter) page.pageByTag.get(
                ((FontStoreFragment.FontCategory) page.fontCategories.get(page.binding.vpFontPage.getCurrentItem())).tag);
        int position = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseNativeAdAdapter.ItemModel item = adapter.getItem(i);
            if (item instanceof FontCardAdapter.FontEntry && ((FontCardAdapter.FontEntry) item).fontItem.getGuid().equals("font_plain")) {
                position = i;
            }
        }

        ((FontCardAdapter.FontViewHolder) StoreServer.row(page.binding.vpFontPage, adapter, position)).downloadButton.performClick();
        String failed = store.getString(R.string.toast_download_failed);
        assertTrue("no failure shown", StoreServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // The row is fetched again after the failure; the test expects button state 1.
        FontCardAdapter.FontViewHolder row = (FontCardAdapter.FontViewHolder) StoreServer.row(page.binding.vpFontPage, adapter, position);
        assertEquals("the row still shows the download going on", 1, row.downloadButton.getState());

        // The retry clicks the same holder while the new server runs, and success is judged by the
        // saved set and the file length rather than by the row.
        try (StoreServer back = StoreServer.start(port)) {
            row.downloadButton.performClick();
            File font = new File(PathHelper.getDataDir(AssetsDirDataType.FONT), "font_plain.ttf");
            assertTrue("the retry did not land", StoreServer.await(() -> SortedSetPrefs.readSet("fonts").contains("font_plain")
                    && font.length() > 0));
        }
    }
}
