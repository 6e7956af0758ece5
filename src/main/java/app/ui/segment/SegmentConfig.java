/*
 * Holds the segment trigger settings: the mode with its count or duration threshold, the mediation
 * name and the segment list, which the loader fills after construction.
 */
package app.ui.segment;

import android.text.TextUtils;

import java.util.ArrayList;

public final class SegmentConfig {
    public final int countThreshold;
    public final long durationThreshold;
    public final String mediation;
    public final String mode;
    public final ArrayList segments;

    /**
     * Yields a config that isValid always rejects, because mode stays null; it is the fallback for
     * bad remote data.
     */
    public SegmentConfig() {
        this.segments = new ArrayList();
        this.mode = null;
        this.countThreshold = 0;
        this.durationThreshold = 0L;
        this.mediation = null;
    }

    public SegmentConfig(long durationThreshold, String mode, String mediation, int countThreshold) {
        this.segments = new ArrayList();
        this.mode = mode;
        this.countThreshold = countThreshold;
        this.durationThreshold = durationThreshold;
        this.mediation = mediation;
    }

    public final boolean isValid() {
        return !TextUtils.isEmpty(this.mode) && !this.segments.isEmpty();
    }
}
