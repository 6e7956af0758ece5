package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import photo.saveresult.StickerStoreFragment;

/** The store, opened from the home screen, lists the sticker packs that the resource server serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreCenterListTest {
    @Test
    public void storeListsTheServersStickerPacks() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StickerStoreFragment page = StoreServer.openStickerPage();
            List<String> listed = new ArrayList<>();
            for (Object item : page.pagerAdapter.contents.get(0).photos) {
                listed.add(((SourceItem) item).getGuid());
            }
            assertEquals(List.of("sticker_hearts", "sticker_stars"), listed);
        }
    }
}
