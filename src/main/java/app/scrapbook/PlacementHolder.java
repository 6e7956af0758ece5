/*
 * Describes an item placement: its center as fractions of canvas width and height, and its width
 * as a fraction of canvas width.
 */
package app.scrapbook;

public final class PlacementHolder {
    public static final class Placement {
        public final float scale, xRatio, yRatio;

        public Placement(float xRatio, float yRatio, float scale) {
            this.xRatio = xRatio;
            this.yRatio = yRatio;
            this.scale = scale;
        }
    }

    public static volatile PlacementHolder instance;
}
