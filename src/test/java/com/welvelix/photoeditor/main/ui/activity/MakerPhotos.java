/*
 * Builds the inputs the maker tests share: solid-colour JPEG photos in the application's files
 * directory, the intent the picker would send, and a walk through the picker to the next screen. A
 * test calls write first and passes its list to pick or intent. It then uses waitFor to let the
 * main looper and background work catch up. Finally readSaved and showsRedAndBlue check the file
 * that a save produced. A photo's index picks both its file name and its colour, so the same index
 * always rewrites the same file.
 */
package com.welvelix.photoeditor.main.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.minebex.editor.main.ui.Home;
import com.welvelix.photoeditor.main.config.Photo;
import com.welvelix.photoeditor.photopicker.ui.PhotosSelectorActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.photo.GlideImageLoader;
import app.photo.PhotoSelection;

/** Photos written as files, and the intent that the picker (PhotosSelectorActivity.launchNextScene) builds from them. */
final class MakerPhotos {
    /**
     * Builds photos 0 to count-1, each 400x300. With count 2 that is a red photo0.jpg and a blue
     * photo1.jpg, the pair showsRedAndBlue looks for. A count of 0 or less gives an empty list.
     */
    static ArrayList<Photo> write(int count) throws IOException {
        ArrayList<Photo> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            photos.add(write(i, 400, 300));
        }
        return photos;
    }

    /** Photo i of width x height, red, blue, green or yellow by i. */
    static Photo write(int i, int width, int height) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour cycles with i modulo 4, so i = 5 is blue again, like i = 1.
        new Canvas(bitmap).drawColor(colors[i % colors.length]);
        // A repeated i gives the same file name, so a later call replaces the earlier file.
        File file = new File(context.getFilesDir(), "photo" + i + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // At quality 95 the solid colours stay close to their values, within the colour
            // checks' margins (above 200, below 60).
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The length and modification time are read after the stream has closed, so they describe
        // the finished file.
        return new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(),
                file.lastModified(), width, height, file.length(), "image/jpeg");
    }

    /** As the picker does: the image loader is set, the photos go in "keyOfPhotoFiles". */
    static Intent intent(Class<?> maker, ArrayList<Photo> photos) {
        // The loader is a shared static, so it is only reassigned when a different one is set.
        if (PhotoSelection.listener != GlideImageLoader.getInstance()) {
            PhotoSelection.listener = GlideImageLoader.getInstance();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), maker);
        // The list goes under the key the picker uses, so the maker reads it as if it had been
        // picked.
        intent.putParcelableArrayListExtra("keyOfPhotoFiles", photos);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The picker that the program opened (past other screens it started): the photos are chosen, its Next leads to the screen expected. */
    static android.app.Activity pick(ArrayList<Photo> photos, Class<? extends android.app.Activity> next) {
        // The picker opens with the intent the program itself started, so it carries the program's
        // extras.
        Intent toPicker = EditorOpensFromPickerTest.nextStarted(RuntimeEnvironment.getApplication(), PhotosSelectorActivity.class);
        // setup() takes the picker through create, start and resume before any photo is added.
        PhotosSelectorActivity picker = org.robolectric.Robolectric.buildActivity(PhotosSelectorActivity.class, toPicker).setup().get();
        for (Photo photo : photos) {
            picker.addSelectedPhoto(photo);
        }
        picker.launchNextScene();
        // With next null the picker is returned, and the caller reads the intent that
        // launchNextScene started itself.
        return next == null ? picker : Home.follow(next);
    }

    /** Runs the main looper (and gives background tasks time) until done holds or 20 s pass. */
    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds. Each round moves the looper clock 500 ms and sleeps 100 ms of
        // real time so that background threads can post. That gives 20 s of real time and 100 s of
        // looper time, so delayed posts run as well.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        // The condition is checked once more so the caller can assert the result.
        return done.getAsBoolean();
    }

    /** Reads a saved picture and tells whether it shows both photos' colours (red and blue). */
    static Bitmap readSaved(String path) throws IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        // The copy goes to target/screens, relative to the working directory, so the picture can
        // be looked at after the run. A later save with the same name overwrites it.
        File copy = new File("target/screens", "saved-" + new File(path).getName());
        copy.getParentFile().mkdirs();
        java.nio.file.Files.write(copy.toPath(), bytes);
        System.out.println("==> saved " + path + " copied to " + copy);
        // decodeByteArray returns null for data it cannot decode, which is why callers test for
        // null.
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Samples every fourth pixel each way, so a 400x300 picture gives 100x75 samples, and a colour
     * area under 4 px wide can be missed. Red means red above 200 with green and blue below 60,
     * and blue is defined the same way. Both must appear somewhere, and other colours are ignored.
     */
    static boolean showsRedAndBlue(Bitmap bitmap) {
        boolean red = false, blue = false;
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                int c = bitmap.getPixel(x, y);
                red |= Color.red(c) > 200 && Color.blue(c) < 60 && Color.green(c) < 60;
                blue |= Color.blue(c) > 200 && Color.red(c) < 60 && Color.green(c) < 60;
            }
        }
        return red && blue;
    }

    private MakerPhotos() {
    }
}
