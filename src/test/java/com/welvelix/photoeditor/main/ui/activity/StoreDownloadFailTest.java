/*
 * Opens the sticker page while a StoreServer runs, then closes the server. Pressing download on
 * the sticker_hearts row afterwards therefore has nothing to reach. The test waits for the
 * failed-download toast, then checks the item's state, the data directory and the row's button
 * state.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.adapter.StoreStickerAdapter;
import app.assets.PathHelper;
import photo.saveresult.StickerStoreFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** A download that fails (the server went away after the list came) shows the store's failure toast. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreDownloadFailTest {
    @Test
    public void failedDownloadShowsTheErrorAndStaysUndownloaded() throws Exception {
        StickerStoreFragment page;
        // The try block ends right after the page opens, so the list is loaded but every later
        // request finds no server.
        try (StoreServer server = StoreServer.start()) {
            page = StoreServer.openStickerPage();
        }
        StoreStickerAdapter.StickerViewHolder row = StoreServer.row(page, "sticker_hearts");
        row.downloadButton.performClick();
        String failed = page.getString(R.string.toast_download_failed);
        assertTrue("no failure shown", StoreServer.await(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        StoreStickerAdapter adapter = page.pagerAdapter.pageViews.get(page.viewPager.getCurrentItem());
        StoreStickerAdapter.StickerViewHolder shown = StoreServer.row(page, "sticker_hearts");
        // The item is looked up by the refreshed holder's binding position in the current page's
        // adapter and must stay UN_DOWNLOAD, with no folder created.
        assertEquals(DownloadState.UN_DOWNLOAD,
                ((StoreStickerAdapter.StickerItemData) adapter.getItem(shown.getBindingAdapterPosition())).item.getDownloadState());
        assertFalse(new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), "sticker_hearts").exists());
        assertEquals("the row still shows the download going on", 1, shown.downloadButton.getState());
    }
}
