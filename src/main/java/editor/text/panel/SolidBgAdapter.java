/*
 * Lists a header cell followed by one swatch per solid colour from
 * ColorPalettes.getSolidDrawables(), and shows a flag on the selected swatch. The first swatch
 * uses a cell with rounded left corners and the last a cell with rounded right corners, so the row
 * reads as one rounded strip; the swatches between use a plain cell. Adapter position n shows
 * drawable n - 1, while selectedPosition holds the adapter position itself, with -1 for none. Taps
 * are handled by the click listeners each holder installs.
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

public final class SolidBgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list object getSolidDrawables() returns; nothing is copied here.
     */
    public final List<Drawable> drawables;
    /**
     * Adapter position of the flagged swatch, header included; the starting -1 shows no flag.
     */
    public int selectedPosition = -1;
    public SolidBgListener listener;

    public SolidBgAdapter() {
        drawables = ColorPalettes.getSolidDrawables();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Clearing redraws only the row that was flagged, since no row gains a flag.
        if (position == -1) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
        } else {
            // A new selection redraws every row, because the row losing its flag is not tracked.
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; a null list leaves only the header.
        return (drawables == null ? 0 : drawables.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 colours the count is 11: position 0 is the header (type 0), 1 the left end (1),
        // 10 the right end (2), and 2 to 9 plain swatches (3). With a single colour, position 1
        // passes the left test first and gets type 1.
        if (position < 1) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        if (position == drawables.size()) {
            return 2;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Shifts past the header, so position 1 reads drawable 0.
        int index = position - 1;

        if (holder instanceof SolidBgHeaderHolder) {
            SolidBgHeaderHolder solidBgHeaderHolder = (SolidBgHeaderHolder) holder;
            // The header has no colour; binding only sets its two icons.
            BitmapUtils2.setImageResourceSafe(solidBgHeaderHolder.cancelIcon, R.drawable.ic_vector_clear_text_bg);
            BitmapUtils2.setImageResourceSafe(solidBgHeaderHolder.paletteIcon, R.drawable.ic_vector_bg_solid_palette);
        } else if (holder instanceof SolidBgContentHolder) {
            SolidBgContentHolder solidBgContentHolder = (SolidBgContentHolder) holder;
            Drawable drawable = drawables.get(index);
            // setAlpha changes the Drawable held in the list, not a copy, so the full opacity
            // stays on that object.
            drawable.setAlpha(255);
            // Only ColorDrawable entries are painted; any other type leaves the preview's
            // background as it was.
            if (drawable instanceof ColorDrawable) {
                solidBgContentHolder.preview.setBackgroundColor(((ColorDrawable) drawable).getColor());
            }
            // Compared with the unshifted position, matching how selectedPosition is stored.
            if (position == selectedPosition) {
                solidBgContentHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                solidBgContentHolder.selectFlag.setVisibility(View.GONE);
            }
        } else if (holder instanceof SolidBgLeftHolder) {
            SolidBgLeftHolder solidBgLeftHolder = (SolidBgLeftHolder) holder;
            Drawable drawable = drawables.get(index);
            if (drawable instanceof ColorDrawable) {
                // A new GradientDrawable is built on every bind to draw the rounded end cap.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
                // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two left corners get 10dp.
                gradientDrawable.setCornerRadii(new float[]{SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0, 0, 0, 0, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)});
                solidBgLeftHolder.preview.setBackground(gradientDrawable);
            }
            if (position == selectedPosition) {
                solidBgLeftHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                solidBgLeftHolder.selectFlag.setVisibility(View.GONE);
            }
        } else if (holder instanceof SolidBgRightHolder) {
            SolidBgRightHolder solidBgRightHolder = (SolidBgRightHolder) holder;
            Drawable drawable = drawables.get(index);
            if (drawable instanceof ColorDrawable) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
                // Here the top-right and bottom-right pairs are rounded, giving the right end cap.
                gradientDrawable.setCornerRadii(new float[]{0, 0, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), 0, 0});
                solidBgRightHolder.preview.setBackground(gradientDrawable);
            }
            if (position == selectedPosition) {
                solidBgRightHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                solidBgRightHolder.selectFlag.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 to 2 pick the header, left and right layouts; any other type, in practice 3,
        // gets the plain swatch layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_bg_item_solid_header, parent, false);
            return new SolidBgHeaderHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_solid_left_content, parent, false);
            return new SolidBgLeftHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_solid_right_content, parent, false);
            return new SolidBgRightHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_item_solid_content, parent, false);
            return new SolidBgContentHolder(view);
        }
    }

    public interface SolidBgListener {
        void onColorSelected(Drawable drawable, int position);

        /** The click relays (app.dialog3.ClickDispatcher) report the same choice by this name. */
        default void onDrawableSelected(Drawable drawable, int position) {
            onColorSelected(drawable, position);
        }
    }

    public final class SolidBgContentHolder extends RecyclerView.ViewHolder {
        public final SolidBgAdapter adapter = SolidBgAdapter.this;
        public final View preview;
        public final ImageView selectFlag;

        public SolidBgContentHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            selectFlag = itemView.findViewById(R.id.tv_select_flag);

            itemView.setOnClickListener(new DeveloperDoorLongClickListener(SolidBgContentHolder.this, 8));
        }
    }

    public final class SolidBgLeftHolder extends RecyclerView.ViewHolder {
        public final SolidBgAdapter owner = SolidBgAdapter.this;
        public final View preview;
        public final ImageView selectFlag;

        public SolidBgLeftHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            selectFlag = itemView.findViewById(R.id.tv_select_flag);

            itemView.setOnClickListener(new app.dialog3.ClickDispatcher(SolidBgLeftHolder.this, 12));
        }
    }

    public final class SolidBgRightHolder extends RecyclerView.ViewHolder {
        public final View preview;
        public final ImageView selectFlag;

        public SolidBgRightHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            selectFlag = itemView.findViewById(R.id.tv_select_flag);

            itemView.setOnClickListener(new ViewClickHandler(SolidBgRightHolder.this, 15));
        }
    }

    public final class SolidBgHeaderHolder extends RecyclerView.ViewHolder {
        public final SolidBgAdapter adapter = SolidBgAdapter.this;
        public final ImageView cancelIcon;
        public final ImageView paletteIcon;

        public SolidBgHeaderHolder(@NonNull View itemView) {
            super(itemView);

            cancelIcon = itemView.findViewById(R.id.iv_solid_cancel);
            paletteIcon = itemView.findViewById(R.id.iv_solid_palette);

            // The header has two separate tap targets, the transparent container and the palette
            // container, each with its own listener.
            itemView.findViewById(R.id.view_transparent_container).setOnClickListener(new ClickDispatcher(SolidBgHeaderHolder.this, 17));
            itemView.findViewById(R.id.view_palette_container).setOnClickListener(new ClickAction(SolidBgHeaderHolder.this, 11));
        }
    }
}
