/*
 * Serves media store video Uris from their stored thumbnails for small requests that ask for no
 * particular frame, and returns no load data in every other case. It keeps the application context
 * of the context the factory was given.
 */
package app.glide.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import decode.SearchResultJsonParser;

import fetcher.ThumbFetcher;

import java.io.InputStream;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import options.Options;

import signature.ObjectKey;

public final class MediaStoreVideoThumbLoader implements ModelLoader {
    public final Context context;

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoThumbLoader(this.context);
        }
    }

    public MediaStoreVideoThumbLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
            @NonNull Options options) {
        Uri uri = (Uri) model;
        // For example, 256x256 with a frame of -1 uses the thumbnail. A frame of 1000, an absent
        // TARGET_FRAME option, or a width of 600 each gives null.
        Long targetFrame;
        // Only small targets without a specific frame request use the stored video thumbnail
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384
                && (targetFrame = options.get(SearchResultJsonParser.TARGET_FRAME)) != null
                && targetFrame.longValue() == -1L) {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.build(this.context, uri,
                    new ThumbFetcher.VideoThumbnailQuery(this.context.getContentResolver())));
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // This is the counterpart of the image loader's check: a media store Uri is taken here
        // only when one of its path segments equals "video".
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
}
