/*
 * Lists adjustment tools as equal-width cells, each with an icon, a title and a small status dot.
 * The cell width is worked out once in the constructor from the display width and applied to every
 * new cell, so about five and a half cells fit across the screen. Each bind reads the
 * AdjustItemData at that position. Its resources supply the icon and title, its selected flag goes
 * to both views, and the dot shows whether the tool's setting differs from its starting point.
 */
package app.ui.adjust;

import app.adjust.AdjustItemData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BitmapUtils2;

import com.welvelix.photoeditor.components.adjust.AdjustOperationType;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class AdjustToolAdapter extends RecyclerView.Adapter {

    public final Context context;
    @NonNull
    public final List<AdjustItemData> items;
    @Nullable
    public OnToolClickListener listener;
    /**
     * Cell width in pixels, truncated to an int when it is applied to a cell's layout params.
     */
    public float itemWidth;

    public interface OnToolClickListener {
        void onItemClick(AdjustItemData adjustItemData, int position);
    }

    public AdjustToolAdapter(@NonNull Context context, @NonNull List<AdjustItemData> list) {
        this.context = context;
        this.items = list;
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (systemService != null) {
            // Fit about five and a half items across the screen width.
            this.itemWidth = (systemService.getDefaultDisplay().getWidth() * 1.0f) / 5.5f;
        }
        this.listener = null;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = c_2.f(viewGroup, R.layout.view_tool_bar_layout_adjust_item, viewGroup, false);
        // The width is set only when the new view already has layout params. For example, a 1080
        // px wide display gives 1080 / 5.5 = 196.36, which is applied as 196.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (int) this.itemWidth;
            view.setLayoutParams(layoutParams);
        }
        return new AdjustToolViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AdjustToolViewHolder adjustToolViewHolder = (AdjustToolViewHolder) viewHolder;
        AdjustItemData adjustItemData = this.items.get(position);
        BitmapUtils2.setImageResourceSafe(adjustToolViewHolder.iconView, adjustItemData.iconRes);
        Context context = this.context;
        int titleRes = adjustItemData.titleRes;
        TextView textView = adjustToolViewHolder.titleView;
        textView.setText(context.getString(titleRes));
        AdjustOperationType adjustOperationType = AdjustOperationType.SHOW_ADJUST_PANEL;
        AdjustOperationType adjustOperationType2 = adjustItemData.operationType;
        View view = adjustToolViewHolder.selectedPoint;
        // Tools of the SHOW_ADJUST_PANEL type decide the dot from their changed flag, while every
        // other tool compares its value against its offset.
        if (adjustOperationType2 == adjustOperationType) {
            if (!adjustItemData.changed) {
                // INVISIBLE keeps the dot's space in the layout, unlike GONE.
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (adjustItemData.changed && adjustItemData.selected) {
                    view.setBackgroundResource(R.drawable.bg_adjust_point_selected);
                } else {
                    view.setBackgroundResource(R.drawable.bg_adjust_point_changed);
                }
            }
        } else {
            int progress = adjustItemData.value;
            int defaultProgress = adjustItemData.offset;
            // For example, value 50 with offset 50 hides the dot. Value 60 with offset 50 shows
            // it, drawn with the selected background when the item is selected and the changed
            // background otherwise.
            if (progress == defaultProgress) {
                view.setVisibility(View.INVISIBLE);
            } else if (progress != defaultProgress) {
                view.setVisibility(View.VISIBLE);
                if (adjustItemData.selected) {
                    view.setBackgroundResource(R.drawable.bg_adjust_point_selected);
                } else {
                    view.setBackgroundResource(R.drawable.bg_adjust_point_changed);
                }
            }
        }
        // The selected state is set on both the title and the icon, so any state-based drawables
        // or colours on them switch along with the item.
        textView.setSelected(adjustItemData.selected);
        adjustToolViewHolder.iconView.setSelected(adjustItemData.selected);
    }

    public final class AdjustToolViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final AdjustToolAdapter outer = AdjustToolAdapter.this;

        public final ImageView iconView;

        public final TextView titleView;

        public final View selectedPoint;

        public AdjustToolViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_adjust_title);
            this.selectedPoint = view.findViewById(R.id.view_selected_point);
            this.iconView = (ImageView) view.findViewById(R.id.iv_adjust);
            // The click handler is attached once per holder here, not on every bind.
            view.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 9));
        }
    }
}
