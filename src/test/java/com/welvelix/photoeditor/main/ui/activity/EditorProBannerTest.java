/*
 * Opens the editor, idles the main looper so the banner setup runs, then looks for the pro
 * placeholder inside the banner layout; finding it is taken to mean the ad had no fill. Clicking
 * it must start the pro screen with source edit_bottom_banner, read from the editor's
 * started-activity queue.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** For a free user the editor's bottom banner ad has no fill, so its pro banner stays; tapping it opens the pro screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorProBannerTest {
    @Test
    public void proBannerOfTheEditorOpensTheProScreen() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        shadowOf(Looper.getMainLooper()).idle();
        View proBanner = editor.getBannerLayout().findViewById(R.id.bottom_banner_pro_place_view);
        assertNotNull("the banner ad filled the place of the pro banner", proBanner);
        assertEquals(View.VISIBLE, editor.getBannerLayout().getVisibility());

        // performClick runs the listener at once, so the start is queued without idling the
        // looper.
        proBanner.performClick();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ProLicenseUpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("edit_bottom_banner", next.getStringExtra(ProLicenseUpgradeActivity.KEY_FROM_SOURCE));
    }
}
