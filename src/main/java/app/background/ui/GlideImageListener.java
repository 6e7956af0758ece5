/*
 * Glide listener that hides the item's Lottie loading animation as soon as the requested drawable
 * is ready.
 */
package app.background.ui;

import com.bumptech.glide.request.RequestListener;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemListener;

// Hides the loading animation once the image is ready.
public final class GlideImageListener implements RequestListener<Drawable> {

    public final BackgroundItemListener item;

    public GlideImageListener(BackgroundItemListener item) {
        this.item = item;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.item.item.lottieAnimationView.setVisibility(View.GONE);
        // Returning false lets Glide still deliver the drawable to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure also returns false, which leaves Glide's own error handling in place; the
        // loading animation is not hidden on this path.
        return false;
    }
}
