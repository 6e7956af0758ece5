/*
 * Checks, against a StoreServer, that the store lists the sticker packs in the order served and
 * that the background search shows matching names and an empty state. searchFor types a query,
 * fires the keyboard's search action and waits until the binding leaves LOADING. It then reads
 * each row's background name from contentList. Each call replaces the previous result, so calls
 * run one after another.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.minebex.editor.main.ui.Home;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.model.data.BackgroundItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import photo.saveresult.StickerStoreFragment;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The store, opened from the home screen, lists the sticker packs that the resource server serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreCenterListTest {
    @Test
    public void storeListsTheServersStickerPacks() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StickerStoreFragment page = StoreServer.openStickerPage();
            List<String> listed = new ArrayList<>();
            // Only the first content page is read, and each item is cast to SourceItem for its
            // guid; the comparison is order-sensitive.
            for (Object item : page.pagerAdapter.contents.get(0).photos) {
                listed.add(((SourceItem) item).getGuid());
            }
            assertEquals(List.of("sticker_hearts", "sticker_stars"), listed);
        }
    }

    /** The background page's search: the server lists the backgrounds whose words match the query, and none for other words (the empty state says so). */
    @Test
    public void backgroundSearchListsWhatMatches() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            StoreCenterActivity store = StoreServer.openStore();
            store.viewPager.setCurrentItem(StoreCenterType.BACKGROUND.getPosition());
            Fragment page = store.fragments.get(StoreCenterType.BACKGROUND.getPosition());
            // The page's view exists only after the pager creates it, so the search icon is looked
            // up after this wait.
            assertTrue("no background page", StoreServer.await(() -> page.getView() != null));
            page.getView().findViewById(R.id.iv_search).performClick();
            ResourceSearchActivity search = (ResourceSearchActivity) Home.follow(ResourceSearchActivity.class);
            assertEquals(List.of("pastel_1.png", "pastel_2.png", "pastel_3.png"), searchFor(search, "pastel"));
            // A query with no match must give zero rows; then the empty state's picture and tip
            // must be visible, laid out and filled.
            assertEquals(List.of(), searchFor(search, "zzqx"));
            ImageView picture = search.findViewById(R.id.iv_empty_no_recommend);
            TextView tip = search.findViewById(R.id.tv_empty_tip_no_recommend);
            assertTrue("the empty state shows no picture or words", picture.isShown() && picture.getWidth() > 0
                    && picture.getDrawable() != null && tip.getHeight() > 0 && tip.length() > 0);
        }
    }

    /** Types the words, presses the keyboard's search and reads the names of the rows shown. */
    private static List<String> searchFor(ResourceSearchActivity search, String words) throws Exception {
        search.binding.etSearchInput.setText(words);
        search.binding.etSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Leaving LOADING counts as an answer whether the search ended with results or empty; a
        // state that stays LOADING makes await return false and fails the test.
        assertTrue("no answer", StoreServer.await(() -> search.binding.getState() != ResourceSearchActivity.State.LOADING));
        List<String> shown = new ArrayList<>();
        // The row count comes from the RecyclerView's adapter while the names come from
        // contentList, so the two must agree; each item's data must be a BackgroundItem or the
        // cast throws.
        for (int i = 0; i < search.binding.rvSearchContent.getAdapter().getItemCount(); i++) {
            shown.add(((BackgroundItem) search.contentList.get(i).getData()).getName());
        }
        return shown;
    }
}
