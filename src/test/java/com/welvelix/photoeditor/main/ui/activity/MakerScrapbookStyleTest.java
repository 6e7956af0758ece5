package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Matrix;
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

import java.time.Duration;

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
        PhotosSelectorActivity picker = Robolectric.buildActivity(PhotosSelectorActivity.class,
                EditorOpensFromPickerTest.nextStarted(app, PhotosSelectorActivity.class)).setup().get();
        for (Photo photo : MakerPhotos.write(2)) {
            picker.addSelectedPhoto(photo);
        }
        picker.launchNextScene();
        MakerScrapbookActivity maker = Robolectric.buildActivity(MakerScrapbookActivity.class,
                EditorOpensFromPickerTest.nextStarted(app, MakerScrapbookActivity.class)).setup().get();
        RecyclerView styles = maker.styleToolBar.findViewById(R.id.recyclerview_layout);
        assertTrue("no styles listed", MakerPhotos.waitFor(() -> maker.styleToolBar.adapter.getItemCount() > 0));
        assertEquals(1, maker.styleToolBar.adapter.getItemCount());
        assertEquals(2, maker.styleToolBar.styles.get(0).getPhotoCount());
        assertTrue("photos not placed", MakerPhotos.waitFor(() -> maker.scrapbookLayout != null
                && maker.scrapbookLayout.scrapbookItems.size() == 2));

        EditorMirrorTest.layOut(styles, 1080, 200);
        View row = styles.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The style's first row: the second photo beside the first, at the same height.
        float[] first = new float[9];
        float[] second = new float[9];
        maker.scrapbookLayout.getScrapbookItemViewList().get(0).getSrcMatrix().getValues(first);
        maker.scrapbookLayout.getScrapbookItemViewList().get(1).getSrcMatrix().getValues(second);
        assertEquals(first[Matrix.MTRANS_Y], second[Matrix.MTRANS_Y], 0.5f);
        assertTrue(second[Matrix.MTRANS_X] > first[Matrix.MTRANS_X] + 5);
    }
}
