/*
 * Scales each page by how far it sits from the centre.
 */
package app.paging;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The vote image pager's page transformer: the centred page is full size and its neighbours,
 * which the pager lets draw beside it, shrink to 85 % as they move away.
 */
public final class ScalePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // The offset is clamped to 1. Position 0 gives 1.0, 0.5 gives 0.925, and 1 or beyond gives
        // 0.85.
        float scale = 1.0f - 0.15f * Math.min(1.0f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
