package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.purchase.ProStatusChecker;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The background tool's first solid colour fills the editor's backdrop; its upgrade bar opens the pro screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorBackgroundTest {

    @Test
    public void solidColourFillsBackdrop() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        BackgroundModelItem background = openBackgroundTool(editor);
        // Positions 0 and 1 of the solid row are the picker and its header; 2 is the first colour.
        EditorMirrorTest.clickItem(background.findViewById(R.id.recycler_view_solid), 2);
        shadowOf(Looper.getMainLooper()).idle();

        int colour = ((ColorDrawable) background.solidAdapter.drawables.get(0)).getColor();
        EditorMirrorTest.layOut(editor.editRootView, 400, 400);
        Bitmap shown = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        editor.editRootView.draw(new Canvas(shown));
        assertEquals(Integer.toHexString(colour), Integer.toHexString(shown.getPixel(5, 5)));
        assertEquals(Integer.toHexString(colour), Integer.toHexString(shown.getPixel(395, 395)));
    }

    /** The background tool's upgrade bar opens the pro screen; the purchase stays unpaid. */
    @Test
    public void upgradeBarOpensTheProScreen() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        BackgroundModelItem background = openBackgroundTool(editor);

        background.findViewById(R.id.ll_upgrade_vip).performClick();
        Intent pro = EditorOpensFromPickerTest.nextStarted(editor.getApplication(), ProLicenseUpgradeActivity.class);
        assertEquals("store_center", pro.getStringExtra(ProLicenseUpgradeActivity.KEY_FROM_SOURCE));
        assertFalse(ProStatusChecker.getInstance(editor).isProActive());
    }

    /** Tool bar item 4 is the background tool. */
    private static BackgroundModelItem openBackgroundTool(MakerEditActivity editor) {
        EditorMirrorTest.clickItem(editor.mainToolBarView, 4);
        shadowOf(Looper.getMainLooper()).idle();
        return (BackgroundModelItem) editor.editToolBarStack.peek().view;
    }
}
