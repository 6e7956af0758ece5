/*
 * Immutable pair of an int width and an int height.
 */
package app.crop.anim;

public final class ImageSize {
    public final int width;
    public final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
