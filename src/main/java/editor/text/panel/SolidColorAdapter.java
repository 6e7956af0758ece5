/*
 * Builds a strip of solid colour swatches from ColorPalettes.getSolidDrawables(), led by a header
 * cell with cancel and palette icons, and flags the selected swatch. The first swatch uses a
 * layout with rounded left corners, the last one rounded right corners, and the swatches between a
 * plain layout. The header shifts every colour by one, so position n shows colour n - 1, while
 * selectedPosition is kept as the raw adapter position, with -1 for none. Taps are handled by the
 * click listeners each holder sets up.
 */
package editor.text.panel;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.assets.ColorPalettes;
import app.blur.DeveloperDoorLongClickListener;
import app.dialog3.ClickAction;
import app.dialog3.ViewClickHandler;
import app.image.BitmapUtils2;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SolidColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object getSolidDrawables() returns; nothing is copied.
     */
    public final List<Drawable> drawables;
    /**
     * Raw adapter position of the flagged swatch, with the header at 0; the starting -1 flags
     * nothing.
     */
    public int selectedPosition = -1;
    public SolidListener listener;

    public SolidColorAdapter() {
        drawables = ColorPalettes.getSolidDrawables();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Clearing needs only the previously flagged row to redraw.
        if (position == -1) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
        } else {
            // Any other value triggers a full rebind, since the row losing its flag is not
            // remembered.
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Adds a slot for the header; a null list leaves just the header.
        return (drawables == null ? 0 : drawables.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 colours the count is 6: position 0 is the header, 1 the left end, 5 the right
        // end, and 2 to 4 plain swatches. The tests run in this order, so a lone colour at
        // position 1 is treated as the left end.
        if (position < 1) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        // drawables.size() is the last position, because the header pushes every colour up by one.
        if (position == drawables.size()) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Index of the colour behind this position; the header does not use it.
        int index = position - 1;

        if (holder instanceof SolidHeaderHolder) {
            SolidHeaderHolder solidHeaderHolder = (SolidHeaderHolder) holder;
            BitmapUtils2.setImageResourceSafe(solidHeaderHolder.cancelIcon, R.drawable.ic_vector_clear_text_bg);
            BitmapUtils2.setImageResourceSafe(solidHeaderHolder.paletteIcon, R.drawable.ic_vector_bg_solid_palette);
        } else if (holder instanceof SolidContentHolder) {
            SolidContentHolder solidContentHolder = (SolidContentHolder) holder;
            Drawable drawable = drawables.get(index);
            // Each of the three swatch kinds sets the list's own Drawable to alpha 255, changing
            // that object in place.
            drawable.setAlpha(255);
            // Entries that are not ColorDrawable are not painted, so the preview keeps its
            // previous background.
            if (drawable instanceof ColorDrawable) {
                solidContentHolder.preview.setBackgroundColor(((ColorDrawable) drawable).getColor());
            }
            // selectedPosition is compared with the unshifted position.
            if (position == selectedPosition) {
                solidContentHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                solidContentHolder.selectFlag.setVisibility(View.GONE);
            }
        } else if (holder instanceof SolidLeftContentHolder) {
            SolidLeftContentHolder solidContentHolder = (SolidLeftContentHolder) holder;
            Drawable drawable = drawables.get(index);
            drawable.setAlpha(255);
            if (drawable instanceof ColorDrawable) {
                // Each bind allocates a new GradientDrawable in the swatch colour.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
                // Eight radii as x/y pairs in top-left, top-right, bottom-right, bottom-left
                // order: only the left corners are rounded, by 10dp.
                gradientDrawable.setCornerRadii(new float[]{SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0, 0, 0, 0, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)});
                solidContentHolder.preview.setBackground(gradientDrawable);
            }
            if (position == selectedPosition) {
                solidContentHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                solidContentHolder.selectFlag.setVisibility(View.GONE);
            }
        } else if (holder instanceof SolidRightContentHolder) {
            SolidRightContentHolder solidContentHolder = (SolidRightContentHolder) holder;
            Drawable drawable = drawables.get(index);
            drawable.setAlpha(255);
            if (drawable instanceof ColorDrawable) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
                // Mirrors the left cap: the top-right and bottom-right corners are rounded.
                gradientDrawable.setCornerRadii(new float[]{0, 0, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0, 0});
                solidContentHolder.preview.setBackground(gradientDrawable);
            }
            if (position == selectedPosition) {
                solidContentHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                solidContentHolder.selectFlag.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 3, the default branch, gets the plain swatch layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_bg_item_solid_header, parent, false);
            return new SolidHeaderHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_solid_left_content, parent, false);
            return new SolidLeftContentHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_solid_right_content, parent, false);
            return new SolidRightContentHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_item_solid_content, parent, false);
            return new SolidContentHolder(view);
        }
    }

    public interface SolidListener {
        void onSolidBgSelected(Drawable drawable, int position);

        /** The click relays (app.dialog3.ClickDispatcher) report the same choice by this name. */
        default void onDrawableSelected(Drawable drawable, int position) {
            onSolidBgSelected(drawable, position);
        }
    }

    public final class SolidContentHolder extends RecyclerView.ViewHolder {
        public final SolidColorAdapter adapter = SolidColorAdapter.this;
        public final View preview;
        public final ImageView selectFlag;

        public SolidContentHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            selectFlag = itemView.findViewById(R.id.tv_select_flag);

            itemView.setOnClickListener(new DeveloperDoorLongClickListener(SolidContentHolder.this, 7));
        }
    }

    public final class SolidLeftContentHolder extends RecyclerView.ViewHolder {
        public final SolidColorAdapter owner = SolidColorAdapter.this;
        public final View preview;
        public final ImageView selectFlag;

        public SolidLeftContentHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            selectFlag = itemView.findViewById(R.id.tv_select_flag);

            itemView.setOnClickListener(new app.dialog3.ClickDispatcher(SolidLeftContentHolder.this, 11));
        }
    }

    public final class SolidRightContentHolder extends RecyclerView.ViewHolder {
        public final View preview;
        public final ImageView selectFlag;

        public SolidRightContentHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            selectFlag = itemView.findViewById(R.id.tv_select_flag);

            itemView.setOnClickListener(new ViewClickHandler(SolidRightContentHolder.this, 14));
        }
    }

    public final class SolidHeaderHolder extends RecyclerView.ViewHolder {
        public final SolidColorAdapter adapter = SolidColorAdapter.this;
        public final ImageView cancelIcon;
        public final ImageView paletteIcon;

        public SolidHeaderHolder(@NonNull View itemView) {
            super(itemView);

            cancelIcon = itemView.findViewById(R.id.iv_solid_cancel);
            paletteIcon = itemView.findViewById(R.id.iv_solid_palette);

            // The header offers two tap targets, the transparent container and the palette
            // container, each with its own listener.
            itemView.findViewById(R.id.view_transparent_container).setOnClickListener(new ClickDispatcher(SolidHeaderHolder.this, 16));
            itemView.findViewById(R.id.view_palette_container).setOnClickListener(new ClickAction(SolidHeaderHolder.this, 10));
        }
    }
}
