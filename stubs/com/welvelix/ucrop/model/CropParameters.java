// Stand-in for uCrop's model.CropParameters (the program's uCrop fork is not served): what the crop
// task needs besides the image state.
package com.welvelix.ucrop.model;

import android.graphics.Bitmap;

public class CropParameters {
    public int maxResultImageSizeX;
    public int maxResultImageSizeY;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int compressQuality = 90;
    public String imageInputPath;
    public String imageOutputPath;
}
