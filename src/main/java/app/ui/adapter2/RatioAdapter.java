/*
 * Horizontal adapter of aspect-ratio choices, each cell showing a RatioType's icon and text. Cells
 * are sized so about six and a half fit across the parent's measured width. The selected position
 * is tinted with the main colour and the others with muted colours; both colours come from the
 * held context, which must be set before the first bind.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import java.util.List;

import app.image.BitmapUtils2;
import androidx.core.content.ContextCompat;
import app.dialog3.ClickDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RatioAdapter extends RecyclerView.Adapter {
    @Nullable
    public List<RatioType> ratios;
    public OnRatioClickListener listener;
    /**
     * Not bounded here; an index outside the list just leaves every cell unhighlighted.
     */
    public int selectedIndex;
    public Context context;

    @Override
    public int getItemCount() {
        return ratios == null ? 0 : ratios.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the RatioType's hash as the item id.
        return ratios.get(position).hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RatioAdapter.RatioViewHolder holder = new RatioAdapter.RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_fit_ratio_item, parent, false));
        // The parent has to be measured already; at width 1080 each cell becomes 1080 / 6.5 =
        // 166.15, truncated to 166 pixels.
        int windowWidth = parent.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = (int) (windowWidth / 6.5f);
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RatioAdapter.RatioViewHolder viewHolder = (RatioAdapter.RatioViewHolder) holder;

        // The icon is set through BitmapUtils2.setImageResourceSafe instead of directly on the
        // ImageView.
        BitmapUtils2.setImageResourceSafe(viewHolder.image, ratios.get(position).getImageRes());
        viewHolder.label.setText(ratios.get(position).getTextRes());

        // Both branches set label and icon colours, so a reused cell never keeps the previous
        // row's tint.
        if (position == selectedIndex) {
            viewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            viewHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.main_color));
        } else {
            viewHolder.label.setTextColor(ContextCompat.getColor(context, R.color.edit_tool_bar_disable_color));
            viewHolder.image.setColorFilter(ContextCompat.getColor(context, R.color.main_primary_subtitle));
        }
    }


    public interface OnRatioClickListener {
        void onDispatchRatioClick(RatioType ratio);
    }

    public final class RatioViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;
        /**
         * The click dispatcher reaches the adapter, and from it the listener, through this field.
         */
        public final RatioAdapter owner = RatioAdapter.this;

        public RatioViewHolder(@NonNull final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_ratio_image);
            label = itemView.findViewById(R.id.tv_ratio);
            itemView.setOnClickListener(new ClickDispatcher(this, 7));
        }
    }
}
