/*
 * Opens the text tool and switches its tab bar to the watermark tab. It then checks that the tab's
 * view is attached, that its list fills and binds a first row once laid out, that the list starts
 * with watermark_basic, and that every WatermarkType maps to exactly one entry.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import editor.text.panel.EditorPanel;

/** The text tool's watermark tab lists the bundled watermarks of each kind. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorWatermarkPanelTest {
    @Test
    public void watermarkTabListsItsEntries() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // Tool bar item 1 is the text tool.
        EditorMirrorTest.clickItem(editor.mainToolBarView, 1);
        shadowOf(Looper.getMainLooper()).idle();
        EditorPanel panel = editor.fontPanel;
        // The tab position is TextType.WATERMARK.ordinal(), so the tab order and the enum's order
        // must agree.
        EditorMirrorTest.clickItem(panel.textRecycler, TextType.WATERMARK.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the watermark tab is not shown", panel.watermarkView.getParent() == panel.textContainer);
        assertTrue("no watermarks listed", MakerPhotos.waitFor(() -> panel.watermarkContentAdapter.getItemCount() > 0));
        // Without a size the recycler binds no rows, and findViewHolderForAdapterPosition returns
        // null.
        EditorMirrorTest.layOut(panel.watermarkContentRecycler, 1080, 400);
        assertNotNull("the watermark is not shown", panel.watermarkContentRecycler.findViewHolderForAdapterPosition(0));
        assertEquals("watermark_basic", panel.watermarkContentAdapter.items.get(0).getGuid());
        // One bundled watermark per kind; adding one to a kind changes this count.
        for (WatermarkType type : WatermarkType.values()) {
            assertEquals(type.name(), 1, panel.watermarkMap.get(type).size());
        }
    }
}
