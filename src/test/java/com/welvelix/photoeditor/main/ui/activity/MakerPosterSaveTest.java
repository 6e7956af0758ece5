/*
 * Runs the poster flow against StoreServer. Once the poster tree file exists, home opens the
 * poster center. There the first template is downloaded and then opened, past the pro page, in
 * MakerPosterActivity. The maker's two slots are tapped in reverse order, and each time the picker
 * sends one photo back through a CLEAR_TOP and SINGLE_TOP intent, delivered with
 * callActivityOnNewIntent. A slot counts as filled once its locked flag clears. Save must then
 * write a file that shows both the red and the blue photo. The server is closed by
 * try-with-resources even when an assertion fails.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;
import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.model.PosterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

import app.assets.PathHelper;
import poster2.SelectedPosterHolder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** A poster template of the resource server, chosen in the poster center, takes a photo in each slot tapped and save writes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerPosterSaveTest {
    @Test
    public void serverPosterTakesPhotosAndSaves() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MainActivity home = Home.open();
            // The poster center is opened only once the tree file is on disk, so it has groups to
            // load.
            assertTrue(StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.POSTER).exists()));
            home.findViewById(R.id.view_poster_container).performClick();
            PosterCenterActivity<?> center = (PosterCenterActivity<?>) Home.follow(PosterCenterActivity.class);
            assertTrue("no poster group", StoreServer.await(() -> center.pagerAdapter.getCount() > 0));
            // The one-element array lets the lambda hand the found list back, since a lambda can
            // only capture effectively final locals.
            RecyclerView[] lists = new RecyclerView[1];
            assertTrue("no poster listed", StoreServer.await(() -> (lists[0] = center.findViewById(R.id.poster_fragment_recycler_view)) != null
                    && lists[0].findViewHolderForAdapterPosition(0) != null));
            RecyclerView list = lists[0];

            // The first tap downloads the template, the second opens it in the poster maker.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            PosterItem poster = center.selectedPosterItem;
            // The server's first template must be poster_duo, the two-slot poster used below.
            assertEquals("poster_duo", poster.guid);
            assertTrue("not downloaded", StoreServer.await(() -> poster.downloadState == DownloadState.DOWNLOADED));
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // A free user first sees the pro page; back from it, the poster center opens the poster.
            assertEquals(ProLicenseUpgradeActivity.class.getName(),
                    shadowOf(center.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // Resuming the center plays the return from the pro page, after which the center
            // starts the poster maker.
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(center);
            MakerPosterActivity maker = (MakerPosterActivity) Home.follow(MakerPosterActivity.class);
            // There must be two slots, one for each photo written below.
            assertEquals(2, maker.posterView.photoViewMap.size());
            // The shared holder and the center must hold the very same PosterItem.
            assertEquals(poster, SelectedPosterHolder.getInstance().poster);

            // Each slot tapped (the second first) opens the picker; its photo comes back to this maker, into that slot.
            ArrayList<Photo> photos = MakerPhotos.write(2);
            // Slot 1 is filled before slot 0, so a photo placed in the first empty slot instead of
            // the tapped one shows up as a failure.
            int[] slots = {1, 0};
            for (int i = 0; i < 2; i++) {
                BasePosterItem slot = maker.posterView.photoViewMap.get(slots[i]);
                // The screen is drawn (as the display does), which places the slots' outlines.
                View screen = maker.getWindow().getDecorView();
                // Draws once into a throwaway bitmap of the screen's size. Before that draw
                // borderPath has no bounds, and the touch would land at 0,0 instead of the slot.
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
                RectF bounds = new RectF();
                slot.borderPath.computeBounds(bounds, true);
                long time = SystemClock.uptimeMillis();
                // A down and an up at the centre of the slot's outline, 50 ms apart, make a tap
                // that the slot handles itself.
                slot.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
                slot.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
                // One second of looper time lets the tap's handling start the picker.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Round 0 sends photo1 (blue) to slot 1, and round 1 sends photo0 (red) to slot 0.
                // pick gets a null next screen, so the test reads the started intent itself.
                PhotosSelectorActivity picker = (PhotosSelectorActivity) MakerPhotos.pick(new ArrayList<>(photos.subList(i, i + 1)), null);
                // The limit must equal the slots still empty: 2 before the first round, 1 before
                // the second.
                assertEquals("picker limit: the empty slots", 2 - i, picker.maxSelectCount);
                Intent back = shadowOf(center.getApplication()).getNextStartedActivity();
                assertEquals(MakerPosterActivity.class.getName(), back.getComponent().getClassName());
                int toMaker = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                // Masking checks that both flags are set and ignores any others.
                assertEquals("the photos go to the maker that is open", toMaker, back.getFlags() & toMaker);
                // The intent is delivered to the maker that is already open, as a SINGLE_TOP start
                // does on a device.
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(maker, back);
                int filled = i + 1;
                // filled is 1 after the first round and 2 after the second. waitFor's result is
                // not asserted here; the locked check that follows catches a slot left empty.
                MakerPhotos.waitFor(() -> maker.posterView.photoViewMap.values().stream().filter(s -> !s.locked).count() == filled);
                assertFalse("the tapped slot lacks its photo", slot.locked);
            }
            maker.findViewById(R.id.tv_right_save).performClick();
            // The result is not asserted here because the assertNotNull that follows does that
            // check.
            MakerPhotos.waitFor(() -> maker.savedResultPath != null);
            assertNotNull("no poster saved", maker.savedResultPath);
            Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
            // Both colours must show, so neither slot went unfilled in the saved file.
            assertTrue("saved poster lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
        }
    }
}
