/*
 * Decodes a Photo into a bitmap sized by TargetSizeCalculator. loadPhotoBitmap uses a
 * PhotoSizeSpec and falls back from the file path to the uri. loadPhotoBitmapAtSize uses a
 * FilePhotoSizeSpec and reads only the path. Both loaders are static and need no instance;
 * getInstance lazily creates one shared object.
 */
package photobitmap;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.config.Photo;

import app.image.BitmapUtils2;

import sizing.FilePhotoSizeSpec;
import sizing.PhotoSizeSpec;

public final class PhotoBitmapLoader {
    public static volatile PhotoBitmapLoader instance;

    @Nullable
    public static Bitmap loadPhotoBitmap(Photo photo) {
        // A new spec is made on each call because computeTargetSize writes its results into the
        // spec's target fields.
        int[] size = new TargetSizeCalculator(new PhotoSizeSpec()).computeTargetSize(photo.width, photo.height);
        int mainWidth = size[0];
        int mainHeight = size[1];
        String str = photo.path;
        // The path is preferred; the uri is used only when the path is null or empty.
        if (!TextUtils.isEmpty(str)) {
            return BitmapUtils2.loadBitmapWithSize(mainWidth, mainHeight, str, true);
        }
        return BitmapUtils2.loadBitmapFromUri(mainWidth, mainHeight, photo.uri);
    }

    public static Bitmap loadPhotoBitmapAtSize(Photo photo) {
        int[] size = new TargetSizeCalculator(new FilePhotoSizeSpec()).computeTargetSize(photo.width, photo.height);
        int mainWidth = size[0];
        int mainHeight = size[1];
        // Only the path is read here, with no uri fallback.
        return BitmapUtils2.loadBitmapWithSize(mainWidth, mainHeight, photo.path, true);
    }

    public static PhotoBitmapLoader getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (PhotoBitmapLoader.class) {
                if (instance == null) {
                    instance = new PhotoBitmapLoader();
                }
            }
        }
        return instance;
    }
}
