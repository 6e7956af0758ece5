/*
 * Shows SaveResultMoreFunType entries as fixed-width tiles, each with an icon, a label and an
 * optional recommend marker. Tile width is set when a holder is created, from the parent's
 * measured width, and each tile's clicks go to a ClickDispatcher built with its holder.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.model.SaveResultMoreFunType;

import java.util.ArrayList;
import java.util.List;

import db.ClickDispatcher;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SaveMoreFunAdapter extends RecyclerView.Adapter {

    /**
     * Can be replaced as a whole. getItemCount treats null as empty, but getItemId and binding
     * index it directly, so it must be non-null whenever rows are bound.
     */
    public List<SaveResultMoreFunType> funTypes = new ArrayList<>();

    /**
     * Pixels taken off the parent's width before tiles are sized.
     */
    public final int horizontalPadding;
    public SaveMoreListener listener;

    public SaveMoreFunAdapter(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public int getItemCount() {
        return funTypes == null ? 0 : funTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the entry's hashCode; RecyclerView uses them only when stable ids are enabled.
        return funTypes.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SaveMoreViewHolder holder = (SaveMoreViewHolder) viewHolder;
        int drawableRes = funTypes.get(position).getDrawableRes();
        int textRes = funTypes.get(position).getTextRes();
        boolean isRecommend = funTypes.get(position).isRecommend();

        holder.funIcon.setImageResource(drawableRes);
        holder.funLabel.setText(textRes);
        // The marker is set on both branches because reused views could otherwise keep a stale
        // state.
        if (isRecommend) {
            holder.tipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tipIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = androidx.activity.result.c_2.f(viewGroup, R.layout.view_fragment_save_more_fun_type, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new SaveMoreViewHolder(itemView);

        // Each tile gets 1/4.5 of the remaining width, so four and a half tiles fit across. For
        // example, a 1080 px parent with 90 px padding leaves 990 px, giving tiles 990 / 4.5 = 220
        // px wide.
        int viewWidth = viewGroup.getMeasuredWidth() - horizontalPadding;
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = (int) (viewWidth / 4.5f);
        viewHolder.itemView.setLayoutParams(layoutParams);

        return viewHolder;
    }

    public final class SaveMoreViewHolder extends RecyclerView.ViewHolder {

        public final ImageView funIcon;
        public final TextView funLabel;
        public final ImageView tipIcon;
        public final SaveMoreFunAdapter adapter = SaveMoreFunAdapter.this;

        public SaveMoreViewHolder(View itemView) {
            super(itemView);
            funIcon = itemView.findViewById(R.id.iv_share_type_image);
            funLabel = itemView.findViewById(R.id.tv_share_type_text);
            tipIcon = itemView.findViewById(R.id.iv_tip);
            // Click handling is delegated to a ClickDispatcher built with this holder and 25.
            itemView.setOnClickListener(new ClickDispatcher(this, 25));
        }
    }

    public interface SaveMoreListener {
    }
}
