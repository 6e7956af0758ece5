/*
 * A single-method contract: load the picture at the given uri into the given view, using the
 * context the caller supplies.
 */
package app.photo;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * The image engine of the photo picker: the grid, the selected strip and the preview pages load
 * their pictures through it.
 */
public interface ImageLoader {

    void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView);
}
