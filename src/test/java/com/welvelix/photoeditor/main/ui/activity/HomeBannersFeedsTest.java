package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PosterAdapter;
import banner.BannerItem;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** With the resource server running, the home screen's banner row and feature list show what it serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBannersFeedsTest {
    @Test
    public void bannersAndFeedsShow() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MainActivity home = Home.open();
            RecyclerView banners = home.findViewById(R.id.rv_banner_feature);
            RecyclerView feeds = home.findViewById(R.id.rv_feature);
            assertTrue("the banner row stays empty", StoreServer.await(() -> banners.getHeight() > 0 && banners.getChildCount() > 0));
            List<BannerType> shown = new ArrayList<>();
            for (BannerItem item : home.bannerAdapter.banners) {
                shown.add(item.bannerType);
            }
            assertEquals(List.of(BannerType.CUTOUT, BannerType.FOTOWEB, BannerType.STICKER, BannerType.BACKGROUND), shown);

            assertTrue("the feature list stays empty", StoreServer.await(() -> home.posterAdapter.getItemCount() > 0));
            // The list has room on this host's small screen, below the banners and entries.
            assertTrue("the feature list has no room", StoreServer.await(() -> feeds.getHeight() > 0 && feeds.getChildCount() > 0));
            RecyclerView.ViewHolder first = feeds.findViewHolderForAdapterPosition(0);
            assertTrue(first instanceof PosterAdapter.SingleFeedViewHolder);
            assertEquals("Duo", ((PosterAdapter.SingleFeedViewHolder) first).titleView.getText().toString());
        }
    }
}
