/*
 * Glide request listener for the photo grid that only logs. It logs when a load succeeds or fails
 * and always returns false, so Glide goes on to handle the result itself.
 */
package editor.picker;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoLoadListener implements RequestListener<Drawable> {

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        PhotoSelectorAdapter.logger.debug("onResourceReady = ");
        // Returning false lets Glide put the drawable into the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        PhotoSelectorAdapter.logger.debug("onLoadFailed error = " + glideException.getMessage());
        // Returning false leaves the failure to Glide, which shows any error placeholder set on
        // the request.
        return false;
    }
}
