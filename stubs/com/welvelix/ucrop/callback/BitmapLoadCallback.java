// Stand-in for uCrop's callback.BitmapLoadCallback (the program's uCrop fork is not served).
package com.welvelix.ucrop.callback;

import android.graphics.Bitmap;

import com.welvelix.ucrop.model.ExifInfo;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath);

    void onFailure(Exception bitmapWorkerException);
}
