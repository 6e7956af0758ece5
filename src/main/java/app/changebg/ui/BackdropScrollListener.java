/*
 * Reacts to scroll-state changes of the backdrop grid. It reports reaching the bottom or top edge
 * to the activity's picker state, together with the grid's window position. When scrolling settles
 * away from both ends, it puts the activity's root view into the centre state and passes it the
 * adjust toolbar's position. All of these calls go through the fragment's host and the pager
 * adapter's listener, and each is skipped when either of them is null.
 */
package app.changebg.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity.BackgroundPickerState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.RecycleSlideState;

import changebackground.ui.ChangeBackgroundPagerAdapter.BackdropPageRouter;
import changebackground.ui.ChangeBackgroundPagerAdapter.ColorTabListener;

public final class BackdropScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Reused buffer for x and y window coordinates, refreshed on every state change before it is
     * passed on.
     */
    public final int[] location;
    public final BackdropFragment fragment;

    public BackdropScrollListener(BackdropFragment backdropFragment, int[] location) {
        this.fragment = backdropFragment;
        this.location = location;
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        int firstVisibleItemPosition;
        int lastVisibleItemPosition;
        super.onScrollStateChanged(recyclerView, i);
        recyclerView.getLocationInWindow(this.location);
        // True at the bottom edge, where the list cannot scroll further down; when the content
        // fits without scrolling, both this check and the top check fire.
        if (
            !recyclerView.canScrollVertically(+1)
                &&
                this.fragment.host != null
        ) {
            BackdropFragment.BackdropHost backdropHost = this.fragment.host;
            ColorTabListener backgroundTabListener = ((BackdropPageRouter) backdropHost).pagerAdapter.listener;
            if (backgroundTabListener != null) {
                ((BackgroundPickerState) backgroundTabListener).onBottomReached(this.location);
            }
        }
        if (!recyclerView.canScrollVertically(-1) && this.fragment.host != null) {
            BackdropFragment.BackdropHost backdropHost2 = this.fragment.host;
            ColorTabListener backgroundTabListener2 = ((BackdropPageRouter) backdropHost2).pagerAdapter.listener;
            if (backgroundTabListener2 != null) {
                ((BackgroundPickerState) backgroundTabListener2).onTopReached(this.location);
            }
        }
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the centre handling runs only once scrolling
        // stops.
        if (i == 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The fragment's GridLayoutManager is a LinearLayoutManager, so this branch is taken
            // and the positions become one-based.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition() + 1;
                // For example, with 20 items, visible positions 4 to 11 give 5 and 12, so the code
                // continues; positions 0 to 7 give 1 and 12 to 19 give 20, so it returns. An empty
                // grid gives -1 + 1 = 0, which equals a count of 0, so it also returns.
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;
            } else {
                firstVisibleItemPosition = 0;
                lastVisibleItemPosition = 0;
            }
            // Stays silent at either end, since the edge callbacks above already handled those
            // cases; the +1 on the last position makes it equal the item count exactly when the
            // final item is visible.
            if (
                firstVisibleItemPosition == 1
                    ||
                    lastVisibleItemPosition == this.fragment.adapter.getItemCount()
            ) {
                return;
            }
            BackdropFragment.LOG.debug("onScrollStateChanged: center = ");
            if (this.fragment.host != null) {
                BackdropFragment.BackdropHost backdropHost3 = this.fragment.host;
                ColorTabListener colorTabListener = ((BackdropPageRouter) backdropHost3).pagerAdapter.listener;
                if (colorTabListener != null) {
                    ChangeBackgroundActivity changeBackgroundActivity = ((BackgroundPickerState) colorTabListener).activity;
                    changeBackgroundActivity.binding.viewRoot.setRecycleViewState(RecycleSlideState.CENTER);
                    int[] iArr = new int[2];
                    // A new array each time, so the root view gets its own copy of the toolbar's
                    // window position rather than the shared buffer.
                    changeBackgroundActivity.binding.rlBackgroundAdjust.getLocationInWindow(iArr);
                    changeBackgroundActivity.binding.viewRoot.setToolsBarLocation(iArr);
                }
            }
        }
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        // Only defers to the base class; all handling happens on state changes.
        super.onScrolled(recyclerView, i, i2);
    }
}
