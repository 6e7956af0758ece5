// Stand-in for the uCrop fork's load callback of the crop view (the fork is not served): puts the
// loaded picture and its paths into the crop view, or tells the view's listener it failed.
package com.welvelix.ucrop.view;

import android.graphics.Bitmap;

import com.welvelix.ucrop.callback.BitmapLoadCallback;
import com.welvelix.ucrop.model.ExifInfo;

public class ImageLoadCallback implements BitmapLoadCallback {
    private final TransformImageView view;

    public ImageLoadCallback(TransformImageView view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath) {
        view.setImagePaths(imageInputPath, imageOutputPath, exifInfo);
        view.setImageBitmap(bitmap);
    }

    @Override
    public void onFailure(Exception e) {
        // Not logged here, unlike uCrop, which logs it before telling the listener.
        if (view.transformImageListener != null) {
            view.transformImageListener.onLoadFailure(e);
        }
    }
}
