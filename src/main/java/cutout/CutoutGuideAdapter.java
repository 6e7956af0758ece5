/*
 * Shows a list of cutout types as guide cards, each with the type's "on" image and its text and
 * never a pro badge. When highlightSelection is set, only the card for selectedType stays visible;
 * the other cards keep their space but are hidden.
 */
package cutout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.cutout.data.CutoutType;


import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CutoutGuideAdapter extends RecyclerView.Adapter {
    public boolean highlightSelection = false;
    public CutoutType selectedType;
    /**
     * Held as passed in, with no copy; a null list makes the adapter report zero items.
     */
    public final List<CutoutType> types;

    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cutoutImage;
        public final TextView label;
        public final ImageView proBadge;
        /**
         * Gives each holder a reference to the adapter that created it.
         */
        public final CutoutGuideAdapter adapter = CutoutGuideAdapter.this;

        public GuideViewHolder(@NonNull View view) {
            super(view);
            this.cutoutImage = (ImageView) view.findViewById(R.id.iv_cutout_image);
            this.label = (TextView) view.findViewById(R.id.tv_cutout_text);
            this.proBadge = (ImageView) view.findViewById(R.id.iv_pro);
        }
    }

    public CutoutGuideAdapter(ArrayList arrayList) {
        this.types = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<CutoutType> list = this.types;
        return list == null ? 0 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The id comes from the type's hashCode, so two entries holding the same type get the same
        // id.
        return this.types.get(i).hashCode();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GuideViewHolder guideViewHolder = (GuideViewHolder) viewHolder;
        List<CutoutType> list = this.types;
        CutoutType cutoutType = list.get(i);
        // The badge is hidden on every bind, so a recycled holder never keeps it.
        guideViewHolder.proBadge.setVisibility(View.GONE);
        guideViewHolder.cutoutImage.setImageResource(cutoutType.getDrawableResOn());
        guideViewHolder.label.setText(list.get(i).getTextRes());
        // When highlightSelection is false, visibility is not touched here and stays whatever the
        // holder last had.
        if (this.highlightSelection) {
            if (cutoutType == this.selectedType) {
                guideViewHolder.itemView.setVisibility(View.VISIBLE);
            } else {
                guideViewHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GuideViewHolder(androidx.activity.result.c_2.f(viewGroup, R.layout.view_guide_cutout_type, viewGroup, false));
    }
}
