package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.assets.PathHelper;
import app.ui.frame.FrameContentFragment;

/**
 * Frame tool: the editor fetches the resource server's frame list; opened again, it offers the
 * frames, and a tapped frame downloads, unpacks, is laid out by the editor at the photo's corners and
 * is saved with it; the clear button takes it off again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFrameTest {
    @Test
    public void downloadedFrameIsDrawnOverThePhoto() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            EditorOpensFromPickerTest.openEditor();
            assertTrue("no frame list", StoreServer.await(() -> PathHelper.getFrameInfoFile().length() > 100));
            MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();

            // Tool bar item 4 is the frame tool; its first page lists the server's first group.
            EditorMirrorTest.clickItem(editor.mainToolBarView, 4);
            FrameContentFragment[] page = new FrameContentFragment[1];
            assertTrue("no frame page", StoreServer.await(() -> {
                for (Fragment fragment : editor.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof FrameContentFragment && ((FrameContentFragment) fragment).recyclerView != null) {
                        page[0] = (FrameContentFragment) fragment;
                    }
                }
                return page[0] != null;
            }));
            RecyclerView grid = page[0].recyclerView;
            EditorMirrorTest.layOut(grid, 1080, 300);
            RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(0);
            assertNotNull("no frame listed", first);
            first.itemView.performClick();
            assertTrue("frame not shown", StoreServer.await(() -> editor.frameView != null && editor.frameView.pictures.size() == 2));

            // The panel's tick closes it. Laid out by the editor, the frame's two pictures sit at the
            // photo's top left and bottom right corners, on screen and in the saved picture.
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_confirm).performClick();
            EditorMirrorTest.settle();
            Bitmap shown = Bitmap.createBitmap(editor.frameContainer.getWidth(), editor.frameContainer.getHeight(), Bitmap.Config.ARGB_8888);
            editor.frameContainer.draw(new Canvas(shown));
            float[] photo = editor.editItemView.dstPoints;
            int topLeft = shown.getPixel((int) photo[0] + 2, (int) photo[1] + 2);
            int bottomRight = shown.getPixel((int) photo[4] - 3, (int) photo[5] - 3);
            assertNotEquals(Color.RED, topLeft);
            assertNotEquals(Color.BLUE, bottomRight);
            assertEquals(Color.RED, shown.getPixel((int) photo[8] - 10, (int) photo[9]));
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("nothing saved", StoreServer.await(() -> editor.savedResultPath != null));
            Bitmap saved = android.graphics.BitmapFactory.decodeFile(editor.savedResultPath);
            assertTrue(near(topLeft, saved.getPixel(2, 2)));
            assertTrue(near(bottomRight, saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3)));

            // The frame tool again, its clear button takes the frame off: saved again, the corners are the photo's.
            String framedPath = editor.savedResultPath;
            EditorMirrorTest.clickItem(editor.mainToolBarView, 4);
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_clear).performClick();
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("not saved again", StoreServer.await(() -> editor.savedResultPath != null && !editor.savedResultPath.equals(framedPath)));
            Bitmap cleared = android.graphics.BitmapFactory.decodeFile(editor.savedResultPath);
            assertTrue(near(Color.RED, cleared.getPixel(2, 2)));
            assertTrue(near(Color.BLUE, cleared.getPixel(cleared.getWidth() - 3, cleared.getHeight() - 3)));
        }
    }

    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16 && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16;
    }
}
