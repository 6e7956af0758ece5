/*
 * A RecyclerView adapter that lists sky styles, binding item 0 as an empty "no sky" tile and every
 * other item as a thumbnail titled "S" plus the model id. The selection lives in selectedPosition
 * and lastPosition on the adapter. A click in any view holder updates those fields, reports the
 * new and previous positions to the listener, and rebinds the list so the highlight frame moves.
 * The caller fills items and may set listener; the listener is only called when it is non-null.
 */
package aistyle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.effect.model.AISkyModel;


import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.GlideApp;

public final class SkyStyleAdapter extends RecyclerView.Adapter {
    public final Context context;
    public AiStyleAdapter.OnStyleSelectedListener listener;
    /**
     * Index of the highlighted item; it starts at 0, so the "no sky" tile is highlighted until the
     * first click.
     */
    public int selectedPosition = 0;
    /**
     * Set to the old selectedPosition just before it changes, so the listener learns which item
     * lost the selection.
     */
    public int lastPosition = 0;
    /**
     * Backing list; index 0 is always bound as the empty tile, whatever its model holds.
     */
    public List<AISkyModel> items = new ArrayList<>();

    public final class SkyViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final AppCompatImageView image;
        public final TextView title;

        public SkyViewHolder(@NonNull View view) {
            super(view);
            this.image = (AppCompatImageView) view.findViewById(R.id.iv_image);
            this.title = (TextView) view.findViewById(R.id.tv_style_text);
            this.container = (RelativeLayout) view.findViewById(R.id.rl_ages_empty);
            // A tap on another item selects it (position 0 is "no sky") and tells the listener.
            view.setOnClickListener(v -> {
                // A negative position means the holder has no adapter position at the moment, for
                // example while it is being removed; such clicks are dropped, as are taps on the
                // item already selected.
                int position = getBindingAdapterPosition();
                if (position < 0 || position == selectedPosition) {
                    return;
                }
                // Example: with item 3 selected, tapping item 5 sets lastPosition to 3 and
                // selectedPosition to 5, then calls the listener with (5, 3, false).
                lastPosition = selectedPosition;
                selectedPosition = position;
                if (listener != null) {
                    listener.onSelectionChanged(position, lastPosition, position == 0);
                }
                // A full refresh rebinds both the old and the new item, so the frame background
                // leaves one and appears on the other.
                notifyDataSetChanged();
            });
        }
    }

    public SkyStyleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return CollectionUtils2.isEmpty(this.items) ? 0 :
                this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SkyViewHolder skyViewHolder = (SkyViewHolder) viewHolder;
        // The model is read before branching because its selected flag is needed after either
        // branch.
        AISkyModel aiSkyModel = this.items.get(i);
        // Both branches set all three views' visibility, because recycled holders keep whatever
        // the previous binding left.
        if (i == 0) {
            skyViewHolder.container.setVisibility(View.VISIBLE);
            skyViewHolder.title.setVisibility(View.GONE);
            skyViewHolder.image.setVisibility(View.GONE);
        } else {
            skyViewHolder.title.setVisibility(View.VISIBLE);
            // For example, a model with id 7 is titled "S7".
            skyViewHolder.title.setText(String.format("S%s", aiSkyModel.getId()));
            skyViewHolder.container.setVisibility(View.GONE);
            skyViewHolder.image.setVisibility(View.VISIBLE);
            // The placeholder drawable shows until Glide finishes loading the image resource.
            GlideApp.with(this.context).load(aiSkyModel.getImgRes()).placeholder(R.drawable.ic_vector_placeholder).into(skyViewHolder.image);
        }
        if (this.selectedPosition == i) {
            skyViewHolder.itemView.setBackgroundResource(R.drawable.bg_selected_frame_hairstyle);
        } else {
            skyViewHolder.itemView.setBackground(null);
        }
        // The view's selected state follows the model's own flag, while selectedPosition only
        // decides the frame background.
        skyViewHolder.itemView.setSelected(aiSkyModel.isSelected());
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every item uses the same layout, regardless of the view type i.
        return new SkyViewHolder(c_2.f(viewGroup, R.layout.view_ai_style_base_item, viewGroup, false));
    }
}
