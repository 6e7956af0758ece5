package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.assets.PathHelper;
import app.frame.view.FrameView;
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
            MakerEditActivity editor = chooseFrame();

            // The panel's tick closes it. Laid out by the editor, the frame's two pictures sit at the
            // photo's top left and bottom right corners, on screen and in the saved picture.
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_confirm).performClick();
            EditorMirrorTest.settle();
            Bitmap shown = EditorTextToolTest.render(editor.frameContainer);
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

    /**
     * The frame's strength bar stands at 50, where each picture has the size the frame asks (a
     * quarter of the photo's shorter side); dragged to 100, they are half as large again, on screen
     * and in the saved picture.
     */
    @Test
    public void strengthBarScalesTheFramePictures() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MakerEditActivity editor = chooseFrame();
            EditorMirrorTest.settle();
            float[] photo = editor.editItemView.dstPoints;
            float side = Math.min(photo[2] - photo[0], photo[7] - photo[1]);
            assertTrue("no strength bar", editor.selectedFrame.seekBar.isShown());
            assertEquals(50, editor.selectedFrame.seekBar.getProgress());
            assertEquals(0.25f * side, cornerSize(EditorTextToolTest.render(editor.frameContainer), (int) photo[0] + 1, (int) photo[1] + 2), 3);

            SeekBar bar = (SeekBar) editor.selectedFrame.seekBar.getChildAt(0);
            bar.setProgress(100);
            shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100, true);
            EditorMirrorTest.settle();
            assertEquals(0.375f * side, cornerSize(EditorTextToolTest.render(editor.frameContainer), (int) photo[0] + 1, (int) photo[1] + 2), 3);
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_confirm).performClick();
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("nothing saved", StoreServer.await(() -> editor.savedResultPath != null));
            Bitmap saved = android.graphics.BitmapFactory.decodeFile(editor.savedResultPath);
            assertEquals(0.375f * Math.min(saved.getWidth(), saved.getHeight()), cornerSize(saved, 1, 2) + 1, 0.02f * saved.getWidth());
        }
    }

    /**
     * A frame view measured and laid out (as by its parent) keeps that size: a frame set afterwards has
     * its 200 px picture sized to a quarter of the 400 px view, not drawn at the file's size.
     */
    @Test
    public void frameSetAfterTheFirstLayoutIsSizedToTheView() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "frame");
        dir.mkdirs();
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "frame.json").toPath(), ("{\"pictures\":[{\"position\":\"top_left\",\"path\":\"a.png\","
                + "\"width_ratio\":0.25,\"height_ratio\":0.25,\"w_h_ratio\":1}]}").getBytes(StandardCharsets.UTF_8));
        FrameView view = new FrameView(RuntimeEnvironment.getApplication());
        int exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        view.measure(exactly, exactly);
        view.layout(0, 0, 400, 400);
        // The strength bar's middle, where the editor starts each frame.
        view.adjustProgress = 50;
        view.setFrame(dir);
        Bitmap shown = EditorTextToolTest.render(view);
        assertEquals(Color.RED, shown.getPixel(90, 90));
        assertEquals(Color.TRANSPARENT, shown.getPixel(110, 110));
    }

    /**
     * On a phone's screen a portrait photo shows whole above the frame panel, the frame's lower
     * picture with it, and above the filter panel after it; the saved picture keeps the frame.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-hdpi")
    public void portraitPhotoShowsAboveTheOpenPanels() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MakerEditActivity editor = chooseFrame(portrait());
            EditorMirrorTest.settle();
            assertAbovePanel(editor);
            float[] photo = editor.editItemView.dstPoints;
            int bottomRight = EditorTextToolTest.render(editor.frameContainer).getPixel((int) photo[4] - 3, (int) photo[5] - 3);
            assertNotEquals(Color.GREEN, bottomRight);

            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_confirm).performClick();
            EditorMirrorTest.clickItem(editor.mainToolBarView, 0);
            EditorMirrorTest.settle();
            assertAbovePanel(editor);
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("nothing saved", StoreServer.await(() -> editor.savedResultPath != null));
            Bitmap saved = android.graphics.BitmapFactory.decodeFile(editor.savedResultPath);
            assertEquals(720, saved.getWidth());
            assertTrue(near(bottomRight, saved.getPixel(saved.getWidth() - 3, saved.getHeight() - 3)));
        }
    }

    /**
     * A text placed on the photo keeps its place on it when the frame panel fits the photo again
     * above it: saved before and after, the text lies on the same part of the picture; once the panel is
     * closed, the photo and its text show where they stood before it opened.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-hdpi")
    public void textKeepsItsPlaceOnThePhotoRefittedAboveThePanel() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(portrait());
            editor.fontPanel.inputEditText.setText("Hello");
            editor.fontPanel.textInputFinish.performClick();
            // Dragged low on the photo, where the panel comes.
            app.photoeditor.sticker.TextSticker text = editor.editRootView.textStickers.get(0);
            float[] photo = editor.editItemView.dstPoints.clone();
            text.moveBy(photo[8] - text.mappedPoints[8], photo[1] + 0.8f * (photo[7] - photo[1]) - text.mappedPoints[9]);
            EditorMirrorTest.settle();
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("nothing saved", StoreServer.await(() -> editor.savedResultPath != null));
            String first = editor.savedResultPath;
            // Saved, the text shows without its frame and handles.
            float[] shown = textCentre(onPhoto(editor, photo));
            float[] before = textCentre(MakerPhotos.readSaved(first));

            // The frame panel fits the photo above it; closed, the photo is saved again.
            EditorMirrorTest.clickItem(editor.mainToolBarView, 4);
            EditorMirrorTest.settle();
            assertTrue("photo not fitted again", editor.editItemView.dstPoints[5] < photo[5]);
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_frame_mode_item_confirm).performClick();
            // The tick gives the photo its place and size back on screen, the text with it.
            EditorMirrorTest.settle();
            float[] shownAgain = textCentre(onPhoto(editor, photo));
            assertEquals(shown[0], shownAgain[0], 2);
            assertEquals(shown[1], shownAgain[1], 2);
            editor.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_right_save).performClick();
            assertTrue("not saved again", StoreServer.await(() -> editor.savedResultPath != null && !editor.savedResultPath.equals(first)));
            float[] after = textCentre(MakerPhotos.readSaved(editor.savedResultPath));
            assertEquals(before[0], after[0], 3);
            assertEquals(before[1], after[1], 3);
        }
    }

    /** The centre of the pixels that are not the photo's green. */
    static float[] textCentre(Bitmap saved) {
        float x = 0, y = 0, n = 0;
        for (int i = 0; i < saved.getWidth(); i++) {
            for (int j = 0; j < saved.getHeight(); j++) {
                if (!near(Color.GREEN, saved.getPixel(i, j))) {
                    x += i;
                    y += j;
                    n++;
                }
            }
        }
        return new float[]{x / n, y / n};
    }

    /** What the screen shows where the photo stood at photo's corners. */
    static Bitmap onPhoto(MakerEditActivity editor, float[] photo) {
        return Bitmap.createBitmap(EditorTextToolTest.render(editor.frameContainer), (int) photo[0], (int) photo[1], (int) (photo[4] - photo[0]), (int) (photo[5] - photo[1]));
    }

    /** A green portrait photo, 720 x 1080. */
    static Bitmap portrait() {
        Bitmap portrait = Bitmap.createBitmap(720, 1080, Bitmap.Config.ARGB_8888);
        portrait.eraseColor(Color.GREEN);
        return portrait;
    }

    /** The photo's bottom on screen is not below the top of the open panel. */
    static void assertAbovePanel(MakerEditActivity editor) {
        int[] container = new int[2];
        int[] panel = new int[2];
        editor.frameContainer.getLocationInWindow(container);
        editor.adjustContainer.getLocationInWindow(panel);
        assertTrue("no panel", editor.adjustContainer.isShown());
        assertTrue("photo under the panel", container[1] + editor.editItemView.dstPoints[5] <= panel[1]);
    }

    /** From the program's start, the editor's frame tool with its first frame tapped and shown. */
    static MakerEditActivity chooseFrame() throws Exception {
        return chooseFrame(EditorOpensFromPickerTest.redAndBluePhoto());
    }

    /** The same with photo as the editor's photo. */
    static MakerEditActivity chooseFrame(Bitmap photo) throws Exception {
        EditorOpensFromPickerTest.openEditor(photo);
        assertTrue("no frame list", StoreServer.await(() -> PathHelper.getFrameInfoFile().length() > 100));
        MakerEditActivity editor = EditorOpensFromPickerTest.openEditor(photo);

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
        return editor;
    }

    /** How far the colour at x runs along row y: the width of the frame picture there. */
    static int cornerSize(Bitmap picture, int x, int y) {
        int end = x;
        while (end < picture.getWidth() && near(picture.getPixel(x, y), picture.getPixel(end, y))) {
            end++;
        }
        return end - x;
    }

    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 16 && Math.abs(Color.green(expected) - Color.green(actual)) < 16
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 16;
    }
}
