package app.paging;

import androidx.viewpager.widget.ViewPager;

/**
 * Implements the ViewPager page-change callback type with no members of its own.
 */
public final class PageChangeAdapter implements ViewPager.k_2 {
}
