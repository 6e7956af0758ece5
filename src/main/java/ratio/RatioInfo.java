/*
 * Holds a width-to-height ratio as two integer parts, compared by value. Two RatioInfo objects are
 * equal when both parts match, so 16:9 equals another 16:9 but not 32:18. toString writes both
 * parts into a readable string.
 */
package ratio;

import androidx.annotation.NonNull;

public final class RatioInfo {

    public int ratioWidth;

    public int ratioHeight;

    public RatioInfo(int ratioWidth, int ratioHeight) {
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so null and every other type compare unequal.
        if (obj == null || RatioInfo.class != obj.getClass()) {
            return false;
        }
        RatioInfo ratioInfo = (RatioInfo) obj;
        return ratioInfo.ratioWidth == this.ratioWidth && ratioInfo.ratioHeight == this.ratioHeight;
    }

    @NonNull
    @Override
    public final String toString() {
        return androidx.activity.b_2.g(new StringBuilder("RatioInfo{ratioWidth=").append(this.ratioWidth)
                .append(", ratioHeight="), this.ratioHeight, '}');
    }
}
