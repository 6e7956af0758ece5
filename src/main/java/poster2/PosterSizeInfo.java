/*
 * Fits a poster of a given size inside the system display minus margins, keeping its aspect ratio.
 */
package poster2;

import android.content.res.Resources;

public final class PosterSizeInfo {
    public final int width;
    public final int height;

    public PosterSizeInfo(float originWidth, float originHeight, float marginX, float marginY) {
        // 先参考宽度计算scale
        float maxWidth = Resources.getSystem().getDisplayMetrics().widthPixels - marginX;
        float maxHeight = Resources.getSystem().getDisplayMetrics().heightPixels - marginY;

        // For example, a 1080x1920 screen with margins 80 and 400 gives a 1000x1520 maximum. A
        // 600x800 poster scales to 1000x1333, while 600x1200 would need 2000 height and becomes
        // 760x1520.
        float height = (originHeight / originWidth) * maxWidth;
        if (height <= maxHeight) {
            width = (int) maxWidth;
            this.height = (int) height;
        } else {
            this.height = (int) maxHeight;
            width = (int) (maxHeight / (originHeight / originWidth));
        }
    }

    public final int getMaxSide() {
        return Math.max(width, height);
    }

    @Override
    public String toString() {
        return "PosterSizeInfo{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
