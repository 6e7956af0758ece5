package editor.picker;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;

public final class PhotoLoadListener implements s5.e_2<Drawable> {

    public final boolean c(Object obj) {
        Drawable drawable = (Drawable) obj;
        PhotoSelectorAdapter.logger.debug("onResourceReady = ");
        return false;
    }

    public final void g(@Nullable GlideException glideException) {
        // This assumes the exception is not null; a null value would throw here.
        PhotoSelectorAdapter.logger.debug("onLoadFailed error = " + glideException.getMessage());
    }
}
