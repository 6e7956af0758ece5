package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.layout.LayoutLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.adapter.CollageLayoutAdapter;
import app.adapter.LayoutClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Home -> Layout -> two photos: the layout bar and "more layouts" change the layout, and save writes the collage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerLayoutSaveTest {
    @Test
    public void layoutChangedFromBarAndMoreLayoutsThenSaved() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.view_layout_container).performClick();
        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(2), MakerLayoutActivity.class);
        RecyclerView bar = maker.layoutItem.recyclerView;
        assertTrue("no layout bar", MakerPhotos.waitFor(() -> bar.findViewHolderForAdapterPosition(1) != null
                && maker.layoutView != null && maker.layoutView.layoutPieces.size() == 2));

        // The layout bar: the second layout is applied.
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        MakerPhotos.waitFor(() -> maker.selectedLayout != null);
        assertEquals(maker.layoutItem.adapter.layouts.get(1).getId(), maker.selectedLayout.getId());

        // More layouts: the fourth one is picked there and comes back to the maker.
        maker.layoutItem.findViewById(R.id.ll_show_more_layouts).performClick();
        Intent toMore = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ShowMoreLayoutsActivity more = (ShowMoreLayoutsActivity) Home.follow(ShowMoreLayoutsActivity.class);
        assertTrue("no layouts listed", MakerPhotos.waitFor(() -> more.layoutsRecyclerView.findViewHolderForAdapterPosition(3) != null));
        LayoutLayout picked = more.adapter.layouts.get(3);
        more.layoutsRecyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(more.isFinishing());
        shadowOf(maker).receiveResult(toMore, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        MakerPhotos.waitFor(() -> picked.getId().equals(maker.selectedLayout.getId()));
        assertEquals(picked.getId(), maker.selectedLayout.getId());
        assertEquals(picked.getId(), maker.layoutView.layoutLayout.getId());

        MakerPhotos.waitFor(() -> maker.layoutView.layoutPieces.stream().allMatch(p -> ((com.welvelix.photoeditor.layout.PhotoLayoutItemBase) p).drawable != null));
        maker.findViewById(R.id.tv_right_save).performClick();
        MakerPhotos.waitFor(() -> maker.savedResultPath != null);
        assertNotNull("no collage saved", maker.savedResultPath);
        Bitmap saved = MakerPhotos.readSaved(maker.savedResultPath);
        assertTrue("saved picture lacks a photo", saved != null && MakerPhotos.showsRedAndBlue(saved));
    }

    /** Home -> "+" -> all layouts: the layout tapped there opens in the maker with the photos it asks for. */
    @Test
    public void allLayoutsPickOpensThatLayout() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_more_func).performClick();
        Activity start = Home.follow(StartEditActivity.class);
        start.findViewById(R.id.iv_all_layout).performClick();
        StartEditAllLayoutActivity all = (StartEditAllLayoutActivity) Home.follow(StartEditAllLayoutActivity.class);
        // The tab "2" shows the layouts for two photos.
        RecyclerView tabs = all.findViewById(R.id.rtl_layout_tabs);
        assertTrue("no tabs", MakerPhotos.waitFor(() -> tabs.findViewHolderForAdapterPosition(2) != null));
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        ViewPager pager = all.findViewById(R.id.vp_layout_content);
        RecyclerView[] page = new RecyclerView[1];
        assertTrue("no layouts listed", MakerPhotos.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                RecyclerView list = pager.getChildAt(i).findViewById(R.id.rv_layout_content);
                if (((LayoutClickListener) ((CollageLayoutAdapter) list.getAdapter()).listener).position == 2) {
                    page[0] = list;
                }
            }
            return page[0] != null && page[0].findViewHolderForAdapterPosition(2) != null;
        }));
        LayoutLayout picked = ((CollageLayoutAdapter) page[0].getAdapter()).layouts.get(2);
        page[0].findViewHolderForAdapterPosition(2).itemView.performClick();

        MakerLayoutActivity maker = (MakerLayoutActivity) MakerPhotos.pick(MakerPhotos.write(picked.getAreaCount()), MakerLayoutActivity.class);
        MakerPhotos.waitFor(() -> maker.selectedLayout != null && picked.getId().equals(maker.selectedLayout.getId()));
        assertEquals(picked.getId(), maker.selectedLayout.getId());
        assertEquals(picked.getId(), maker.layoutView.layoutLayout.getId());
    }
}
