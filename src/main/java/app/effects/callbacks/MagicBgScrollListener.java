/*
 * Calls EditMagicBgFragment.syncCategorySelection with the fragment's category groups and this
 * adapter on every scroll step, and again when scrolling settles. Both callbacks share one guard
 * on the fragment's data. onScrolled stores the latest horizontal delta in scrollDx before
 * syncing. Fragment and adapter are fixed at construction, so one listener serves one category
 * adapter.
 */
package app.effects.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.magicbg.CategoryAdapter;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;

/** Keeps the magic background category selection in sync with the scrolled content. */
public final class MagicBgScrollListener extends RecyclerView.OnScrollListener {
    public final EditMagicBgFragment fragment;
    /**
     * The adapter passed to every sync call, together with the fragment and its category groups.
     */
    public final CategoryAdapter adapter;

    public MagicBgScrollListener(EditMagicBgFragment editMagicBgFragment, CategoryAdapter categoryAdapter) {
        super();
        this.fragment = editMagicBgFragment;
        this.adapter = categoryAdapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        EditMagicBgFragment magicBgFragment = fragment;
        // Syncing needs the category groups and both lists to be non-empty. Until then, scroll
        // events are ignored.
        if (magicBgFragment.categoryGroups != null && !magicBgFragment.itemList.isEmpty() && !magicBgFragment.categoryList.isEmpty()) {
            // Only the change to idle syncs here; changes to dragging or settling are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                EditMagicBgFragment.syncCategorySelection(magicBgFragment, magicBgFragment.categoryGroups, adapter);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        EditMagicBgFragment magicBgFragment = fragment;
        if (magicBgFragment.categoryGroups != null && !magicBgFragment.itemList.isEmpty() && !magicBgFragment.categoryList.isEmpty()) {
            // scrollDx is updated only when the guard passes, so it keeps its old value while data
            // is missing.
            magicBgFragment.scrollDx = dx;
            // Runs on every frame, and once more at idle in onScrollStateChanged.
            EditMagicBgFragment.syncCategorySelection(magicBgFragment, magicBgFragment.categoryGroups, adapter);
        }
    }
}
