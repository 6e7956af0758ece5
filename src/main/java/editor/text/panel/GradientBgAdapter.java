/*
 * Shows a header cell followed by one rounded preview per gradient, and puts a border on the
 * chosen gradient. The gradients are built once from ColorPalettes.gradientColors into the static
 * ColorPalettes.gradientDrawables list, which every later instance reuses. Adapter position 0 is
 * the header and position n shows gradient n - 1, while selectedPosition holds the gradient index,
 * with -1 for none.
 */
package editor.text.panel;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ColorPalettes;
import app.assets.DensityUtils;
import app.dialog3.ClickAction;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.glide.GlideApp;

public final class GradientBgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public int selectedPosition = -1;
    public SelectionListener listener;

    public GradientBgAdapter(Context context) {
        super();
        // Keeps the application context rather than the one passed in, and uses it for the Glide
        // loads in onBindViewHolder.
        this.context = context.getApplicationContext();

        // The cache is filled only while the static field is null, so the palette is parsed at
        // most once as long as it stays set.
        if (ColorPalettes.gradientDrawables == null) {
            ColorPalettes.gradientDrawables = new ArrayList();
            ColorPalettes.gradientDrawables.clear();

            String[][] array = ColorPalettes.gradientColors;
            // Only the first 27 rows are read; each row is an angle in degrees followed by colour
            // strings, so a row of "135" and three colours becomes a three-int array drawn
            // top-left to bottom-right.
            for (int index = 0; index < 27; index++) {
                String[] colors = array[index];
                int[] colorArray = new int[colors.length - 1];
                // Integer.parseInt throws NumberFormatException on a non-numeric angle and
                // Color.parseColor throws IllegalArgumentException on an unknown colour, so one
                // bad row aborts the constructor.
                int degree = Integer.parseInt(colors[0]);
                for (int i = 1; i < colors.length; i++) {
                    colorArray[i - 1] = Color.parseColor(colors[i]);
                }
                GradientDrawable.Orientation orientation = switch (degree) {
                    case 45 -> GradientDrawable.Orientation.BL_TR;
                    case 90 -> GradientDrawable.Orientation.LEFT_RIGHT;
                    case 135 -> GradientDrawable.Orientation.TL_BR;
                    case 180 -> GradientDrawable.Orientation.TOP_BOTTOM;
                    case 225 -> GradientDrawable.Orientation.TR_BL;
                    case 270 -> GradientDrawable.Orientation.RIGHT_LEFT;
                    case 315 -> GradientDrawable.Orientation.BR_TL;
                    // Any angle outside the seven listed, such as 0, falls back to BOTTOM_TOP.
                    default -> GradientDrawable.Orientation.BOTTOM_TOP;
                };
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, colorArray);
                ColorPalettes.gradientDrawables.add(gradientDrawable);
            }
        }

        // items is the static list itself, not a copy, so later changes to
        // ColorPalettes.gradientDrawables show here too.
        items = ColorPalettes.gradientDrawables;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        if (position == -1) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            // the header takes adapter position 0, so item n sits at n + 1
            notifyItemChanged(oldPosition + 1);
        } else {
            // A real selection rebinds every row, so in one pass the border leaves the old
            // gradient and appears on the new one.
            selectedPosition = position;
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header; a null list leaves only the header.
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int favoriteSize = items != null ? items.size() : 0;

        // Position 0 is the header type; every other position is a gradient cell.
        if (position < 1) {
            return 0;
        }

        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders carry no data, so only gradient cells are bound.
        if (holder instanceof GradientItemHolder) {
            GradientItemHolder itemHolder = (GradientItemHolder) holder;

            // Loads the cached drawable with a placeholder and 4dp corners converted to pixels;
            // position 1 shows drawable 0.
            GlideApp.with(context).load((Drawable) items.get(position - 1)).placeholder(R.drawable.ic_vector_image_place_holder).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(4.0F)))).into(itemHolder.preview);

            // selectedPosition is a gradient index, so the position is shifted back by one before
            // comparing.
            if ((position - 1) == selectedPosition) {
                itemHolder.border.setVisibility(View.VISIBLE);
            } else {
                itemHolder.border.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_bg_item_gradient_header, parent, false);
            return new GradientHeaderHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_gradient, parent, false);
            return new GradientItemHolder(view);
        }

        return null;
    }

    public interface SelectionListener {
    }

    public final class GradientHeaderHolder extends RecyclerView.ViewHolder {
        public GradientHeaderHolder(@NonNull View itemView) {
            super(itemView);

            // Only the transparent container reacts to taps, not the whole header row.
            itemView.findViewById(R.id.view_transparent_container).setOnClickListener(new ActionClickListener(GradientHeaderHolder.this, 21));
        }
    }

    public final class GradientItemHolder extends RecyclerView.ViewHolder {
        public final ImageView preview;
        public final View border;

        public GradientItemHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.iv_background_preview);
            border = itemView.findViewById(R.id.view_border);

            itemView.setOnClickListener(new ClickAction(GradientItemHolder.this, 9));
        }
    }
}
