/*
 * Shows each collage layout in a RecyclerView as a preview card that does not respond to touch,
 * with every area filled by one shared gray placeholder bitmap. Callers fill or replace layouts,
 * and its size is the item count. onCreateViewHolder inflates the item view, and LayoutViewHolder
 * sets the card margins from the screen width through computeItemWidth. onBindViewHolder then
 * configures the preview, shows the lock flag for locked layouts and hands the preview one
 * placeholder per area, reusing bitmapList as scratch space on each bind.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.layout.SquareLayoutView;

import java.util.ArrayList;
import java.util.List;

import app.assets.DensityUtils;
import app.listener.ClickDispatcher;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Layout adapter for collage page
 */
public final class CollageLayoutAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public List<LayoutLayout> layouts = new ArrayList<>();
    /**
     * Scratch list that is cleared and refilled on every bind, so its contents only describe the
     * item bound last.
     */
    public final ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Created once per adapter, layout_item_size wide and high in ARGB_4444 and erased to a flat
     * gray; the same bitmap is shared by every area of every item.
     */
    public final Bitmap placeholderBitmap;
    public CollageAdapterListener listener;

    public final int layoutMode;

    public CollageLayoutAdapter(final Context context, final Activity activity, final int layoutMode) {
        this.activity = activity;
        this.layoutMode = layoutMode;
        placeholderBitmap = Bitmap.createBitmap(context.getResources().getDimensionPixelSize(R.dimen.layout_item_size), context.getResources().getDimensionPixelSize(R.dimen.layout_item_size), Bitmap.Config.ARGB_4444);
        placeholderBitmap.eraseColor(Color.parseColor("#CBCFD5"));
    }

    @Override
    public final int getItemCount() {
        return layouts.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;
        LayoutLayout item = layouts.get(position);
        // Padding is set again on each bind because a recycled holder keeps whatever the previous
        // item set.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.dp_20);
        layoutViewHolder.backgroundCard.setPadding(padding, padding, padding, padding);
        LayoutPreviewView previewView = layoutViewHolder.layoutView;
        previewView.setNeedDrawLine(true);
        previewView.setNeedDrawOuterLine(true);
        previewView.setTouchEnable(false);
        previewView.setLineColor(Color.WHITE);
        previewView.setLayoutLayout(item);
        boolean isLocked = layouts.get(position).isLocked();
        // INVISIBLE rather than GONE keeps the flag's space, so the card does not shift between
        // locked and unlocked items.
        if (isLocked) {
            layoutViewHolder.vipFlag.setVisibility(View.VISIBLE);
        } else {
            layoutViewHolder.vipFlag.setVisibility(View.INVISIBLE);
        }
        // A layout with three areas gets three references to the same placeholder; a layout with
        // zero areas passes an empty list.
        int areaSize = item.getAreaCount();
        bitmapList.clear();
        for (int i = 0; i < areaSize; i++) {
            bitmapList.add(placeholderBitmap);
        }
        previewView.addPieces(bitmapList);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View itemView = androidx.activity.result.c_2.f(parent, R.layout.view_new_start_edit_layout_content_item, parent, false);
        return new LayoutViewHolder(itemView);
    }

    /**
     * Splits the screen width left over after 316 dp into eight parts. If dpToPx(316) gives 948
     * px, a 1080 px wide screen yields (1080 - 948) / 8 = 16, and the int cast drops any fraction.
     * A screen narrower than 316 dp gives a negative value.
     */
    public static int computeItemWidth(final CollageLayoutAdapter collageLayoutAdapter) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        collageLayoutAdapter.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) ((displayMetrics.widthPixels - DensityUtils.dpToPx(316.0F)) / 8);
    }

    public interface CollageAdapterListener {

    }

    public final class LayoutViewHolder extends RecyclerView.ViewHolder {
        public static final int initialIndex = 0;
        public final CollageLayoutAdapter adapter = CollageLayoutAdapter.this;
        public final CardView backgroundCard;
        public final SquareLayoutView layoutView;
        public final AppCompatImageView vipFlag;

        public LayoutViewHolder(@NonNull final View itemView) {
            super(itemView);
            backgroundCard = itemView.findViewById(R.id.layout_collage_background);
            layoutView = itemView.findViewById(R.id.layout_collage);
            vipFlag = itemView.findViewById(R.id.iv_collage_is_vip_flag);
            ConstraintLayout.LayoutParams cardViewParams = (ConstraintLayout.LayoutParams) backgroundCard.getLayoutParams();
            // The same value is used on all four sides, so each card gets an even margin that
            // grows with screen width.
            cardViewParams.setMargins(
                    computeItemWidth(CollageLayoutAdapter.this),
                    computeItemWidth(CollageLayoutAdapter.this),
                    computeItemWidth(CollageLayoutAdapter.this),
                    computeItemWidth(CollageLayoutAdapter.this)
            );
            itemView.setOnClickListener(new ClickDispatcher(this, 2));
        }

    }
}
