/*
 * Robolectric tests of the editor's background tool. Each test opens the editor through
 * EditorOpensFromPickerTest.openEditor. openBackgroundTool() then taps tool bar item 3 and takes
 * the panel from the top of editToolBarStack. The first test picks a grey swatch and checks a
 * neighbouring swatch's rendering, the on-screen composite and the saved picture. The second
 * checks that the upgrade bar opens the pro screen without changing the pro state.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundModelItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.purchase.ProStatusChecker;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The background tool's solid swatches show their colours; a solid colour lies behind the photo, on screen and, after the panel's tick, in the saved picture; its upgrade bar opens the pro screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorBackgroundTest {

    @Test
    public void solidColourLiesBehindThePhoto() throws Exception {
        // Red on the left, see-through on the right.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Only columns 0 to 99 are painted red; the right half keeps the fully transparent pixels
        // a new ARGB_8888 bitmap starts with.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                source.setPixel(x, y, Color.RED);
            }
        }
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(source);
        BackgroundModelItem background = openBackgroundTool(editor);
        // Positions 0 and 1 of the solid row are the picker and its header; 6 is the fifth colour (grey).
        androidx.recyclerview.widget.RecyclerView solid = background.findViewById(R.id.recycler_view_solid);
        EditorMirrorTest.clickItem(solid, 6);
        EditorMirrorTest.settle();
        // Adapter positions are offset by 2 from the drawables list, so position 6 reads drawables
        // index 4 and position 7 reads index 5.
        int colour = ((ColorDrawable) background.solidAdapter.drawables.get(4)).getColor();
        // The next swatch (red) shows its own colour.
        View swatch = solid.findViewHolderForAdapterPosition(7).itemView;
        Bitmap cell = Bitmap.createBitmap(swatch.getWidth(), swatch.getHeight(), Bitmap.Config.ARGB_8888);
        swatch.draw(new Canvas(cell));
        assertEquals(Integer.toHexString(((ColorDrawable) background.solidAdapter.drawables.get(5)).getColor()),
                Integer.toHexString(cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2)));

        View photoArea = editor.frameContainer;
        Bitmap shown = Bitmap.createBitmap(photoArea.getWidth(), photoArea.getHeight(), Bitmap.Config.ARGB_8888);
        photoArea.draw(new Canvas(shown));
        // Corner (2,2) is outside the photo's red half, so it shows the backdrop colour.
        assertEquals(Integer.toHexString(colour), Integer.toHexString(shown.getPixel(2, 2)));
        assertEquals(Integer.toHexString(Color.RED), Integer.toHexString(shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2)));
        // Three quarters of the width lands in the transparent half, where the backdrop colour
        // must show through.
        assertEquals(Integer.toHexString(colour), Integer.toHexString(shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2)));

        // The panel's tick closes it; the photo stays for Save.
        background.findViewById(R.id.iv_background_close).performClick();
        editor.findViewById(R.id.tv_right_save).performClick();
        // Saving does not finish at once, so the result path is polled until it is set.
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(editor.savedResultPath);
        int left = saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2);
        // A point near the bottom-right corner lies in the transparent half. It must match the
        // backdrop to within 12 per channel, not exactly.
        int right = saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3);
        assertTrue("left is the photo's red: " + Integer.toHexString(left), Color.red(left) > 200 && Color.green(left) < 60);
        assertTrue("right is the backdrop: " + Integer.toHexString(right), Math.abs(Color.green(right) - Color.green(colour)) < 12
                && Math.abs(Color.red(right) - Color.red(colour)) < 12);
    }

    /** The background tool's upgrade bar opens the pro screen; the purchase stays unpaid. */
    @Test
    public void upgradeBarOpensTheProScreen() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        BackgroundModelItem background = openBackgroundTool(editor);

        background.findViewById(R.id.ll_upgrade_vip).performClick();
        Intent pro = EditorOpensFromPickerTest.nextStarted(editor.getApplication(), ProLicenseUpgradeActivity.class);
        assertEquals("store_center", pro.getStringExtra(ProLicenseUpgradeActivity.KEY_FROM_SOURCE));
        // Nothing is bought on the pro screen, so pro must still be inactive.
        assertFalse(ProStatusChecker.getInstance(editor).isProActive());
    }

    /** Tool bar item 3 is the background tool. */
    private static BackgroundModelItem openBackgroundTool(MakerEditActivity editor) {
        EditorMirrorTest.clickItem(editor.mainToolBarView, 3);
        // Idling the main looper lets the tap push the tool's view before the stack is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (BackgroundModelItem) editor.editToolBarStack.peek().view;
    }
}
