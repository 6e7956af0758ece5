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
import app.frame.view.FrameView;
import app.ui.frame.FrameContentFragment;

/**
 * Frame tool: the editor fetches the resource server's frame list; opened again, it offers the
 * frames, and a tapped frame downloads, unpacks, is drawn at the photo's corners and is saved with it;
 * the clear button takes it off again.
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

            // The frame's two pictures sit at the top left and bottom right corners of the editor's canvas,
            // laid out at its size as the editor's layout listener does (this host's small screen
            // leaves the canvas no height while the tool is open).
            FrameView frame = editor.frameView;
            int width = 800;
            int height = 400;
            frame.viewWidth = width;
            frame.viewHeight = height;
            for (FrameView.PictureItem picture : frame.pictures) {
                frame.layoutPicture(picture);
            }
            Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame.draw(new Canvas(drawn));
            assertEquals(255, Color.alpha(drawn.getPixel(5, 5)));
            assertEquals(255, Color.alpha(drawn.getPixel(width - 5, height - 5)));
            assertEquals(0, Color.alpha(drawn.getPixel(width / 2, height / 2)));
            assertNotEquals(drawn.getPixel(5, 5), drawn.getPixel(width - 5, height - 5));

            // The saved picture holds the frame over the photo (the canvas laid out at the frame's size).
            EditorMirrorTest.layOut(editor.frameContainer, width, height);
            editor.refreshLayout();
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("nothing saved", StoreServer.await(() -> editor.savedResultPath != null));
            Bitmap saved = android.graphics.BitmapFactory.decodeFile(editor.savedResultPath);
            assertEquals(drawn.getPixel(5, 5), saved.getPixel(2, 2));

            // The panel's clear button takes the frame off: saved again, the corner is the photo's red.
            String framedPath = editor.savedResultPath;
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_clear).performClick();
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("not saved again", StoreServer.await(() -> editor.savedResultPath != null && !editor.savedResultPath.equals(framedPath)));
            assertEquals(Color.RED, android.graphics.BitmapFactory.decodeFile(editor.savedResultPath).getPixel(2, 2));
        }
    }
}
