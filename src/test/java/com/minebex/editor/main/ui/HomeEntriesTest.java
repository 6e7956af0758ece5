package com.minebex.editor.main.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        for (int id : entries) {
            String entry = home.getResources().getResourceEntryName(id);
            home.findViewById(id).performClick();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(entry + " opened nothing", intent);
            assertNotNull(entry + " opened an undeclared screen " + intent,
                    intent.resolveActivityInfo(home.getPackageManager(), 0));
        }
        // The screens of this issue open from their entries.
        home.findViewById(R.id.view_more_container).performClick();
        Home.follow(MoreFunctionActivity.class);
    }
}
