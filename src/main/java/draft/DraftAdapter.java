/*
 * Backs a RecyclerView grid of drafts, one row per DraftItem in items, each inflated from
 * view_draft_item_layout into a DraftViewHolder. Binding sizes each row to itemWidth while keeping
 * the thumbnail's aspect ratio, then draws the selection state from editMode and the item's
 * modified flag. Callers set items, editMode and listener through the public fields, and
 * RecyclerView only redraws after the adapter is notified of the change. Each holder attaches its
 * own click handlers to the row and to its selection icon.
 */
package draft;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import util.CollectionUtils2;
import app.draft.DraftItem;

import com.applovin.impl.mediation.debugger.ui.testmode.d_2;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class DraftAdapter extends RecyclerView.Adapter {
    /**
     * May be unset; getItemCount reports zero rows instead of reading it.
     */
    public List<DraftItem> items;
    /**
     * Pixel width given to every row's root container; a row's height is derived from it and the
     * thumbnail's proportions.
     */
    public final int itemWidth;
    /**
     * Starts at -1, meaning no position is selected.
     */
    public int selectedPosition;
    public DraftItemListener listener;

    /**
     * When true, every row shows its selection icon and modified items get the selection
     * background.
     */
    public boolean editMode;

    public DraftAdapter(int wid) {
        itemWidth = wid;
        selectedPosition = -1;
        editMode = false;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CollectionUtils2 considers items empty, so binding never
        // indexes into a missing list.
        return CollectionUtils2.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DraftViewHolder) {
            DraftViewHolder vh = (DraftViewHolder) holder;
            // A null entry leaves the recycled holder showing whatever it last bound.
            DraftItem item  = items.get(position);
            if (item == null) {
                return;
            }

            // Without a thumbnail the row keeps its previous size and image.
            if (item.thumbnail != null) {
                ViewGroup.LayoutParams lp = vh.rootContainer.getLayoutParams();
                Bitmap thumb    = item.thumbnail;
                lp.width        = itemWidth;
                // Scales the height by the same factor as the width, multiplying before dividing
                // so integer division loses less: itemWidth 300 with a 600x900 thumbnail gives
                // 900*300/600 = 450.
                lp.height       = (item.thumbnail.getHeight() * lp.width) / thumb.getWidth();
                vh.rootContainer.setLayoutParams(lp);

                // set ImageView source
                vh.posterPreview.setImageBitmap(thumb);
            }

            // update the selection state of the view
            if (editMode && item.modified) {
                vh.container.setBackgroundResource(R.drawable.shape_draft_item_selection_bg);
            } else {
                vh.container.setBackgroundResource(R.drawable.shape_draft_item_normal_bg);
            }

            // GONE rather than INVISIBLE, so the icon takes no space outside edit mode.
            vh.selectIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The icon image follows modified even while hidden, so it is already right when edit
            // mode turns on.
            vh.selectIcon.setImageResource(item.modified
                    ? R.drawable.ic_vector_selected_delete_draft
                    : R.drawable.ic_vector_select_delete_draft);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type, including unknown ones, falls through to the single DraftViewHolder
        // layout.
        switch (viewType) {
            case DraftViewHolder.viewType:
            default: {
                return new DraftViewHolder(c_2.f(parent, R.layout.view_draft_item_layout, parent, false));
            }
        }
    }

    /**
     * Receives adapter positions for taps and long presses on rows.
     */
    public interface DraftItemListener {
        void onItemClicked(int position);

        void onItemLongClicked(int position);
    }

    /**
     * Inner (non-static) so each holder keeps a reference to its adapter.
     */
    public final class DraftViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        public final RelativeLayout rootContainer;
        public final LinearLayout container;
        public final ImageView posterPreview;
        public final ImageView selectIcon;
        /**
         * Enclosing adapter, reachable from anything holding this holder.
         */
        public final DraftAdapter outer = DraftAdapter.this;

        public DraftViewHolder(View view) {
            super(view);

            // Child views are looked up once per holder so each bind reuses them instead of
            // searching again.
            rootContainer = (RelativeLayout) view.findViewById(R.id.rl_root_container);
            container = (LinearLayout) view.findViewById(R.id.ll_container);
            posterPreview = (ImageView) view.findViewById(R.id.iv_poster_preview);
            selectIcon = (ImageView) view.findViewById(R.id.iv_sel_draft);

            // listeners for the item and for its selection icon
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 17));
            selectIcon.setOnClickListener(new d_2(this, 24));
        }
    }
}
