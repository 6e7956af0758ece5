package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.assets.PathHelper;
import photo.saveresult.StickerStoreFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The store, opened from the home screen, lists the sticker packs that the resource server serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreCenterListTest {
    @Test
    public void storeListsTheServersStickerPacks() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MainActivity home = Home.open();
            // The home screen fetches the resource lists when it opens.
            assertTrue(StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.STICKER).exists()));

            home.findViewById(R.id.bottom_store_container).performClick();
            StoreCenterActivity store = (StoreCenterActivity) Home.follow(StoreCenterActivity.class);
            store.viewPager.setCurrentItem(StoreCenterType.STICKER.getPosition());
            StickerStoreFragment page = (StickerStoreFragment) store.fragments.get(StoreCenterType.STICKER.getPosition());
            assertTrue(StoreServer.await(() -> page.pagerAdapter != null && !page.pagerAdapter.contents.isEmpty()));

            List<String> listed = new ArrayList<>();
            for (Object item : page.pagerAdapter.contents.get(0).photos) {
                listed.add(((SourceItem) item).getGuid());
            }
            assertEquals(List.of("sticker_hearts", "sticker_stars"), listed);
        }
    }
}
