/*
 * Downloads the free sticker_hearts pack from a StoreServer's sticker page. The test waits until
 * the stickers set names the pack and heart_3.png is unpacked, then opens the editor. The editor's
 * sticker tool must list the group as DOWNLOADED. Every child path it gives must name a nonempty
 * file inside the unpacked folder, which ties the store's download to what the editor reads.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import app.adapter.StoreStickerAdapter;
import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import photo.saveresult.StickerStoreFragment;

/** A free sticker pack of the store downloads, unpacks, and is then offered by the editor's sticker tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreDownloadTest {
    @Test
    public void freePackDownloadsUnpacksAndShowsInTheEditor() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StickerStoreFragment page = StoreServer.openStickerPage();
            StoreStickerAdapter.StickerViewHolder row = StoreServer.row(page, "sticker_hearts");
            row.downloadButton.performClick();
            File unpacked = new File(PathHelper.getDataDir(AssetsDirDataType.STICKER), "sticker_hearts");
            assertTrue("not downloaded", StoreServer.await(() -> SortedSetPrefs.readSet("stickers").contains("sticker_hearts")
                    && new File(unpacked, "heart_3.png").exists()));

            // The editor is opened inside the try block, while the server still runs.
            MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
            StickerItemGroup offered = null;
            // Keeps the last group whose guid matches; if none matches, offered stays null and the
            // next assert reports it.
            for (StickerItemGroup group : editor.selectedSticker.titleAdapter.groups) {
                if (group.getGuid().equals("sticker_hearts")) {
                    offered = group;
                }
            }
            assertNotNull("the editor's sticker tool does not offer the pack", offered);
            assertEquals(DownloadState.DOWNLOADED, offered.getDownloadState());
            for (String child : offered.getStickerChildPaths()) {
                assertTrue(child, new File(unpacked, child).length() > 0);
            }
        }
    }
}
