/*
 * Answers whether a child view can still scroll by walking up the parent chain, so only the root
 * tracker's offset and pull-up flag are used; ScrollUtils performs the actual checks.
 */
package refresh;

import android.graphics.PointF;
import android.view.View;

import scrolling.ScrollUtils;

public final class ScrollTracker {
    public PointF offset;
    public ScrollTracker parent;
    public boolean isPullUpEnabled = true;

    public final boolean isScrollable(final View childView) {
        final ScrollTracker parent = this.parent;

        // Any tracker with a parent ignores its own offset and flag.
        return parent != null ? parent.isScrollable(childView)
                : ScrollUtils.isScrollable(childView, this.offset, this.isPullUpEnabled);
    }

    public final boolean isScrollableDown(final View childView) {
        final ScrollTracker parent = this.parent;

        if (parent != null) {
            return parent.isScrollableDown(childView);
        } else {
            // The downward check passes only the offset, so isPullUpEnabled has no effect here.
            return ScrollUtils.isScrollableDown(childView, this.offset);
        }
    }
}
