package app.paging;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The vote pager's page transformer: the centred page is shown at full size, and the neighbouring
 * pages that the pager draws beside it are scaled down, to 85% one page away.
 */
public final class PageChangeAdapter implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.85f, 1f - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
