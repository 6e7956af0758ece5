/*
 * Shows collage layout previews in a RecyclerView, one row per entry in the public layouts list.
 * The constructor turns the given item width into a margin, and each holder applies that margin
 * around its preview background. On bind, each row draws its layout in a preview that ignores
 * touch and draws outer lines. The row at selectedPosition shows a selector, locked layouts show a
 * vip flag, and the cells are filled from the shared bitmaps list when it is not empty.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.layout.SquareLayoutView;

import java.util.List;

import app.util.DensityUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutAdapter extends RecyclerView.Adapter {
    public final int margin;
    public List<LayoutLayout> layouts;
    public LayoutClickListener listener;
    public List<Bitmap> bitmaps;
    /**
     * Starts at -1 so that no row matches and nothing appears selected until a position is set.
     */
    public int selectedPosition;

    public LayoutAdapter(final Context context, final int itemWidth) {
        selectedPosition = -1;

        // The margin is the item width minus 75dp. On a screen where 75dp is 150px, an item width
        // of 300px gives a margin of 150px. An item width under 75dp gives a negative margin.
        margin = itemWidth - DensityUtils.dpToPxForContext(context, 75);
    }

    @Override
    public final int getItemCount() {
        // layouts has no default value, so the list shows no rows until it is assigned.
        if (layouts == null) {
            return 0;
        }
        return layouts.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutHolder layoutHolder = (LayoutHolder) holder;
        LayoutLayout layoutLayout = this.layouts.get(position);

        if (selectedPosition == position) {
            layoutHolder.selector.setVisibility(View.VISIBLE);
        } else {
            layoutHolder.selector.setVisibility(View.GONE);
        }

        layoutHolder.layoutView.setNeedDrawLine(true);
        LayoutPreviewView squareLayoutView = layoutHolder.layoutView;
        squareLayoutView.setNeedDrawOuterLine(true);
        squareLayoutView.setTouchEnable(false);
        // -1 is the packed ARGB int 0xFFFFFFFF, which is opaque white.
        squareLayoutView.setLineColor(-1);
        squareLayoutView.setLayoutLayout(layoutLayout);

        if (this.layouts.get(position).isLocked()) {
            layoutHolder.vipFlag.setVisibility(View.VISIBLE);
        } else {
            layoutHolder.vipFlag.setVisibility(View.INVISIBLE);
        }

        // bitmaps has no default and is read on every bind, so it must be assigned before any row
        // is bound. An empty list leaves the preview cells without pictures.
        if (bitmaps.size() > 0) {
            squareLayoutView.addPieces(bitmaps);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = androidx.activity.result.c_2.f(parent, R.layout.view_show_more_layout_item, parent, false);
        return new LayoutHolder(rootView);
    }

    public interface LayoutClickListener {
    }

    public final class LayoutHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public final LayoutAdapter adapter = LayoutAdapter.this;
        public final View selector;
        public final SquareLayoutView layoutView;
        public final ImageView vipFlag;

        public LayoutHolder(@NonNull View itemView) {
            super(itemView);
            View layoutBackground = itemView.findViewById(R.id.layout_collage_background);
            selector = itemView.findViewById(R.id.m_selector);
            layoutView = itemView.findViewById(R.id.layout_collage);
            vipFlag = (ImageView) itemView.findViewById(R.id.iv_collage_is_vip_flag);

            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) layoutBackground.getLayoutParams();
            int layoutMargin = margin;
            // The left and right sides get the full margin and the top and bottom get a third of
            // it. A margin of 150 gives 150 and 50, and integer division turns a margin of 100
            // into 33.
            lp.setMargins(layoutMargin, layoutMargin / 3, layoutMargin, layoutMargin / 3);

            itemView.setOnClickListener(new ClickDispatcher(this, 1));
        }
    }
}
