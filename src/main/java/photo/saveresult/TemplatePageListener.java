/*
 * Keeps the template tab strip in step with the ViewPager: when a page is selected, the tab
 * adapter's highlighted position moves to it.
 */
package photo.saveresult;

import androidx.viewpager.widget.ViewPager;

import app.adapter.GroupTabAdapter;

public final class TemplatePageListener implements ViewPager.OnPageChangeListener {
    public final TemplatesFragment view;

    public TemplatePageListener(final TemplatesFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        TemplatesFragment.LOG.log("==> viewpager onPageScrollStateChanged");
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        TemplatesFragment.LOG.log("==> viewpager onPageSelected");
        GroupTabAdapter tabAdapter = this.view.tabAdapter;
        // The position is set before notifyDataSetChanged, so the redraw shows the new selection.
        tabAdapter.selectedPosition = position;
        tabAdapter.notifyDataSetChanged();
    }
}
