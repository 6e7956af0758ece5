/*
 * RecyclerView adapter for a main-page materials row. getItemCount reports zero, so RecyclerView
 * never asks it to create or bind rows. The row layout inflation and the holder's click wiring
 * take effect only if the count is changed to return real items.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class MaterialsAdapter extends RecyclerView.Adapter<MaterialsAdapter.MaterialViewHolder> {

    public static final int ITEM_TYPE = 0;

    static {
        Logger.create(MaterialsAdapter.class);
    }

    @Override
    public int getItemCount() {
        // Zero rows means onCreateViewHolder and onBindViewHolder are never called by
        // RecyclerView.
        return 0;
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row while the parent's layout params are
        // still used.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_main_page_materials, parent, false);
        return new MaterialViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        // The adapter reports no items, so binding always fails
        throw null;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class MaterialViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;

        public MaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three child views are looked up but not stored in fields, so binding would need
            // to find them again.
            ImageView previewView = itemView.findViewById(R.id.iv_materials_preview);
            ImageView typeFlagView = itemView.findViewById(R.id.iv_materials_type_flag);
            TextView titleView = itemView.findViewById(R.id.tv_materials_title);
            // Set an OnClickListener for the item view
            itemView.setOnClickListener(new ViewClickHandler(this, 3));
        }
    }
}
