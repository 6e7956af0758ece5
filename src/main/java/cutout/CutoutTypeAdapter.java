/*
 * Shows the cutout types from the list passed in, drawing the entry at selectedIndex with its "on"
 * image and a selected label, and the others with their "off" image. selectType finds a type in
 * that list, moves the selection to it and reports it to the listener, which must be a
 * CutoutTypeSelectedListener. A pro badge marks the INTELLIGENT type unless remote config frees
 * it. The items list is built separately with four fixed entries; the rows are bound from
 * cutoutTypes.
 */
package cutout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.cutout.data.CutoutType;
import com.welvelix.photoeditor.main.ui.activity.CutoutTypeSelectedListener;

import app.config2.RemoteConfigManager2;

import cutoutitems.CutoutTypeItem;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CutoutTypeAdapter extends RecyclerView.Adapter {
    public final boolean alwaysEnabled = true;
    public boolean autoSelect = true;
    public final List<CutoutType> cutoutTypes;
    public final ArrayList items;
    public OnTypeSelectedListener listener;
    /**
     * Starts at 1, so the second entry is drawn as selected until setSelectedIndex or selectType
     * changes it; an index beyond the list selects nothing.
     */
    public int selectedIndex;

    public final class CutoutTypeViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final ImageView cutoutImage;
        public final TextView label;
        public final ImageView proBadge;

        public CutoutTypeViewHolder(@NonNull View view) {
            super(view);
            this.cutoutImage = (ImageView) view.findViewById(R.id.iv_cutout_image);
            this.label = (TextView) view.findViewById(R.id.tv_cutout_text);
            this.proBadge = (ImageView) view.findViewById(R.id.iv_pro);
            view.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 10));
        }
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(CutoutType type);
    }

    public CutoutTypeAdapter(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        this.items = arrayList2;
        this.selectedIndex = 1;
        this.cutoutTypes = arrayList;
        arrayList2.clear();
        // Fixed order INTELLIGENT, QUICK_CUTOUT, BRUSH, ERASER, with the flag false for the first
        // two and true for the last two.
        arrayList2.add(new CutoutTypeItem(CutoutType.INTELLIGENT, false));
        arrayList2.add(new CutoutTypeItem(CutoutType.QUICK_CUTOUT, false));
        arrayList2.add(new CutoutTypeItem(CutoutType.BRUSH, true));
        arrayList2.add(new CutoutTypeItem(CutoutType.ERASER, true));
    }

    public final void setSelectedIndex(int i) {
        this.selectedIndex = i;
        // Every row is rebound, since both the old and the new selected row change their image and
        // label state.
        notifyDataSetChanged();
    }

    public final void selectType(CutoutType cutoutType) {
        // Compares by identity. Example: for types [INTELLIGENT, QUICK_CUTOUT, BRUSH],
        // selectType(BRUSH) sets index 2 and passes BRUSH to the listener. With no listener it
        // returns right after selecting, and an absent type changes nothing.
        for (int i = 0; i < this.cutoutTypes.size(); i++) {
            if (this.cutoutTypes.get(i) == cutoutType) {
                setSelectedIndex(i);
                OnTypeSelectedListener onTypeSelectedListener = this.listener;
                if (onTypeSelectedListener == null) {
                    return;
                }
                ((CutoutTypeSelectedListener) onTypeSelectedListener).onTypeSelected(cutoutType);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<CutoutType> list = this.cutoutTypes;
        return list == null ? 0 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        return this.cutoutTypes.get(i).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CutoutTypeViewHolder cutoutTypeViewHolder = (CutoutTypeViewHolder) viewHolder;
        List<CutoutType> list = this.cutoutTypes;
        CutoutType cutoutType = list.get(i);
        CutoutType cutoutType2 = CutoutType.INTELLIGENT;
        // The badge shows only for INTELLIGENT, and only while the remote flag
        // app_FreeUsePreciseCutOut reads false, with false passed as its fallback.
        if (cutoutType == cutoutType2 && !RemoteConfigManager2.getInstance().getBoolean("app_FreeUsePreciseCutOut", false)) {
            cutoutTypeViewHolder.proBadge.setVisibility(0);
        } else {
            cutoutTypeViewHolder.proBadge.setVisibility(8);
        }
        cutoutTypeViewHolder.cutoutImage.setImageResource(this.selectedIndex == i ? cutoutType.getDrawableResOn() : cutoutType.getDrawableResOff());
        cutoutTypeViewHolder.label.setText(list.get(i).getTextRes());
        boolean z = true;
        if (this.selectedIndex != i) {
            z = false;
        }
        cutoutTypeViewHolder.label.setSelected(z);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CutoutTypeViewHolder(androidx.activity.result.c_2.f(viewGroup, R.layout.view_cutout_type, viewGroup, false));
    }
}
