/*
 * Adapts java.net.URL models by wrapping each in a GlideUrl and delegating to the
 * GlideUrl-to-InputStream loader that the multi-model factory supplies, passing size and options
 * through unchanged. It claims every model, and its factory has nothing to tear down.
 */
package app.glide.loader;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;

public final class UrlToGlideUrlLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is resolved once, when the factory builds this loader, not on each
            // request.
            return new UrlToGlideUrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }

    public UrlToGlideUrlLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
            @NonNull Options options) {
        return this.urlLoader.buildLoadData(new GlideUrl((URL) model), width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        return true;
    }
}
