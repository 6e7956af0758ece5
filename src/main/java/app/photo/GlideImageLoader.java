/*
 * Implements ImageLoader with Glide: each call loads the Uri into the ImageView with a cross-fade.
 * A shared instance is created lazily by getInstance using double-checked locking on the class.
 */
package app.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.photo.ImageLoader;

public final class GlideImageLoader implements ImageLoader {

    /**
     * volatile is what lets the double-checked lock in getInstance publish a fully constructed
     * object to other threads.
     */
    public static volatile GlideImageLoader instance;

    /**
     * The constructor is public, so instances other than the shared one can still be made.
     */
    public GlideImageLoader() {

    }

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

        RequestBuilder<Drawable> drawableRequest = Glide.with(context).load(uri);

        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // The builder argument is the cross-fade duration in milliseconds, here 300 ms.
        transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder(300).build());

        drawableRequest.transition(transitionOptions).into(imageView);
    }

}
