/*
 * Handles every SubsamplingScaleImageView image event callback by doing nothing, so load, tile and
 * preview errors, preview release, loaded and ready events all pass with no effect.
 */
package editor.picker;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class EmptyImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    @Override
    public void onImageLoaded() {

    }

    @Override
    public void onPreviewLoadError(Exception e) {

    }

    @Override
    public void onImageLoadError(@NonNull Exception e) {

    }

    @Override
    public void onTileLoadError(Exception e) {

    }

    @Override
    public void onPreviewReleased() {

    }

    @Override
    public void onReady() {

    }
}
