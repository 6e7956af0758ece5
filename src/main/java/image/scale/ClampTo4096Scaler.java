/*
 * Shrinks an image size so its longer side is at most 4096, keeping the aspect ratio; images
 * already within 4096 keep their size.
 */
package image.scale;

public final class ClampTo4096Scaler extends ImageScaler {
    @Override
    public final void applySize(int imageWidth, int imageHeight) {
        int size = 4096;
        if (Math.max(imageWidth, imageHeight) > size) {
            if (imageWidth >= imageHeight) {
                width = size;
                height = (int) ((float) size / (float) imageWidth * (float) imageHeight);
            } else {
                height = size;
                // Portrait 3000x5000 gives height 4096 and width 4096 / 5000 * 3000 = 2457.6,
                // truncated to 2457.
                width = (int) ((float) size / (float) imageHeight * (float) imageWidth);
            }
        } else {
            width = imageWidth;
            height = imageHeight;
        }
    }
}
