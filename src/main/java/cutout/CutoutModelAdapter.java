/*
 * Lists cutout model items by name, marking the one at selectedPosition as selected and showing a
 * VIP badge on items flagged isVip. selectModel moves the selection to the first item of a given
 * model type and rebinds every row. Clicks on a row go through a ClickDispatcher created with the
 * holder and 8.
 */
package cutout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.ClickDispatcher;
import com.welvelix.photoeditor.components.cutout.data.CutoutModelType;

import cutoutitems.CutoutModelItem;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CutoutModelAdapter extends RecyclerView.Adapter {
    public boolean highlightEnabled = false;
    public final List<CutoutModelItem> models;
    public OnModelSelectedListener onModelSelectedListener;
    /**
     * Index into models of the selected row; it starts at 0, so the first item shows as selected
     * until selectModel finds another.
     */
    public int selectedPosition;

    public final class ModelViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final TextView label;
        public final ImageView vipBadge;

        public ModelViewHolder(@NonNull View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.tv_item_text);
            this.vipBadge = (ImageView) view.findViewById(R.id.iv_enhance_vip);
            view.setOnClickListener(new ClickDispatcher(this, 8));
        }
    }

    public interface OnModelSelectedListener {
    }

    public CutoutModelAdapter(ArrayList arrayList) {
        this.selectedPosition = 0;
        this.models = arrayList;
    }

    public final void selectModel(CutoutModelType cutoutModelType) {
        // Linear search from index 0 in which the first match wins; for items typed A, B, B,
        // asking for B selects position 1. If no item has that type, the selection and the rows
        // stay as they were.
        int i = 0;
        while (true) {
            List<CutoutModelItem> list = this.models;
            if (i < list.size()) {
                if (list.get(i).modelType != cutoutModelType) {
                    i++;
                } else {
                    this.selectedPosition = i;
                    // notifyDataSetChanged rebinds all rows, so the old selection loses its
                    // selected state too.
                    notifyDataSetChanged();
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<CutoutModelItem> list = this.models;
        return list == null ? 0 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ModelViewHolder modelViewHolder = (ModelViewHolder) viewHolder;
        CutoutModelItem item = this.models.get(i);
        modelViewHolder.label.setText(item.name);
        boolean z = true;
        if (this.selectedPosition != i) {
            z = false;
        }
        modelViewHolder.label.setSelected(z);
        // 0 is View.VISIBLE and 8 is View.GONE, so non-VIP rows take no space for the badge.
        modelViewHolder.vipBadge.setVisibility(item.isVip ? 0 : 8);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ModelViewHolder(androidx.activity.result.c_2.f(viewGroup, R.layout.view_cutout_model_item, viewGroup, false));
    }
}
