/*
 * Opens the sticker page against a StoreServer and checks the sticker_stars row, which the
 * server's list marks as locked. The row's pro flag must be visible. Pressing download must add
 * the reward video dialog to the store's fragments. It must also leave the item UN_DOWNLOAD, with
 * no folder in the sticker data directory.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import app.adapter.StoreStickerAdapter;
import app.assets.PathHelper;
import photo.saveresult.StickerStoreFragment;

/**
 * A pack that the server's list marks as locked (pro) shows the pro flag in the store's list; its
 * download button asks for an unlock instead, and a free account gets nothing downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreProLockTest {
    @Test
    public void lockedPackStaysLockedForAFreeAccount() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StickerStoreFragment page = StoreServer.openStickerPage();
            StoreStickerAdapter.StickerViewHolder row = StoreServer.row(page, "sticker_stars");
            assertEquals(View.VISIBLE, row.proFlagView.getVisibility());

            row.downloadButton.performClick();
            // Five seconds of simulated time let the posted work from the click show the dialog
            // before it is looked up by tag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            StoreCenterActivity store = (StoreCenterActivity) page.getActivity();
            // The dialog is looked up in the fragment manager of the store activity that hosts the
            // page.
            assertNotNull("no unlock offered", store.getSupportFragmentManager().findFragmentByTag("AskUserToViewRewardVideoDialogFragment"));
            StoreStickerAdapter adapter = page.pagerAdapter.pageViews.get(page.viewPager.getCurrentItem());
            // The item's state is read through the row's binding position in the current page's
            // adapter.
            assertEquals(DownloadState.UN_DOWNLOAD,
                    ((StoreStickerAdapter.StickerItemData) adapter.getItem(row.getBindingAdapterPosition())).item.getDownloadState());
            assertFalse(new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), "sticker_stars").exists());
        }
    }
}
