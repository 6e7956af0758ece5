/*
 * Reports the gradient grid's edges to the activity's picker state. On every scroll-state change
 * it reads the grid's screen position into a reused buffer and calls onBottomReached,
 * onTopReached, or both when the content needs no scrolling. The calls are skipped when the
 * fragment has no host or the pager adapter has no listener, and unlike the backdrop listener no
 * centre state is handled.
 */
package app.changebg.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity.BackgroundPickerState;

import changebackground.ui.ChangeBackgroundPagerAdapter.ColorPageRouter;
import changebackground.ui.ChangeBackgroundPagerAdapter.ColorTabListener;

public final class ColorPageScrollListener extends RecyclerView.OnScrollListener {
    public final int[] location;
    public final ChangeBgColorFragment fragment;

    public ColorPageScrollListener(ChangeBgColorFragment changeBgColorFragment, int[] location) {
        this.fragment = changeBgColorFragment;
        this.location = location;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // Screen rather than window coordinates, read from the fragment's recyclerGradient, the
        // list this listener is attached to in onCreateView.
        this.fragment.recyclerGradient.getLocationOnScreen(this.location);
        if (!recyclerView.canScrollVertically(+1) && this.fragment.host != null) {
            ColorTabListener backgroundTabListener = ((ColorPageRouter) this.fragment.host).pagerAdapter.listener;
            if (backgroundTabListener != null) {
                ((BackgroundPickerState) backgroundTabListener).onBottomReached(this.location);
            }
        }
        if (!recyclerView.canScrollVertically(-1) && this.fragment.host != null) {
            ColorTabListener backgroundTabListener2 = ((ColorPageRouter) this.fragment.host).pagerAdapter.listener;
            if (backgroundTabListener2 != null) {
                ((BackgroundPickerState) backgroundTabListener2).onTopReached(this.location);
            }
        }
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
    }
}
