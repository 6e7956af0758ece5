package com.welvelix.photoeditor.tools.ninegrid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.config.Photo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.photo.GlideImageLoader;
import app.global.BackgroundPrefs;
import app.photo.PhotoSelection;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** One photo is cut into nine tiles and "save all" writes each tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NineGridTilesSaveTest {
    @Test
    public void photoCutIntoNineTilesEachSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NineGridResultActivity result = cutIntoNineAndOpenTheResult(app);

        File dir = new File(BackgroundPrefs.getSavePicDirPath((ContextWrapper) app));
        result.findViewById(R.id.tv_nine_grid_result_save_all).performClick();
        idle(() -> dir.listFiles() != null && dir.listFiles().length >= 9);
        File[] tiles = dir.listFiles();
        assertNotNull("no tiles saved", tiles);
        assertEquals(9, tiles.length);
        for (File tile : tiles) {
            byte[] bytes = Files.readAllBytes(tile.toPath());
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            assertTrue(tile + " is no picture", bitmap != null && bitmap.getWidth() > 0);
        }
    }

    /**
     * With Instagram installed, a tap on the tile numbered 1 shares it there as a content Uri of the
     * manifest's file provider, which reads back the tile.
     */
    @Test
    public void tileNumberedOneIsSharedToInstagram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(app.getPackageManager()).installPackage(instagram);
        // On a device the public folders (DCIM) lie in external storage; this host keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        NineGridResultActivity result = cutIntoNineAndOpenTheResult(app);
        result.findViewById(8).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was shared", share);
        assertEquals("com.instagram.android", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertNotNull("the shared tile is no picture", BitmapFactory.decodeStream(in));
        }
    }

    /**
     * On a landscape screen the free height limits the cells: the first grid size, 2x1, clears two
     * squares side by side in a frame two squares wide, and nothing below them.
     */
    @Test
    @Config(qualifiers = "land")
    public void heightLimitedGridClearsOnlyItsCells() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NineGridImageEditorActivity editor = openEditor(app, redPhoto(app));
        idle(() -> editor.cutPoint != null);
        Bitmap overlay = ((BitmapDrawable) editor.imageView.getDrawable()).getBitmap();
        PointF topLeft = editor.zoomImageView.getTopLeft();
        float cell = editor.cutWidth / 2;
        assertEquals(editor.screenWidth / 2f - cell, topLeft.x, 1f);
        int y = (int) (topLeft.y + cell / 2);
        assertEquals(0, Color.alpha(overlay.getPixel((int) (topLeft.x + cell / 2), y)));
        assertEquals(0, Color.alpha(overlay.getPixel((int) (topLeft.x + 1.5f * cell), y)));
        assertEquals(0x99, Color.alpha(overlay.getPixel((int) (topLeft.x + cell / 2), (int) (topLeft.y + 1.5f * cell))));
    }

    /** A photo whose file cannot be decoded closes the editor instead of leaving its transition dialog up. */
    @Test
    public void unreadablePhotoClosesTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "broken.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        NineGridImageEditorActivity editor = openEditor(app, file);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    /** Cuts a red photo 3x3 in the editor and opens the result screen, as OK does. */
    private static NineGridResultActivity cutIntoNineAndOpenTheResult(Application app) throws Exception {
        NineGridImageEditorActivity editor = openEditor(app, redPhoto(app));
        idle(() -> editor.cutPoint != null);
        // The grid sizes' list: the fourth is 3x3.
        RecyclerView sizes = editor.findViewById(R.id.rv_activity_image_editor);
        sizes.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_activity_image_editor_grid_button).performClick();
        assertEquals(9, editor.widthCopies * editor.heightCopies);
        editor.findViewById(R.id.iv_image_editor_OK).performClick();
        Intent[] next = new Intent[1];
        idle(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the result screen was not opened", next[0]);
        return Robolectric.buildActivity(NineGridResultActivity.class, next[0]).setup().get();
    }

    /** A red 600 x 600 photo in the app's files. */
    private static File redPhoto(Application app) throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.RED);
        File file = new File(app.getFilesDir(), "grid.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Starts the editor on the file as the picker (PhotosSelectorActivity.launchNextScene, NINE_GRID) does. */
    private static NineGridImageEditorActivity openEditor(Application app, File file) {
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), file.lastModified(),
                600, 600, file.length(), "image/jpeg"));
        PhotoSelection.listener = GlideImageLoader.getInstance();
        Intent intent = new Intent(app, NineGridImageEditorActivity.class).putParcelableArrayListExtra("keyOfPhotoFiles", photos);
        return Robolectric.buildActivity(NineGridImageEditorActivity.class, intent).setup().get();
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }
}
