/*
 * Opens the Light fx effect with a local StoreServer running, waits for its list of lights, taps
 * the first light so it downloads and is applied, confirms with iv_next, and reads the editor's
 * current bitmap. Views are measured and laid out by hand because the fragment has no real window
 * size, and the list is scrolled to position 1 and laid out again so that holder is bound.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.assets.PathHelper;
import app.lightfx.ui.LightFxAdapter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Effects -> Light fx: a light of the resource server's list downloads and brightens the photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorLightFxTest {
    @Test
    public void downloadedLightIsBlendedOntoThePhoto() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            MakerEditActivity editor = EditorOpensFromPickerTest.openEditor();
            // The effect is opened only after the light fx tree file exists, so its list has
            // entries to show.
            assertTrue("no light fx list", StoreServer.await(() -> PathHelper.getTreeFile(AssetsDirDataType.LIGHT_FX).exists()));
            LightFxFragment lights = (LightFxFragment) EditorMirrorTest.openEffect(editor, SubMenuEditToolBarType.LIGHT_FX, "EditFenroVelFragment");
            EditorMirrorTest.layOut(lights.requireView(), 600, 300);
            assertTrue("no light listed", StoreServer.await(() -> !lights.infoList.isEmpty() && lights.imageContainer != null));

            // Item 0 is the original photo; item 1 the first light of the list, downloaded on its tap.
            RecyclerView row = lights.requireView().findViewById(R.id.rv_tools);
            EditorMirrorTest.layOut(row, 1080, 200);
            row.scrollToPosition(1);
            EditorMirrorTest.layOut(row, 1080, 200);
            LightFxAdapter.LightFxViewHolder first = (LightFxAdapter.LightFxViewHolder) row.findViewHolderForAdapterPosition(1);
            assertNotNull(first);
            first.icon.performClick();
            // floatItem is set once the downloaded light is placed over the photo.
            assertTrue("light not applied", StoreServer.await(() -> lights.imageContainer.floatItem != null));
            // Laid out again after the light is placed, before the tick is tapped.
            EditorMirrorTest.layOut(lights.requireView(), 600, 300);
            lights.requireView().findViewById(R.id.iv_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // A screen blend keeps the red photo's red and lifts its green and blue by the light's.
            Bitmap shown = editor.getCurrentBitmap();
            // A pixel a quarter of the way across and halfway down lies in the photo's red half.
            int lit = shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2);
            assertEquals(255, Color.red(lit));
            assertTrue("the photo was not lit: " + Integer.toHexString(lit), Color.green(lit) > 40 && Color.blue(lit) > 40);
        }
    }
}
