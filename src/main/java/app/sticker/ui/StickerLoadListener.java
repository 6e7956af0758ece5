/*
 * Glide request listener for a sticker item that hides the item's Lottie view once the image is
 * ready. Both callbacks return false, so Glide still delivers the resource to the target or
 * handles the failure itself. On failure the Lottie view is left as it was.
 */
package app.sticker.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;

public final class StickerLoadListener implements RequestListener<Drawable> {

    public final StickerModelItem sticker;

    public StickerLoadListener(StickerModelItem sticker) {
        this.sticker = sticker;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        sticker.lottieView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
