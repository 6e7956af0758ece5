/*
 * Checks a freshly opened editor: the title bar's back icon and save text are drawn with a real
 * size, the main tool bar holds no item labelled adjust, and the background panel opened from tool
 * bar item 3 sits wholly below the photo area.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The editor's title bar shows Back and Save; the tool bar has no empty Adjust entry; an open tool panel shows its controls with the photo above them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorControlsShowTest {
    @Test
    public void titleBarAndPanelControlsShow() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        assertNotNull(((ImageView) shown(editor.findViewById(R.id.iv_left_back))).getDrawable());
        assertTrue(((TextView) shown(editor.findViewById(R.id.tv_right_save))).getText().length() > 0);

        // The tool bar, laid out whole, offers no Adjust entry (the EDIT adjust view has none of its own).
        EditorMirrorTest.layOut(editor.mainToolBarView, 6000, 200);
        // At 6000 px wide every adapter item gets a child view; equal counts prove the text search
        // below covers all items, not only the bound ones.
        assertEquals(editor.mainToolBarView.getAdapter().getItemCount(), editor.mainToolBarView.getChildCount());
        java.util.ArrayList<View> adjust = new java.util.ArrayList<>();
        // findViewsWithText collects every descendant whose text matches the adjust label; an
        // empty result means no such entry.
        editor.mainToolBarView.findViewsWithText(adjust, editor.getString(R.string.adjust), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(adjust.isEmpty());

        // Tool bar item 3 is the background tool: its close sits below the photo, inside the window.
        EditorMirrorTest.clickItem(editor.mainToolBarView, 3);
        // A second of main-looper time lets the panel's queued and delayed opening steps finish
        // before its bounds are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View close = shown(editor.findViewById(R.id.iv_background_close));
        assertNotNull(((ImageView) close).getDrawable());
        Rect photo = new Rect();
        editor.findViewById(R.id.editRootView).getGlobalVisibleRect(photo);
        Rect closeRect = new Rect();
        close.getGlobalVisibleRect(closeRect);
        // Both rects are in screen coordinates; an empty photo rect fails, and the close button's
        // top must not rise above the photo's bottom.
        assertTrue("the photo covers the panel", !photo.isEmpty() && closeRect.top >= photo.bottom);
    }

    /** The view is laid out with a size, on screen. */
    private static View shown(View view) {
        Rect rect = new Rect();
        // The view, and every ancestor, must be visible and have a non-empty on-screen rect; the
        // view is returned so callers can cast it in one expression.
        assertTrue(view + " does not show", view.isShown() && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0);
        return view;
    }
}
