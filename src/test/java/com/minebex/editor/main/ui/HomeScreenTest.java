package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The program starts and shows the home screen with its feature entries; later starts go straight home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    @Test
    public void startShowsTheHomeScreen() throws Exception {
        MainActivity home = Home.open();
        assertTrue(home.getSharedPreferences("main", Context.MODE_PRIVATE)
                .getBoolean("has_shown_collage_policy_dialog", false));
        for (int id : new int[] {R.id.view_edit_container, R.id.view_layout_container,
                R.id.view_scrapbook_container, R.id.iv_bottom_settings}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }
}
