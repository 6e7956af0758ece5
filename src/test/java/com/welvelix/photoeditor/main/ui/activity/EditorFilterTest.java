package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;

import app.adjust.AdjustItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The editor's filter tool (single photo): its confirm reaches the editor through the adjust
 * tool's listener, which keeps the filter edit and closes the tool. (Rendering a filter needs
 * OpenGL ES, which this host lacks.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFilterTest {

    @Test
    public void confirmClosesTheFilterTool() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        // Tool bar item 0 is the filter tool.
        EditorMirrorTest.clickItem(editor.mainToolBarView, 0);
        shadowOf(Looper.getMainLooper()).idle();
        FilterModelItem filter = (FilterModelItem) editor.editToolBarStack.peek().view;

        filter.findViewById(R.id.iv_filter_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.editToolBarStack.empty());
        assertEquals(View.VISIBLE, editor.mainToolBarView.getVisibility());
    }

    /** Restoring the photo's adjust values (as a filter pick does) leaves Shadow, which they don't hold, as set. */
    @Test
    public void restoringAdjustValuesKeepsTheShadowSet() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        EditorMirrorTest.clickItem(editor.mainToolBarView, 0);
        shadowOf(Looper.getMainLooper()).idle();
        FilterModelItem filter = (FilterModelItem) editor.editToolBarStack.peek().view;
        AdjustItemData shadow = filter.adjustItems.stream().filter(item -> item.label.equals("Shadow")).findFirst().get();
        shadow.value = 40;

        filter.refreshAdjustInfo();

        assertEquals(40, shadow.value);
    }
}
