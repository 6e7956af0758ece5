package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.assets.PathHelper;
import poster2.SelectedPosterHolder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Issue 7: a poster template of the resource server, chosen in the poster center, takes two photos and save writes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerPosterSaveTest {
    @Test
    public void serverPosterTakesPhotosAndSaves() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MainActivity home = Home.open();
            assertTrue(StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.POSTER).exists()));
            home.findViewById(R.id.view_poster_container).performClick();
            PosterCenterActivity<?> center = (PosterCenterActivity<?>) Home.follow(PosterCenterActivity.class);
            assertTrue("no poster group", StoreServer.await(() -> center.pagerAdapter.getCount() > 0));
            RecyclerView[] lists = new RecyclerView[1];
            assertTrue("no poster listed", StoreServer.await(() -> (lists[0] = center.findViewById(R.id.poster_fragment_recycler_view)) != null
                    && lists[0].findViewHolderForAdapterPosition(0) != null));
            RecyclerView list = lists[0];

            // The first tap downloads the template, the second opens it in the poster maker.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            PosterItem poster = center.selectedPosterItem;
            assertEquals("poster_duo", poster.guid);
            assertTrue("not downloaded", StoreServer.await(() -> poster.downloadState == DownloadState.DOWNLOADED));
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // A free user first sees the pro page; back from it, the poster center opens the poster.
            assertEquals(ProLicenseUpgradeActivity.class.getName(),
                    shadowOf(center.getApplication()).getNextStartedActivity().getComponent().getClassName());
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(center);
            MakerPosterActivity empty = (MakerPosterActivity) Home.follow(MakerPosterActivity.class);
            assertEquals(2, empty.posterView.photoViewMap.size());
            assertEquals(poster, SelectedPosterHolder.getInstance().poster);

            // A tap on a slot opens the picker; the two photos come back as the picker sends them.
            MakerPosterActivity maker = Robolectric.buildActivity(MakerPosterActivity.class,
                    MakerPhotos.intent(MakerPosterActivity.class, MakerPhotos.write(2))).setup().get();
            MakerPhotos.waitFor(() -> maker.posterView.photoViewMap.size() == 2
                    && maker.posterView.photoViewMap.values().stream().noneMatch(slot -> slot.locked));
            maker.findViewById(R.id.tv_right_save).performClick();
            MakerPhotos.waitFor(() -> maker.savedResultPath != null);
            assertNotNull("no poster saved", maker.savedResultPath);
            Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
            assertTrue("saved poster lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
        }
    }
}
