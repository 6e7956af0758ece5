/*
 * Groups the point pairs for the red, green, blue and combined RGB curves into one object. Each
 * reference is final and declared non-null.
 */
package app.filter;

import androidx.annotation.NonNull;

public final class CurvePointSet {
    public final ObjectPair redCurve;
    public final ObjectPair greenCurve;
    public final ObjectPair blueCurve;
    public final ObjectPair rgbCurve;

    public CurvePointSet(
            @NonNull ObjectPair redCurve,
            @NonNull ObjectPair greenCurve,
            @NonNull ObjectPair blueCurve,
            @NonNull ObjectPair rgbCurve) {
        this.redCurve = redCurve;
        this.greenCurve = greenCurve;
        this.blueCurve = blueCurve;
        this.rgbCurve = rgbCurve;
    }
}
