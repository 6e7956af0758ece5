/*
 * Checks the store's feedback link, then the poster center's group tabs, tag dialog, photo-count
 * filter and tap handling on the filter list. Each poster test starts a StoreServer in
 * try-with-resources, so the server closes when the test ends. Each reaches the center through
 * openCenter, which makes the tests' indexes 0 and 1 valid. Dialogs are found by their fragment
 * tags, and the main looper is idled after clicks so posted work runs before the assertions.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.feedback.ui.activity.FeedbackActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.assets.PathHelper;
import app.dialog3.PosterTagsDialog;
import app.dialog3.PosterFilterDialogFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The store's feedback link; the poster center's group tabs, tags and filter (the server lists two posters in two groups). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreAndPosterControlsTest {
    @Test
    public void storeFeedbackOpensTheFeedbackScreen() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.bottom_store_container).performClick();
        StoreCenterActivity store = (StoreCenterActivity) Home.follow(StoreCenterActivity.class);
        store.findViewById(R.id.tv_feedback).performClick();
        // The feedback screen is started by the store itself, so its intent is read from the store
        // activity's shadow and must carry Store as feedback_category.
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Store", started.getStringExtra("feedback_category"));
    }

    @Test
    public void groupTabTurnsToItsPage() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            PosterCenterActivity<?> center = openCenter();
            // Clicking the second tab must move both the pager and the tab adapter's selection to
            // index 1.
            EditorMirrorTest.clickItem(center.findViewById(R.id.tl_poster_table_layout), 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, center.viewPager.getCurrentItem());
            assertEquals(1, center.tabAdapter.selectedPosition);
        }
    }

    @Test
    public void tagTurnsToItsGroup() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            PosterCenterActivity<?> center = openCenter();
            center.findViewById(R.id.iv_poster_filter_tags).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PosterTagsDialog tags = (PosterTagsDialog) center.getSupportFragmentManager().findFragmentByTag("PosterTagsDialog");
            RecyclerView rows = tags.binding.rvFilterItem;
            // The dialog's list is laid out by hand at 1080 by 600 so that row 1 has a view holder
            // to click.
            EditorMirrorTest.layOut(rows, 1080, 600);
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, center.viewPager.getCurrentItem());
            // Picking the tag in row 1 turns the pager to group 1 and dismisses the dialog, so its
            // tag no longer finds a fragment.
            assertNull(center.getSupportFragmentManager().findFragmentByTag("PosterTagsDialog"));
        }
    }

    @Test
    public void filterKeepsThePostersOfTheChosenPhotoCount() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            PosterCenterActivity<?> center = openCenter();
            center.filterButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            PosterFilterDialogFragment filter = (PosterFilterDialogFragment)
                    center.getSupportFragmentManager().findFragmentByTag("PosterFilterDialogFragment");
            // The number row's second entry is "2 photos"; the filter button applies it.
            EditorMirrorTest.clickItem(filter.binding.rvFilterNumber, 1);
            filter.binding.tvFilterPosterBtn.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Both groups survive the filter, but each keeps only poster_duo, so filtering narrows
            // the posters inside the groups rather than removing groups; the selected filter
            // button marks the filter as active.
            assertEquals(2, center.pagerAdapter.groups.size());
            for (PosterItemGroup group : center.pagerAdapter.groups) {
                List<String> guids = new ArrayList<>();
                for (PosterItem poster : group.posterItemList) {
                    guids.add(poster.guid);
                }
                assertEquals(List.of("poster_duo"), guids);
            }
            assertTrue(center.filterButton.isSelected());
        }
    }

    @Test
    public void aQuickSecondTapOnAFilterEntryIsIgnored() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            PosterCenterActivity<?> center = openCenter();
            center.filterButton.performClick();
            EditorMirrorTest.settle();
            RecyclerView numbers = ((PosterFilterDialogFragment) center.getSupportFragmentManager()
                    .findFragmentByTag("PosterFilterDialogFragment")).binding.rvFilterNumber;
            // The list is laid out, scrolled to entry 1 and laid out again so that entry 1 has a
            // bound view holder.
            EditorMirrorTest.layOut(numbers, 1080, 200);
            numbers.scrollToPosition(1);
            EditorMirrorTest.layOut(numbers, 1080, 200);
            android.view.View entry = numbers.findViewHolderForAdapterPosition(1).itemView;
            // The second tap comes before the list is laid out again, so it reaches no entry.
            entry.performClick();
            entry.performClick();
            // Exactly one selected item means the first tap selected the entry and the second
            // changed nothing.
            assertEquals(1, ((app.adapter.FilterAdapter) numbers.getAdapter()).selectedItems.size());
        }
    }

    /**
     * Waits until PathHelper's poster tree file exists before tapping the poster entry, then waits
     * until the pager counts two groups; the callers' group indexes depend on both.
     */
    private static PosterCenterActivity<?> openCenter() throws Exception {
        MainActivity home = Home.open();
        assertTrue(StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.POSTER).exists()));
        home.findViewById(R.id.view_poster_container).performClick();
        PosterCenterActivity<?> center = (PosterCenterActivity<?>) Home.follow(PosterCenterActivity.class);
        assertTrue("not two poster groups", StoreServer.await(() -> center.pagerAdapter.getCount() == 2));
        return center;
    }
}
