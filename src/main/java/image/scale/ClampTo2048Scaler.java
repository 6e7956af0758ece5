/*
 * Shrinks an image size so its longer side is at most 2048, keeping the aspect ratio; images
 * already within 2048 keep their size.
 */
package image.scale;

public final class ClampTo2048Scaler extends ImageScaler {
    @Override
    public final void applySize(int imageWidth, int imageHeight) {
        int size = 2048;
        if (Math.max(imageWidth, imageHeight) > size) {
            if (imageWidth >= imageHeight) {
                width = size;
                // 4000x3000 gives 2048 / 4000 * 3000 = 1536; a fractional float result is
                // truncated by the int cast. Square images take this branch.
                height = (int) ((float) size / (float) imageWidth * (float) imageHeight);
            } else {
                height = size;
                width = (int) ((float) size / (float) imageHeight * (float) imageWidth);
            }
        } else {
            width = imageWidth;
            height = imageHeight;
        }
    }
}
