package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;

import com.welvelix.photoeditor.main.config.Photo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;


/**
 * Background change: ChangeBackgroundActivity, opened with the intent that the cut-out screen
 * builds, puts the palette's colour behind the cut-out subject and saves the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackgroundColourTest {

    @Before
    public void setUp() {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void colourGoesBehindTheCutoutAndIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cut-out that CutoutActivity hands on: a red disc on a transparent ground.
        Bitmap cut = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        new Canvas(cut).drawCircle(80, 60, 35, paint);
        File cutFile = new File(app.getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(cutFile)) {
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> original = new ArrayList<>();
        original.add(new Photo("cut.png", Uri.fromFile(cutFile), cutFile.getPath(), cutFile.lastModified(), 160, 120, cutFile.length(), "image/png"));
        ArrayList<Photo> cutPhotos = new ArrayList<>(original);
        // The intent that CutoutActivity.onNextClick builds.
        Intent change = new Intent(app, ChangeBackgroundActivity.class);
        change.putExtra("keyOfOriginalPhoto", original);
        change.putExtra("keyOfPhotoFiles", cutPhotos);
        change.putExtra("changeBackgroundShowSave", true);
        ChangeBackgroundActivity background = Robolectric.buildActivity(ChangeBackgroundActivity.class, change).setup().visible().get();
        idle(3000);

        background.binding.colorPickerView.setSelectedColor(Color.GREEN);
        background.binding.colorPickerView.dispatchColor();
        int colour = background.binding.colorPickerView.getSelectedColor();
        background.applyChanges();
        waitUntil(background::isFinishing);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertNotNull(editor);
        ArrayList<Photo> saved = editor.getParcelableArrayListExtra("keyOfPhotoFiles");
        Bitmap result = BitmapFactory.decodeFile(saved.get(0).path);
        System.out.println("AICUT saved " + saved.get(0).path + " " + result.getWidth() + "x" + result.getHeight()
                + " corner " + Integer.toHexString(result.getPixel(1, 1)) + " centre "
                + Integer.toHexString(result.getPixel(result.getWidth() / 2, result.getHeight() / 2)) + " colour " + Integer.toHexString(colour));
        assertEquals(colour, result.getPixel(1, 1));
        assertTrue(Color.red(result.getPixel(result.getWidth() / 2, result.getHeight() / 2)) > 200);
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 40_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
