/*
 * Maps a GlideUrl model to load data whose fetcher reads the URL over HTTP, using a timeout taken
 * from the request options. When a model cache is present, an equal URL is swapped for the first
 * instance stored, so later requests reuse that one GlideUrl object. The factory owns a single
 * cache that every loader it builds shares.
 */
package app.glide.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.ArrayDeque;

import model.GlideUrl;
import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import options.OptionKey;
import options.Options;

import util.LruCache;

public final class HttpGlideUrlLoader implements ModelLoader {
    /**
     * The default timeout is 2500, and each request can override it through its options.
     */
    public static final OptionKey<Integer> TIMEOUT = OptionKey.of(2500,
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        @NonNull
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(this.modelCache);
        }
    }

    public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height,
            @NonNull Options options) {
        GlideUrl url = (GlideUrl) model;
        ModelCache<GlideUrl, GlideUrl> cache = this.modelCache;
        if (cache != null) {
            // The lookup key comes from a pool and goes back to KEY_QUEUE, under that queue's
            // lock, right after the get, because only the lookup needs it. The put obtains a
            // second key because the cache keeps that one.
            ModelCache.ModelKey key = ModelCache.ModelKey.obtain(url);
            LruCache lruCache = cache.cache;
            Object cached = lruCache.get(key);
            ArrayDeque keyQueue = ModelCache.ModelKey.KEY_QUEUE;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            GlideUrl cachedUrl = (GlideUrl) cached;
            if (cachedUrl == null) {
                lruCache.put(ModelCache.ModelKey.obtain(url), url);
            } else {
                url = cachedUrl;
            }
        }
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, options.get(TIMEOUT).intValue()));
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        return true;
    }
}
