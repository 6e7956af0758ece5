/*
 * When the pager settles on a page, highlights the tab with the same index in the panel's
 * fontTitleAdapter and asks the panel to resync its font data, passing false.
 */
package editor.text.panel;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final EditorPanel owner;

    public PageChangeListener(EditorPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onPageScrollStateChanged(int p1) {
    }

    @Override
    public final void onPageScrolled(int p1, float p2, int p3) {
    }

    @Override
    public final void onPageSelected(int position) {
        androidx.compose.material.ripple.h_2.q("onPageSelected = position = ", position, EditorPanel.LOG);
        TagTabAdapter toolAdapter = owner.fontTitleAdapter;
        // The page index is used as the tab index, so tabs and pages must be in the same order.
        toolAdapter.selectedPosition = position;
        toolAdapter.notifyDataSetChanged();
        owner.syncFontData(false);
    }
}
