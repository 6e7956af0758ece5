/*
 * Binds a list of AIBaseModel styles into a RecyclerView and tracks which row carries the
 * selection frame. selectPosition and updateSelection both move the old selectedPosition into
 * previousPosition before storing the new one, and then ask RecyclerView to rebind. Binding reads
 * selectedPosition to draw the frame, and reads each model's own flags for the selected state and
 * the pro badge. Position 0 is drawn as the no-style entry whatever model sits there, so setItems
 * must supply that entry first.
 */
package aistyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.effect.model.AIBaseModel;

import db.CodedClickListener;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.GlideApp;

/**
 * Style picker list where position 0 is always shown as the "no style" entry with an empty
 * placeholder instead of a name and demo image.
 */
public final class AiStyleAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This raw list is filled only by setItems with AIBaseModel elements. onBindViewHolder casts
     * each element back, so any other element type would throw a ClassCastException there.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * The listener may be null. Both selectPosition paths check for null before calling it, so
     * selection still redraws the rows even when no one is listening.
     */
    public OnStyleSelectedListener listener;
    /**
     * Both positions start at 0, so the "no style" entry is selected initially.
     */
    public int selectedPosition = 0;
    /**
     * previousPosition names the row whose frame must be cleared after the selection moves.
     */
    public int previousPosition = 0;


    public interface OnStyleSelectedListener {
        void onSelectionChanged(int newPosition, int oldPosition, boolean isNoStyle);
    }

    /**
     * The holder is a non-static inner class, so its adapter field refers to the enclosing
     * adapter. It looks up its four child views once at creation, so binding never searches the
     * view tree again.
     */
    public final class StyleViewHolder extends RecyclerView.ViewHolder {
        public static final int HEADER_TYPE = 0;
        public final AppCompatImageView image;
        public final RelativeLayout emptyContainer;
        public final ImageView proFlag;
        public final TextView title;
        public final AiStyleAdapter adapter = AiStyleAdapter.this;

        public StyleViewHolder(@NonNull View view) {
            super(view);
            this.image = (AppCompatImageView) view.findViewById(R.id.iv_image);
            this.title = (TextView) view.findViewById(R.id.tv_style_text);
            this.proFlag = (ImageView) view.findViewById(R.id.iv_pro_flag);
            this.emptyContainer = (RelativeLayout) view.findViewById(R.id.rl_ages_empty);
            // Each row's click listener is a CodedClickListener that is given this holder.
            view.setOnClickListener(new CodedClickListener(this, 27));
        }
    }

    public AiStyleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws every item because only the selected and previous positions change here but the
     * caller is not told which items those are.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelection(int i) {
        // For example, with selectedPosition 3, calling updateSelection(5) sets previousPosition
        // to 3 and selectedPosition to 5. Unlike selectPosition, it never calls the listener.
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * Negative positions are ignored. Position 0 always notifies the listener, even when already
     * selected; any other position does nothing if it is already selected.
     */
    public final void selectPosition(int i) {
        // Worked example with selectedPosition 2: selectPosition(2) does nothing.
        // selectPosition(4) sets previous to 2 and selected to 4, then reports (4, 2, false).
        // selectPosition(0) reports (0, 2, true).
        if (i >= 0) {
            if (i == 0) {
                int i2 = this.selectedPosition;
                this.previousPosition = i2;
                this.selectedPosition = i;
                OnStyleSelectedListener onStyleSelectedListener = this.listener;
                if (onStyleSelectedListener != null) {
                    // The listener is called before the rows are refreshed, but after both
                    // position fields already hold their new values.
                    onStyleSelectedListener.onSelectionChanged(i, i2, true);
                }
                // Both the new and the previous item are refreshed so the selection frame moves;
                // when they are equal the same item is refreshed twice.
                notifyItemChanged(this.selectedPosition);
                notifyItemChanged(this.previousPosition);
            } else {
                int i3 = this.selectedPosition;
                if (i3 != i) {
                    this.previousPosition = i3;
                    this.selectedPosition = i;
                    OnStyleSelectedListener onStyleSelectedListener2 = this.listener;
                    if (onStyleSelectedListener2 != null) {
                        onStyleSelectedListener2.onSelectionChanged(i, i3, false);
                    }
                    notifyItemChanged(this.selectedPosition);
                    notifyItemChanged(this.previousPosition);
                }
            }
        }
    }

    /**
     * setItems replaces the contents rather than appending, then redraws every row.
     * selectedPosition is kept as it was, so the frame stays on the same index even though the
     * list behind it has changed.
     */
    public final void setItems(List<AIBaseModel> list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Both branches yield items.size(), so an empty list simply produces no rows.
        return this.items.size() == 0 ? 0 :
                this.items.size();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        StyleViewHolder styleViewHolder = (StyleViewHolder) viewHolder;
        // Reads the model at the row's own position, so items and rows line up one to one.
        AIBaseModel aiBaseModel = (AIBaseModel) this.items.get(i);
        Context context = this.context;
        // Each branch sets all three views because view holders are recycled and may still carry
        // the other branch's visibility.
        if (i == 0) {
            styleViewHolder.emptyContainer.setVisibility(View.VISIBLE);
            styleViewHolder.title.setVisibility(View.GONE);
            styleViewHolder.image.setVisibility(View.GONE);
        } else {
            styleViewHolder.emptyContainer.setVisibility(View.GONE);
            styleViewHolder.title.setVisibility(View.VISIBLE);
            styleViewHolder.image.setVisibility(View.VISIBLE);
            styleViewHolder.title.setText(aiBaseModel.getName());
            GlideApp.with(this.context).load(aiBaseModel.getDemoImage()).placeholder(R.drawable.ic_vector_placeholder).into(styleViewHolder.image);
        }
        styleViewHolder.itemView.setSelected(aiBaseModel.isSelected());
        // The frame follows selectedPosition while the selected state follows the model's own
        // flag; the two are tracked separately.
        if (this.selectedPosition == i) {
            styleViewHolder.itemView.setBackground(context.getDrawable(R.drawable.bg_selected_frame));
        } else {
            styleViewHolder.itemView.setBackground(null);
        }
        // The pro badge is set in both directions for every row, including position 0, because
        // recycled holders may still show it from an earlier bind.
        if (aiBaseModel.isPro()) {
            styleViewHolder.proFlag.setVisibility(View.VISIBLE);
        } else {
            styleViewHolder.proFlag.setVisibility(View.GONE);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is ignored, and every row inflates the same layout.
        return new StyleViewHolder(c_2.f(viewGroup, R.layout.view_ai_style_base_item, viewGroup, false));
    }
}
