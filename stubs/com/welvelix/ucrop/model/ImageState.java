// Stand-in for uCrop's model.ImageState (the program's uCrop fork is not served): where the image
// and the crop frame stand on screen when the user saves. polySrc/polyDst, when both are set, are
// the fork's perspective correction (Matrix.setPolyToPoly points, in image pixels).
package com.welvelix.ucrop.model;

import android.graphics.RectF;

public class ImageState {
    public RectF cropRect;
    public RectF currentImageRect;
    public float currentScale;
    public float currentAngle;
    public float[] polySrc;
    public float[] polyDst;
}
