package app.effects.callbacks;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.rensavo.CategoryAdapter;
import com.welvelix.photoeditor.components.effects.fragments.EditTalsaRiaFragment;

/** Keeps the magic background category selection in sync with the scrolled content. */
public final class TalsaRiaScrollListener extends RecyclerView.OnScrollListener {
    public final EditTalsaRiaFragment fragment;
    public final CategoryAdapter adapter;

    public TalsaRiaScrollListener(EditTalsaRiaFragment editTalsaRiaFragment, CategoryAdapter categoryAdapter) {
        super();
        this.fragment = editTalsaRiaFragment;
        this.adapter = categoryAdapter;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        EditTalsaRiaFragment talsaRiaFragment = fragment;
        // Syncing needs the category groups and both lists to be non-empty. Until then, scroll
        // events are ignored.
        if (talsaRiaFragment.categoryGroups != null && !talsaRiaFragment.itemList.isEmpty() && !talsaRiaFragment.categoryList.isEmpty()) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                EditTalsaRiaFragment.syncCategorySelection(talsaRiaFragment, talsaRiaFragment.categoryGroups, adapter);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        EditTalsaRiaFragment talsaRiaFragment = fragment;
        if (talsaRiaFragment.categoryGroups != null && !talsaRiaFragment.itemList.isEmpty() && !talsaRiaFragment.categoryList.isEmpty()) {
            // scrollDx is updated only when the guard passes, so it keeps its old value while data
            // is missing.
            talsaRiaFragment.scrollDx = dx;
            // Runs on every frame, and once more at idle in onScrollStateChanged.
            EditTalsaRiaFragment.syncCategorySelection(talsaRiaFragment, talsaRiaFragment.categoryGroups, adapter);
        }
    }
}
