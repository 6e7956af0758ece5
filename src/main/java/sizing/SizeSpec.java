/*
 * Holds fixed limits and a computed target size. fitWithinLimits writes targetWidth and
 * targetHeight in place, so read them only after calling it.
 */
package sizing;

/**
 * Width and height limits for decoding a photo, and the target size that
 * photobitmap.TargetSizeCalculator computes into it.
 */
public abstract class SizeSpec {
    public final int limitWidth;
    public final int limitHeight;
    public int targetWidth;
    public int targetHeight;

    protected SizeSpec(int limitWidth, int limitHeight) {
        this.limitWidth = limitWidth;
        this.limitHeight = limitHeight;
    }

    /**
     * Scales width x height down, keeping its aspect ratio, until it fits in the limits: 4000x3000
     * within 2048x2048 gives 2048x1536.
     */
    public void fitWithinLimits(int width, int height) {
        // Capped at 1, so a photo already inside the limits keeps its size (800x600 stays
        // 800x600). A zero side divides to infinity, so only the other ratio counts.
        float scale = Math.min(1f, Math.min(limitWidth / (float) width, limitHeight / (float) height));
        // The casts truncate toward zero.
        targetWidth = (int) (width * scale);
        targetHeight = (int) (height * scale);
    }
}
