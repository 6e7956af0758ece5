package com.welvelix.photoeditor.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.welvelix.photoeditor.components.cutout.view.CutoutDrawView;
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

import app.garvorio.GlideImageLoader;

/**
 * Cut-out by hand: when the automatic cut-out finds no subject, CutoutActivity opens
 * FunctionCutoutActivity in brush mode; a brush stroke paints the subject into the mask and the
 * saved result keeps the photo only where it was painted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunctionCutoutBrushTest {

    @Before
    public void setUp() {
        // On a device the utilcode library's manifest provider (UtilsFileProvider) does this at start.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void brushStrokeIsKeptAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Photo> originals = new ArrayList<>();
        originals.add(new Photo("photo.png", Uri.fromFile(file), file.getPath(), file.lastModified(), 200, 200, file.length(), "image/png"));
        ArrayList<Photo> cutouts = new ArrayList<>();
        cutouts.add(null);

        // What CutoutActivity.launchFunctionEditor passes when the auto cut-out found no subject.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FunctionCutoutActivity.startForResult(host, originals, cutouts, GlideImageLoader.getInstance(), false, true, true, new RectF(0, 0, 2000, 2000));
        Intent intent = shadowOf(host).getNextStartedActivity();
        FunctionCutoutActivity screen = Robolectric.buildActivity(FunctionCutoutActivity.class, intent).setup().visible().get();
        CutoutDrawView draw = screen.drawView;
        waitUntil(() -> draw.srcMaskBitmap != null && draw.maskBitmap != null);
        // One frame drawn, as the screen shows it.
        draw.draw(new Canvas(Bitmap.createBitmap(draw.getWidth(), draw.getHeight(), Bitmap.Config.ARGB_8888)));

        // A brush stroke across the middle of the photo.
        int y = draw.getHeight() / 2;
        long time = SystemClock.uptimeMillis();
        draw.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, draw.getWidth() * 0.2f, y, 0));
        for (float x = draw.getWidth() * 0.2f; x <= draw.getWidth() * 0.8f; x += 10) {
            draw.dispatchTouchEvent(MotionEvent.obtain(time, time += 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        draw.dispatchTouchEvent(MotionEvent.obtain(time, time + 16, MotionEvent.ACTION_UP, draw.getWidth() * 0.8f, y, 0));
        // The mask is rebuilt off the UI thread; save is tapped once the stroke is in it.
        waitUntil(() -> screen.saveButton.isEnabled() && draw.maskBitmap.getPixel(draw.getWidth() / 2, y) != 0);

        screen.saveButton.performClick();
        waitUntil(screen::isFinishing);
        Intent result = shadowOf(screen).getResultIntent();
        assertNotNull(result);
        ArrayList<Photo> saved = result.getParcelableArrayListExtra("keyOfPhotoFiles");
        Bitmap out = BitmapFactory.decodeFile(saved.get(0).path);
        // The result is the view's picture centred in the image's rect, saved at a standard width.
        float scale = out.getWidth() / draw.imageRect.width();
        float dx = (draw.imageRect.width() - draw.getWidth()) / 2f;
        float dy = (draw.imageRect.height() - draw.getHeight()) / 2f;
        int painted = out.getPixel((int) ((draw.getWidth() / 2f + dx) * scale), (int) ((y + dy) * scale));
        int unpainted = out.getPixel((int) ((draw.getWidth() / 2f + dx) * scale), (int) ((y + 50 + dy) * scale));
        assertEquals(Integer.toHexString(painted), Color.RED, painted);
        assertEquals(Integer.toHexString(unpainted), 0, Color.alpha(unpainted));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 40_000L;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
