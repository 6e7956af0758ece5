/*
 * Caps the height at the screen height for portrait images and the width at the screen width
 * otherwise, scaling the other side by the same factor; it never enlarges.
 */
package image.scale;

public final class FitWithinBoundsScaler extends ImageScaler {
    @Override
    public final void applySize(int imageWidth, int imageHeight) {
        float x;
        if (imageHeight > imageWidth) {
            height = Math.min(imageHeight, maxHeight);
            x = (float) height * 1f / (float) imageHeight;
            width = (int) ((float) imageWidth * x);
        } else {
            // Square and landscape images land here: screen width 1080 and image 2160x1000 give x
            // = 0.5 and height 500.
            width = Math.min(imageWidth, maxWidth);
            x = (float) width * 1f / (float) imageWidth;
            height = (int) ((float) imageHeight * x);
        }
    }
}
