/*
 * Clicks each home-screen entry and checks that it starts an activity declared in the manifest,
 * then checks that start creating lists the store's poster groups and routes each control to the
 * poster center. The second test runs against a StoreServer closed by try-with-resources, and
 * first waits for the tags and poster tree files before opening start creating. Started intents
 * are only inspected, not built, so home stays the current screen for every click.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.EditorTextToolTest;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.StartEditActivity;
import com.welvelix.photoeditor.main.ui.activity.StoreServer;

import app.adapter.PosterClassificationAdapter;
import app.adapter.PosterDetailDialog;
import app.assets.PathHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Each entry of the home screen opens a screen of the program (one that the manifest declares). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeEntriesTest {
    @Test
    public void eachHomeEntryOpensItsScreen() throws Exception {
        MainActivity home = Home.open();
        int[] entries = {R.id.view_edit_container, R.id.view_layout_container, R.id.view_scrapbook_container,
                R.id.view_poster_container, R.id.view_cutout_container, R.id.view_remove_container,
                R.id.view_filter_container, R.id.view_splice_container, R.id.view_more_container,
                R.id.iv_bottom_settings, R.id.bottom_draft_container, R.id.bottom_store_container,
                R.id.iv_more_func};
        // Each click's intent is taken off the queue here, so the next entry reads its own start.
        // A missing entry id would fail at findViewById with a null pointer.
        for (int id : entries) {
            String entry = home.getResources().getResourceEntryName(id);
            home.findViewById(id).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(entry + " opened nothing", intent);
            // resolveActivityInfo returns null when no declared activity matches, which fails with
            // the entry name.
            assertNotNull(entry + " opened an undeclared screen " + intent,
                    intent.resolveActivityInfo(home.getPackageManager(), 0));
        }
        // The more-functions screen opens from its entry.
        home.findViewById(R.id.view_more_container).performClick();
        Home.follow(MoreFunctionActivity.class);
    }

    /**
     * Start creating lists the store's plus-page poster groups with their posters, and a poster
     * opens its details in the poster center.
     */
    @Test
    public void startCreatingListsPlusPagePosters() throws Exception {
        // Closing the server at the end of the block also runs when an assertion fails.
        try (StoreServer server = StoreServer.start()) {
            MainActivity home = Home.open();
            // The groups list is built from these tree files, so opening the screen earlier could
            // show nothing.
            assertTrue(StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.TAGS).exists()
                    && PathHelper.getTreeFile(AssetsDirDataType.POSTER).exists()));
            home.findViewById(R.id.iv_more_func).performClick();
            StartEditActivity start = (StartEditActivity) Home.follow(StartEditActivity.class);
            RecyclerView groups = start.binding.rvPosterClassification;
            // Exactly one group is expected, the "Story" group.
            assertTrue("no poster group", StoreServer.await(() -> groups.getChildCount() == 1));
            PosterClassificationAdapter.GroupViewHolder group =
                    (PosterClassificationAdapter.GroupViewHolder) groups.getChildViewHolder(groups.getChildAt(0));
            assertEquals("Story", group.titleView.getText().toString());
            // Both posters, then the card that asks for a poster: a purple tile with the word More.
            assertEquals(3, group.posterRecycler.getChildCount());
            View more = group.posterRecycler.getChildAt(2);
            Bitmap drawn = EditorTextToolTest.render(more);
            // The pixel at mid-width and y = 10 must be opaque (alpha FF) with that exact color.
            assertEquals(0xFF7E57C2, drawn.getPixel(drawn.getWidth() / 2, 10));
            // Child 1 of the card holds the label; its first child is not checked.
            assertEquals("More", ((TextView) ((ViewGroup) more).getChildAt(1)).getText().toString());
            // The card opens the poster center; the row's All and its arrow open it on the row's group.
            View[] controls = {more, group.itemView.findViewById(R.id.iv_all_templates),
                    group.itemView.findViewById(R.id.tv_all_templates)};
            // The card starts the poster center without a group extra, so it reads null, while
            // both All controls pass "Story".
            String[] groupsShown = {null, "Story", "Story"};
            for (int i = 0; i < controls.length; i++) {
                controls[i].performClick();
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(PosterCenterActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(groupsShown[i], started.getStringExtra("select_tag_name"));
            }
            // Child 1 is the second poster. Its details dialog must show guid poster_solo.
            group.posterRecycler.getChildAt(1).performClick();
            PosterCenterActivity<?> center = (PosterCenterActivity<?>) Home.follow(PosterCenterActivity.class);
            FragmentManager fragments = center.getSupportFragmentManager();
            // The dialog is added asynchronously, so its tag is polled until it appears.
            assertTrue("no poster details", StoreServer.await(
                    () -> fragments.findFragmentByTag("ShowPosterItemDetailsDialogFragment") != null));
            assertEquals("poster_solo",
                    ((PosterDetailDialog) fragments.findFragmentByTag("ShowPosterItemDetailsDialogFragment")).posterItem.guid);
        }
    }
}
