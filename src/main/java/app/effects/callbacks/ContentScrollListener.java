/*
 * Keeps the neon category selection in step with the neon content list as it scrolls. It does this
 * by calling the fragment's syncCategorySelection with the fragment's category map, neon items,
 * category infos and category adapter.
 */
package app.effects.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;

public final class ContentScrollListener extends RecyclerView.OnScrollListener {
    public final NeonEditFragment fragment;

    public ContentScrollListener(NeonEditFragment neonEditFragment) {
        super();
        this.fragment = neonEditFragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        NeonEditFragment.LOG.debug("onScrollStateChanged");
        // Dragging and settling states are handled through onScrolled, so this adds one last sync
        // once motion stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            NeonEditFragment neonEditFragment = fragment;
            NeonEditFragment.syncCategorySelection(neonEditFragment, neonEditFragment.neonCategoryMap,
                    neonEditFragment.neonInfos, neonEditFragment.categoryInfos, neonEditFragment.categoryAdapter);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        NeonEditFragment neonEditFragment = fragment;
        // Written before the sync, so the fragment holds the latest horizontal delta while that
        // call runs.
        neonEditFragment.scrollDx = dx;
        NeonEditFragment.syncCategorySelection(neonEditFragment, neonEditFragment.neonCategoryMap,
                neonEditFragment.neonInfos, neonEditFragment.categoryInfos, neonEditFragment.categoryAdapter);
        NeonEditFragment.LOG.debug("onScrolled");
    }
}
