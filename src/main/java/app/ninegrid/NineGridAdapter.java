/*
 * Feeds a fixed row of seven grid-layout choices to a RecyclerView. Each row shows either its
 * plain icon or its alternate icon. The alternate appears when the row's flag in checkedFlags is
 * set, or when the editor asks for the first row to be highlighted. Positions double as item ids
 * and view types. The editor read for that request is an instance the adapter creates itself. Card
 * clicks are wired through GridClickListener, with this adapter and the position, only when a
 * listener exists at bind time.
 */
package app.ninegrid;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ninegrid.model.GridItem;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridImageEditorActivity;


import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class NineGridAdapter extends RecyclerView.Adapter {

    public final ArrayList normalItems = new ArrayList();
    public final NineGridImageEditorActivity editor = new NineGridImageEditorActivity();
    public final int[] normalIconIds = {R.drawable.ic_nine_grid_image_editor_grid_2x1,
            R.drawable.ic_nine_grid_image_editor_grid_3x1,
            R.drawable.ic_nine_grid_image_editor_grid_3x2,
            R.drawable.ic_nine_grid_image_editor_grid_3x3,
            R.drawable.ic_nine_grid_image_editor_grid_4x3,
            R.drawable.ic_nine_grid_image_editor_grid_5x3,
            R.drawable.ic_nine_grid_image_editor_grid_6x3};

    public final ArrayList thumbItems = new ArrayList<>();
    public final int[] thumbIconIds = {R.drawable.ic_nine_grid_image_editor_grid_2x1_1,
            R.drawable.ic_nine_grid_image_editor_grid_3x1_1,
            R.drawable.ic_nine_grid_image_editor_grid_3x2_1,
            R.drawable.ic_nine_grid_image_editor_grid_3x3_1,
            R.drawable.ic_nine_grid_image_editor_grid_4x3_1,
            R.drawable.ic_nine_grid_image_editor_grid_5x3_1,
            R.drawable.ic_nine_grid_image_editor_grid_6x3_1};

    /**
     * Holds one flag per normal item followed by one per thumb item, all appended as false; reads
     * use the row position, so only the first seven matter.
     */
    public final ArrayList checkedFlags = new ArrayList<>();
    public OnGridItemClickListener listener;


    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return normalIconIds.length;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GridViewHolder gridViewHolder = (GridViewHolder) holder;
        // Every bind appends seven normal items, seven thumb items and fourteen false flags. The
        // lists grow with each bind, but reads by position only reach the first entries, which
        // stay the same.
        for (int i = 0; i < normalIconIds.length; i++) {
            normalItems.add((i == 0) ? new GridItem(normalIconIds[i]) : new GridItem(normalIconIds[i]));
            checkedFlags.add(false);
        }
        for (int thumbIconId : thumbIconIds) {
            thumbItems.add(new GridItem(thumbIconId));
            checkedFlags.add(false);
        }
        boolean highlightFirst = this.editor.highlightFirstItem;
        GridItem normalItem = (GridItem) normalItems.get(position);
        GridItem thumbItem = (GridItem) thumbItems.get(position);
        // A set flag shows the alternate icon whatever the highlight request says.
        if (((boolean) (checkedFlags.get(position)))) {
            gridViewHolder.imageView.setImageResource(thumbItem.iconResId);
        } else {
            if (highlightFirst) {
                // The highlight request applies only to adapter position 0 and is cleared once
                // used, so a later rebind of that row shows the plain icon unless its flag is set.
                if (gridViewHolder.getAdapterPosition() == 0) {
                    gridViewHolder.imageView.setImageResource(thumbItem.iconResId);
                    this.editor.highlightFirstItem = false;
                } else {
                    gridViewHolder.imageView.setImageResource(normalItem.iconResId);
                }
            } else {
                gridViewHolder.imageView.setImageResource(normalItem.iconResId);
            }
        }
        // The selection mark is hidden on every bind.
        gridViewHolder.selectedMarkView.setVisibility(View.INVISIBLE);

        // No click handler is attached to rows bound before a listener was assigned.
        if (this.listener != null) {
            GridClickListener gridClickListener = new GridClickListener(this, position, 1);
            gridViewHolder.cardView.setOnClickListener(gridClickListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = c_2.f(parent, R.layout.item_list_cut_spec, parent, false);
        return new GridViewHolder(view);
    }

    public interface OnGridItemClickListener {
        void onGridItemClick(int position);
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final AppCompatImageView imageView;
        public final AppCompatImageView selectedMarkView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.iv_activity_image_editor_grid_button);
            imageView = itemView.findViewById(R.id.iv_activity_image_editor_grid_button_image);
            selectedMarkView = itemView.findViewById(R.id.iv_activity_image_editor_grid);
        }
    }
}
