/*
 * Shows a list of MosaicData items, each with an icon loaded through Glide, a border on the
 * selected item and a VIP badge on locked items. Clicks report the adapter position to
 * onMosaicClickListener, which can be set at any time because each holder reads it when a click
 * happens. mMosaicList and selectedPosition are public fields that callers change directly.
 * Nothing here calls notify methods, so after such a change callers must tell the adapter
 * themselves before the rows update.
 */
package mosaic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.debugger.ui.testmode.e_2;
import com.bumptech.glide.Glide;
import com.welvelix.photoeditor.components.mosaic.data.MosaicData;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.glide.GlideRequests;

public final class MosaicAdapter extends RecyclerView.Adapter {

    public MosaicAdapter.OnMosaicClickListener onMosaicClickListener;

    public List<MosaicData> mMosaicList = new ArrayList<>();

    /**
     * An inner (non-static) class, so its click handler reaches the adapter's current listener
     * rather than a copy taken when the holder was made.
     */
    public final class MosaicViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE_ITEM = 0;
        public final View mBorderView;
        public final ImageView mIconView;
        public final AppCompatImageView mIsVipFlagView;

        public MosaicViewHolder(@NonNull View view) {
            super(view);
            this.mIconView = (ImageView) view.findViewById(R.id.layout_collage);
            this.mIsVipFlagView = (AppCompatImageView) view.findViewById(R.id.iv_collage_is_vip_flag);
            this.mBorderView = view.findViewById(R.id.view_border);
            // Clicks go through a shared dispatching listener
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // getBindingAdapterPosition returns -1 (NO_POSITION) while an item is being
                // removed or is not bound, and such clicks are dropped. Clicks are also dropped
                // while no listener is set.
                if (position >= 0 && onMosaicClickListener != null) {
                    onMosaicClickListener.onMosaicClick(position);
                }
            });
        }

    }

    public interface OnMosaicClickListener {
        void onMosaicClick(int position);
    }

    /**
     * Starts at 0, so the first item shows the border until a caller changes it.
     */
    public int selectedPosition;


    @Override
    public int getItemCount() {
        return mMosaicList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MosaicViewHolder viewHolder = (MosaicViewHolder) holder;
        MosaicData mosaicData = mMosaicList.get(position);
        // Both branches set visibility because recycled holders keep the state of the item they
        // showed before.
        if (position == this.selectedPosition) {
            viewHolder.mBorderView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBorderView.setVisibility(View.GONE);
        }
        if (mosaicData.isLock()) {
            viewHolder.mIsVipFlagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIsVipFlagView.setVisibility(View.GONE);
        }
        ((GlideRequests) Glide.with(viewHolder.mIconView)).load(mosaicData.getShowIcon())
                .placeholder(R.drawable.ic_vector_placeholder_filter)
                .into(viewHolder.mIconView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.view_line_moasic_item, parent, false);
        return new MosaicViewHolder(view);
    }
}
