/*
 * Wraps a gesture crop view as a CropCallback, keeping the given GestureCropImageView in its
 * BaseCropImageView field.
 */
package app.crop;

import com.welvelix.ucrop.view.GestureCropImageView;

import callback.CropCallback;

public final class CropViewCallback implements CropCallback {
    public final BaseCropImageView cropView;

    public CropViewCallback(GestureCropImageView baseCropImageView) {
        cropView = baseCropImageView;
    }

}
