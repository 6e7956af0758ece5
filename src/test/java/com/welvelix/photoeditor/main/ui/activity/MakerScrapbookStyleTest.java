/*
 * Tests the scrapbook style bar and the mirror handle on photos placed through the picker. The
 * first test drives the picker by hand and builds the maker from the intent the picker started. It
 * expects exactly one two-photo style, and tapping it must put the second photo on the first's
 * row, to its right, as read from each item's source matrix. The second test rewrites the first
 * photo as half red, half blue. It taps the item and then its top left handle, and on the canvas
 * blue must then lie left of red.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.minebex.editor.main.ui.Home;
import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.scrapbook.ScrapbookItemView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The scrapbook maker's style bar lists the bundled style for its photo count, and a tap places the photos by it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerScrapbookStyleTest {
    @Test
    public void styleBarListsAndAppliesItsStyle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Home.open();
        home.findViewById(R.id.view_scrapbook_container).performClick();
        // These are the same steps as MakerPhotos.pick, written out so that the maker can be built
        // from the intent the picker started.
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class,
                EditorOpensFromPickerTest.nextStarted(app, PhotosSelectorActivity.class)).setup().get();
        for (Photo photo : MakerPhotos.write(2)) {
            picker.addSelectedPhoto(photo);
        }
        picker.launchNextScene();
        MakerScrapbookActivity maker = Robolectric.buildActivity(MakerScrapbookActivity.class,
                EditorOpensFromPickerTest.nextStarted(app, MakerScrapbookActivity.class)).setup().get();
        RecyclerView styles = maker.styleToolBar.findViewById(R.id.recyclerview_layout);
        // Styles arrive asynchronously, so the test waits for any before requiring exactly one.
        assertTrue("no styles listed", MakerPhotos.waitFor(() -> maker.styleToolBar.adapter.getItemCount() > 0));
        assertEquals(1, maker.styleToolBar.adapter.getItemCount());
        assertEquals(2, maker.styleToolBar.styles.get(0).getPhotoCount());
        assertTrue("photos not placed", MakerPhotos.waitFor(() -> maker.scrapbookLayout != null
                && maker.scrapbookLayout.scrapbookItems.size() == 2));

        // The list is laid out at 1080x200 so that its first row has a view holder to click.
        EditorMirrorTest.layOut(styles, 1080, 200);
        View row = styles.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        // Two seconds of looper time let the style's placement run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The style's first row: the second photo beside the first, at the same height.
        float[] first = new float[9];
        float[] second = new float[9];
        maker.scrapbookLayout.getScrapbookItemViewList().get(0).getSrcMatrix().getValues(first);
        maker.scrapbookLayout.getScrapbookItemViewList().get(1).getSrcMatrix().getValues(second);
        // Translations within half a pixel of each other mean the two photos share a row. The
        // second must also sit more than 5 px further right.
        assertEquals(first[Matrix.MTRANS_Y], second[Matrix.MTRANS_Y], 0.5f);
        assertTrue(second[Matrix.MTRANS_X] > first[Matrix.MTRANS_X] + 5);
    }

    /** Home -> Scrapbook -> a photo red on its left, blue on its right, and another: a tap on it, then on its top left handle, shows it mirrored. */
    @Test
    public void mirrorHandleMirrorsThePhotoAtOnce() throws Exception {
        Home.open().findViewById(R.id.view_scrapbook_container).performClick();
        // write(2) is green, so only the first photo carries red and blue and the second takes no
        // part in the colour check.
        ArrayList<Photo> photos = new ArrayList<>(Arrays.asList(MakerPhotos.write(0, 400, 300), MakerPhotos.write(2, 400, 300)));
        Bitmap halves = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The left half, x 0 to 200, is red, and the right half stays blue.
        new Canvas(halves).drawRect(0, 0, 200, 300, red);
        // The PNG data replaces the file at the photo's path, and its Photo record is kept.
        try (FileOutputStream out = new FileOutputStream(photos.get(0).path)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MakerScrapbookActivity maker = (MakerScrapbookActivity) MakerPhotos.pick(photos, MakerScrapbookActivity.class);
        assertTrue("photos not placed", MakerPhotos.waitFor(() -> maker.scrapbookLayout != null
                && maker.scrapbookLayout.scrapbookItems.size() == 2));
        EditorMirrorTest.settle();
        ScrapbookItemView item = maker.scrapbookLayout.getScrapbookItemViewList().get(0);
        // The screen is drawn, the photo tapped (its handles show), then its top left handle.
        maker.containerView.getCanvasBitmap(0, 0);
        EditorStickerTest.tap(item, item.dstPoints[8], item.dstPoints[9]);
        // borderPoints[0] and [1] are used as the top left handle named in the test's comment.
        EditorStickerTest.tap(item, item.borderPoints[0], item.borderPoints[1]);
        Bitmap shown = maker.containerView.getCanvasBitmap(0, 0);
        // The photo counts as mirrored when the blue area's centre lies left of the red area's
        // centre.
        assertTrue("not mirrored at the first tap", MakerLayoutSaveTest.part(shown, Color.BLUE).centerX() < MakerLayoutSaveTest.part(shown, Color.RED).centerX());
    }
}
