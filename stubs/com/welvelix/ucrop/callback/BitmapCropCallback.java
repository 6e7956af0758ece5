// Stand-in for uCrop's callback.BitmapCropCallback (the program's uCrop fork is not served).
package com.welvelix.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
