// Stand-in for uCrop's model.ExifInfo (the program's uCrop fork is not served): the source file's
// EXIF orientation, already applied to the loaded bitmap.
package com.welvelix.ucrop.model;

public class ExifInfo {
    public final int exifOrientation;
    public final int exifDegrees;

    public ExifInfo(int exifOrientation, int exifDegrees) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
    }
}
