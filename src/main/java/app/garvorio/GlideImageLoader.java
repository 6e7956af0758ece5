package app.garvorio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.m_2;

import app.fade.TransitionCrossFadeDrawableFactory;
import app.photo.ImageLoader;
import app.transition.DrawableFadeOptions;

/**
 * Loads images through Glide with a 300 ms cross-fade; shared as a lazily created singleton.
 */
public final class GlideImageLoader implements ImageLoader {

    public static volatile GlideImageLoader instance;

    public GlideImageLoader() {

    }

    /**
     * Double-checked locking on the class; the volatile field keeps the published instance visible
     * across threads.
     */
    public static GlideImageLoader getInstance() {

        if (instance == null) {

            synchronized (GlideImageLoader.class) {

                if (instance == null) {

                    instance = new GlideImageLoader();
                }
            }
        }

        return instance;
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {

        m_2<Drawable> drawableRequest = Glide.with(context).load(uri);

        DrawableFadeOptions transitionOptions = new DrawableFadeOptions();
        // Cross-fade lasts 300 ms from the placeholder to the loaded image.
        transitionOptions.transitionFactory = new TransitionCrossFadeDrawableFactory(300);

        drawableRequest.Y(transitionOptions).L(imageView);
    }

}
