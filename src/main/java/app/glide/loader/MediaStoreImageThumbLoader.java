/*
 * Serves media store image Uris from their stored thumbnails when the requested size is small, and
 * returns no load data otherwise. The factory passes its context to each loader, and the loader
 * keeps only the application context.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import androidx.annotation.NonNull;

import fetcher.ThumbFetcher;

import java.io.InputStream;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import options.Options;

import signature.ObjectKey;

public final class MediaStoreImageThumbLoader implements ModelLoader {
    public final Context context;

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageThumbLoader(this.context);
        }
    }

    public MediaStoreImageThumbLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
            @NonNull Options options) {
        Uri uri = (Uri) model;
        // Thumbnails are only served for small, explicitly sized targets
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.build(this.context, uri,
                    new ThumbFetcher.ImageThumbnailQuery(this.context.getContentResolver())));
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // Accepts media store Uris whose path has no "video" segment. The video loader takes
        // those that have one.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }
}
