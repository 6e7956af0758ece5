/*
 * Drives the editor's sticker panel: item 2 of the main tool bar opens a grid, a tap there adds a
 * BrushStickerView to editRootView.bitmapStickers, and moveBy places it so the save can be
 * checked. The first test saves twice, before and after a crop-bar rotation, and uses place to
 * compare where the non-photo pixels sit in the two pictures. The second test taps an unselected
 * sticker's corner and checks that nothing is removed. otherPixels and place sort the pixels of a
 * saved picture by the photo's red and blue, sampling every second row and column.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.photoeditor.sticker.BrushStickerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The sticker tool: its panel lists stickers, one tapped in its grid lands on the photo, and after the panel's tick the saved picture holds it, also after Crop > Rotate; a tap where an unselected sticker's hidden handle would be leaves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {
    /**
     * Clears the static AssetsCopier.instance after each test, so a value left there by one test
     * is not seen by the next.
     */
    @After
    public void dropAssetsCopier() {
        app.assets.AssetsCopier.instance = null;
    }

    @Test
    public void pickedEmojiIsSavedOnThePhoto() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        RecyclerView grid = openEmojiGrid(editor);
        // Item 2's panel is kept as a StickerModelItem for the close tick clicked below.
        StickerModelItem stickers = (StickerModelItem) editor.toolBarItems.get(2).view;
        // A tap in the grid adds a sticker.
        EditorMirrorTest.clickItem(grid, 0);
        assertTrue("no sticker added", MakerPhotos.waitFor(() -> !editor.editRootView.bitmapStickers.isEmpty()));

        // The sticker lands at a random offset: dragged onto the photo's red half, as a finger would.
        app.photoeditor.sticker.BrushStickerView sticker = editor.editRootView.bitmapStickers.get(0);
        // The offset is the target minus the point at mappedPoints 8 and 9, so that point ends at
        // 30% of the width and half the height.
        sticker.moveBy(editor.editRootView.getWidth() * 0.3f - sticker.mappedPoints[8],
                editor.editRootView.getHeight() / 2f - sticker.mappedPoints[9]);
        // The panel's tick closes it; the photo stays for Save.
        stickers.findViewById(R.id.view_sticker_close).performClick();
        editor.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> editor.savedResultPath != null));
        Bitmap saved = MakerPhotos.readSaved(editor.savedResultPath);
        assertTrue("the saved picture has no sticker", otherPixels(saved) > 10);

        // Crop > Rotate, the bar left open: the sticker turns with the photo. Saved again, it covers as
        // much of the picture, where its part of the photo went (x, y -> 1 - y, x).
        String first = editor.savedResultPath;
        EditorCropBarTest.tap(editor, SubMenuEditToolBarType.ROTATE);
        editor.findViewById(R.id.tv_right_save).performClick();
        assertTrue("nothing saved", MakerPhotos.waitFor(() -> !first.equals(editor.savedResultPath)));
        // place gives the covered share and the centre as fractions; a quarter turn sends a centre
        // at (0.3, 0.5) to (1 - 0.5, 0.3) = (0.5, 0.3), which the three checks test within 0.03.
        float[] before = place(saved);
        float[] after = place(MakerPhotos.readSaved(editor.savedResultPath));
        assertEquals("share covered", before[0], after[0], 0.03f);
        assertEquals(1 - before[2], after[1], 0.03f);
        assertEquals(before[1], after[2], 0.03f);
    }

    @Test
    public void tapWhereAHiddenHandleWouldBeKeepsTheSticker() throws Exception {
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
        RecyclerView grid = openEmojiGrid(editor);
        // Two stickers: adding the second unselects the first, whose handles go.
        EditorMirrorTest.clickItem(grid, 0);
        EditorMirrorTest.clickItem(grid, 1);
        assertTrue("no stickers added", MakerPhotos.waitFor(() -> editor.editRootView.bitmapStickers.size() == 2));
        BrushStickerView first = editor.editRootView.bitmapStickers.get(0);
        BrushStickerView second = editor.editRootView.bitmapStickers.get(1);
        // Dragged apart: the first to the left, the second to the bottom right corner.
        first.moveBy(40 - first.mappedPoints[8], 150 - first.mappedPoints[9]);
        second.moveBy(editor.editRootView.getWidth() - second.mappedPoints[8],
                editor.editRootView.getHeight() - second.mappedPoints[9]);

        // A tap on the first one's top right corner, where its delete handle shows while it is selected.
        tap(editor.editRootView, first.mappedPoints[2], first.mappedPoints[3]);
        // Still visible and still two stickers: the tap deleted nothing.
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(2, editor.editRootView.bitmapStickers.size());
    }

    /** Tool bar item 2 opens the sticker panel; its grid lists the emoji stickers. */
    static RecyclerView openEmojiGrid(MakerEditActivity editor) throws InterruptedException {
        EditorMirrorTest.clickItem(editor.mainToolBarView, 2);
        RecyclerView grid = editor.toolBarItems.get(2).view.findViewById(R.id.recyclerview_sticker_emoji_all);
        // The count is polled through waitFor instead of read once, since the grid may fill after
        // the click returns.
        assertTrue("the panel lists no stickers", MakerPhotos.waitFor(() -> grid.getAdapter().getItemCount() > 0));
        return grid;
    }

    /** A finger's tap at x, y on the view, and the pause after it that tells it from a double tap. */
    static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, and the up comes 50 ms later; each event is recycled
        // once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        event = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The share of the picture that is not the photo's red, blue or their seam, and its centre, as parts of the width and height. */
    static float[] place(Bitmap saved) {
        float count = 0, x = 0, y = 0;
        for (int i = 0; i < saved.getWidth(); i += 2) {
            for (int j = 0; j < saved.getHeight(); j += 2) {
                int c = saved.getPixel(i, j);
                // A sample counts unless its green is below 80 and its red plus blue reaches 200:
                // pure red (255, 0, 0) is skipped, while white, with green 255, counts.
                if (Color.green(c) >= 80 || Color.red(c) + Color.blue(c) < 200) {
                    count++;
                    x += i;
                    y += j;
                }
            }
        }
        // Each sample stands for a 2 by 2 block, hence count times 4: on a 100 by 50 picture, 50
        // counted samples give 200 / 5000 = 0.04; with none counted the share is 0 and the centre
        // values are 0/0, NaN.
        return new float[]{count * 4 / (saved.getWidth() * saved.getHeight()), x / count / saved.getWidth(), y / count / saved.getHeight()};
    }

    /** Pixels of the saved picture that are neither the photo's red nor its blue (the seam left aside). */
    static int otherPixels(Bitmap saved) {
        int count = 0;
        for (int x = 0; x < saved.getWidth(); x += 2) {
            for (int y = 0; y < saved.getHeight(); y += 2) {
                int c = saved.getPixel(x, y);
                // A photo pixel has low green and red and blue far apart: (255, 0, 0) differs by
                // 255 and is photo, while purple (128, 0, 128) differs by 0 and is counted.
                boolean photo = Color.green(c) < 80 && Math.abs(Color.red(c) - Color.blue(c)) > 150;
                // Columns within 6 px of the middle are skipped; that is where the two halves
                // meet.
                if (Math.abs(x - saved.getWidth() / 2) > 6 && !photo) {
                    count++;
                }
            }
        }
        return count;
    }
}
