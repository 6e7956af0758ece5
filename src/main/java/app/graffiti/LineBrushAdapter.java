/*
 * Lists the brush items of one LineBrushGroup as image tiles. The tile at selectedIndex shows a
 * border, and the flag badge follows each item's enabled field. Glide loads each image from the
 * item's size field as a resource, with a placeholder until it arrives.
 * ColorPickerSelector.selectBrush changes selectedIndex and rebinds the list to move the border.
 * group must be set before the list lays out, since getItemCount reads it with no null check.
 */
package app.graffiti;

import com.bumptech.glide.Glide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.graffiti.data.LineBrushGroup;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushItem;

import app.assets.DensityUtils;
import app.glide.GlideRequests;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LineBrushAdapter extends RecyclerView.Adapter {

    public LineBrushGroup group;
    /**
     * Index of the bordered tile; it defaults to 0, so the first brush starts marked.
     */
    public int selectedIndex;
    public LineBrushListener listener;

    @Override
    public final int getItemCount() {
        return group.brushItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LineBrushViewHolder incomingViewHolder = (LineBrushViewHolder) holder;
        final LineBrushItem item = group.brushItems.get(position);
        // The border and the badge are both set explicitly on every bind, because a recycled
        // holder keeps whatever visibility its previous row left.
        if (position == selectedIndex) {
            incomingViewHolder.border.setVisibility(View.VISIBLE);
        } else {
            incomingViewHolder.border.setVisibility(View.GONE);
        }

        if (item.enabled) {
            incomingViewHolder.vipFlag.setVisibility(View.VISIBLE);
        } else {
            incomingViewHolder.vipFlag.setVisibility(View.GONE);
        }

        ((GlideRequests) Glide.with(incomingViewHolder.image))
                .loadResource(item.size)
                .placeholder(R.drawable.ic_vector_placeholder_filter)
                .into(incomingViewHolder.image);
        // The image gets an equal 10 dp margin on all four sides, applied again on each bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) incomingViewHolder.image.getLayoutParams();
        int padding = DensityUtils.dpToPx(10f);
        params.setMargins(padding, padding, padding, padding);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_line_graffiti_item, parent, false);

        return new LineBrushViewHolder(itemView);
    }

    public interface LineBrushListener {
        void onBrushSelected(LineBrushItem item, int position);
    }

    public final class LineBrushViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE = 0;

        public final ImageView image;

        public final AppCompatImageView vipFlag;
        public final View border;

        public LineBrushViewHolder(@NonNull final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.layout_collage);
            vipFlag = itemView.findViewById(R.id.iv_collage_is_vip_flag);
            border = itemView.findViewById(R.id.view_border);
            itemView.setOnClickListener(new com.facebook.login.ClickDispatcher(LineBrushViewHolder.this, 15));
        }
    }
}
