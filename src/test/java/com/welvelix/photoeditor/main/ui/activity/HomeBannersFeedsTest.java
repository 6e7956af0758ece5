/*
 * Starts the local StoreServer, opens MainActivity through Home.open, and polls with
 * StoreServer.await until the banner row and the feature list are laid out with children. It
 * checks the banner types in order and the first feed, then waits for the poster and sticker tree
 * files, recreates the activity, and reads the group rows from the new instance. Clicking a poster
 * cover must open PosterCenterActivity on that poster's details dialog, and clicking a sticker
 * cover must open StoreCenterPreviewActivity on the pack's title; both are followed through
 * Home.follow.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.adapter.RecommendFeedsAdapter;
import app.adapter.PosterDetailDialog;
import app.assets.PathHelper;
import banner.BannerItem;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** With the resource server running, the home screen's banner row and feature list show what it serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBannersFeedsTest {
    @Test
    public void bannersAndFeedsShow() throws Exception {
        // try-with-resources closes the server when the test ends, including when an assertion
        // fails.
        try (StoreServer server = StoreServer.start()) {
            MainActivity home = Home.open();
            RecyclerView banners = home.findViewById(R.id.rv_banner_feature);
            RecyclerView feeds = home.findViewById(R.id.rv_feature);
            // Height and child count together mean the row was laid out and bound, not just
            // created.
            assertTrue("the banner row stays empty", StoreServer.await(() -> banners.getHeight() > 0 && banners.getChildCount() > 0));
            List<BannerType> shown = new ArrayList<>();
            for (BannerItem item : home.bannerAdapter.banners) {
                shown.add(item.bannerType);
            }
            // Exact order and content: an extra or reordered banner fails.
            assertEquals(List.of(BannerType.CUTOUT, BannerType.FOTOWEB, BannerType.STICKER, BannerType.BACKGROUND), shown);

            assertTrue("the feature list stays empty", StoreServer.await(() -> home.posterAdapter.getItemCount() > 0));
            // The list has room on this host's small screen, below the banners and entries.
            assertTrue("the feature list has no room", StoreServer.await(() -> feeds.getHeight() > 0 && feeds.getChildCount() > 0));
            RecyclerView.ViewHolder first = feeds.findViewHolderForAdapterPosition(0);
            assertTrue(first instanceof RecommendFeedsAdapter.SingleFeedViewHolder);
            assertEquals("Duo", ((RecommendFeedsAdapter.SingleFeedViewHolder) first).titleView.getText().toString());

            // Below it, the group rows: the Story posters and the love stickers, each by its cover. On a first
            // start the store's lists come after the feed, so the rows fill once the screen is made again (the phone turned).
            assertTrue(StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.POSTER).exists()
                    && PathHelper.getTreeFile(AssetsDirDataType.STICKER).exists()));
            // recreate makes a new instance; the idle runs it through to resumed.
            home.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            // After recreate the old activity reference is stale, so the resumed MainActivity is
            // looked up and used from here on.
            MainActivity again = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                    .stream().filter(activity -> activity instanceof MainActivity).findFirst().get();
            RecyclerView turned = again.findViewById(R.id.rv_feature);
            assertTrue("the feature list stays empty", StoreServer.await(() -> turned.getChildCount() > 0));
            RecommendFeedsAdapter.PosterHolder posters = (RecommendFeedsAdapter.PosterHolder) StoreServer.row(turned, again.posterAdapter, 1);
            assertEquals("Story", posters.tagView.getText().toString());
            assertEquals("Stories", posters.titleView.getText().toString());
            // Only one pixel of each is compared, the drawn cover's centre against the served
            // image's top-left pixel, so the two match only for a cover of one flat colour.
            assertTrue("the poster row shows no covers", StoreServer.await(() -> posters.recyclerView.getChildCount() == 2
                    && drawn(posters.recyclerView.getChildAt(1)) == served(server, "thumb/poster_solo_big.png")));
            RecommendFeedsAdapter.PosterHolder stickers = (RecommendFeedsAdapter.PosterHolder) StoreServer.row(turned, again.posterAdapter, 2);
            assertEquals("Love stickers", stickers.titleView.getText().toString());
            assertTrue("the sticker row shows no cover", StoreServer.await(() -> stickers.recyclerView.getChildCount() == 1
                    && drawn(stickers.recyclerView.getChildAt(0)) == served(server, "thumb/sticker_hearts_big.png")));

            // A poster opens the poster center on its details; a sticker pack, the store's preview of it.
            posters.recyclerView.getChildAt(1).performClick();
            // Home.follow yields the activity the click started; its fragment manager is kept for
            // the dialog lookup.
            FragmentManager fragments = ((PosterCenterActivity<?>) Home.follow(PosterCenterActivity.class)).getSupportFragmentManager();
            assertTrue("no poster details", StoreServer.await(
                    () -> fragments.findFragmentByTag("ShowPosterItemDetailsDialogFragment") != null));
            // The dialog found by its tag must hold the clicked poster's guid.
            assertEquals("poster_solo",
                    ((PosterDetailDialog) fragments.findFragmentByTag("ShowPosterItemDetailsDialogFragment")).posterItem.guid);
            stickers.recyclerView.getChildAt(0).performClick();
            StoreCenterPreviewActivity preview = (StoreCenterPreviewActivity) Home.follow(StoreCenterPreviewActivity.class);
            assertEquals("Hearts", ((TextView) preview.findViewById(R.id.iv_store_center_preview_title)).getText().toString());
        }
    }

    /** The colour at the middle of the view as drawn. */
    private static int drawn(View view) {
        // render draws the view at its current size, so the view must already be laid out.
        return EditorTextToolTest.render(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** The colour of the picture that the server serves at path under its files. */
    private static int served(StoreServer server, String path) {
        // The URL is the server's base url, then files/, then the path.
        try (InputStream in = new URL(server.url + "files/" + path).openStream()) {
            return BitmapFactory.decodeStream(in).getPixel(0, 0);
        } catch (IOException e) {
            // The checked IOException becomes an AssertionError, so served can be called inside
            // the await lambdas without declaring it.
            throw new AssertionError(e);
        }
    }
}
