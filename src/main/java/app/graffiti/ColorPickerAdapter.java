/*
 * Drives a horizontal colour strip. Position 0 is a picker cell, position 1 is a solid-colour
 * header with a colour card that opens and closes, and each later position is a rounded swatch
 * from the palette list. The selection is kept in selectedPosition. A swatch tap moves it through
 * setSelectedPosition, which rebinds the old and new rows, and then reports the colour to
 * colorListener. Both header holders are androidx Observers: a value pushed to the picker cell
 * tints it and takes the selection, and a value pushed to the header stores selectedColor and
 * forwards it to colorListener as type "color_picker".
 */
package app.graffiti;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ColorPalettes;
import app.assets.DensityUtils;
import app.glide.GlideRequests;
import app.glide.RoundedCornersTransform;
import app.image.BitmapUtils2;
import app.log2.Logger;

import com.welmero.photoeditor.databinding.ItemBgColorPickerBinding;
import com.welmero.photoeditor.databinding.ViewToolBarBackgroundItemSolidHeaderBinding;

import java.util.List;
import java.util.Locale;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger LOGGER = new Logger(ColorPickerAdapter.class.getSimpleName());

    /**
     * Receives swatch taps and header colour changes. It must be assigned before any colour is
     * pushed to the header, because the header's observer calls it directly.
     */
    public ColorSelectListener colorListener;
    /**
     * Palette drawables. The swatch at adapter position p shows colors.get(p - 2).
     */
    public final List<Drawable> colors;

    /**
     * This is an adapter position, not a palette index, so the default of 2 selects the first
     * palette swatch.
     */
    public int selectedPosition = 2;
    /**
     * The last colour delivered to the header observer.
     */
    public ColorDrawable selectedColor;
    public final Context context;
    /**
     * Set on every header bind, so it points at the header holder that was bound most recently.
     */
    public ColorItemHolder solidHeaderHolder;
    /** The host whose colour row this strip is. */
    public ColorPickerHost owner;

    public interface ColorSelectListener {
        void onColorSelected(final int position, final String type, final Drawable drawable);
    }

    public ColorPickerAdapter(final Context context) {
        // The application context is stored so that the adapter does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.colors = ColorPalettes.getColorDrawables();
        notifyDataSetChanged();
    }

    /**
     * Rebinds both the old and the new row, so the old row hides its select flag and the new one
     * shows it. Passing the current position rebinds that row twice.
     */
    public void setSelectedPosition(final int position) {
        final int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        // Two fixed cells come before the palette. For example, 20 colours give 22 items, and a
        // null list still gives the 2 header cells.
        return 2 + (this.colors == null ? 0 : this.colors.size());
    }

    @Override
    public int getItemViewType(final int position) {
        // Mapping: position 0 gives type 3 (picker), position 1 gives type 0 (solid header), and
        // any position from 2 up gives type 1 (swatch). This first check returns the same value as
        // the fall-through below.
        if (this.colors != null && this.colors.size() < position && position >= 2) {
            return 1;
        }
        if (position < 2) {
            if (position == 0) {
                return 3;
            }
            return 0;
        }
        return 1;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ColorItemHolder) {
            final ColorItemHolder colorItemHolder = (ColorItemHolder) holder;
            this.solidHeaderHolder = colorItemHolder;
            BitmapUtils2.setImageResourceSafe(colorItemHolder.binding.ivSolidHead, R.drawable.ic_vector_bg_solid_palette);
            return;
        }
        if (holder instanceof ColorContentHolder) {
            final ColorContentHolder contentHolder = (ColorContentHolder) holder;
            // The first two positions are the picker and the solid header
            final int index = position - 2;
            // A new transform is made on each bind with a 10 dp radius. The branches below choose
            // which corners it rounds.
            final RoundedCornersTransform transformation = new RoundedCornersTransform(context, DensityUtils.dpToPx(10f));
            final Drawable drawable = this.colors.get(index);
            final Drawable background;
            // A ColorDrawable is forced back to fully opaque (alpha 255) before it is loaded.
            // Other drawables are used unchanged.
            if (drawable instanceof ColorDrawable) {
                background = drawable;
                background.setAlpha(255);
            } else {
                background = drawable;
            }
            // When the default language is "ar", the corner sets of the first and last swatches
            // are swapped.
            final boolean isArabic = Locale.getDefault().getLanguage().equals("ar");
            // The first swatch rounds one side, the last swatch rounds the opposite side, and
            // middle swatches round none. The border line is hidden in every branch, though its
            // background is still set. With a single colour, index 0 is also the last index, and
            // this first branch wins.
            if (index == 0) {
                contentHolder.borderLine.setVisibility(View.GONE);
                Drawable drawable2 = context.getDrawable(R.drawable.shape_color_border_item_round_rect);
                contentHolder.borderLine.setBackground(drawable2);
                if (isArabic) {
                    transformation.setRoundedCorners(false, true, false, true);
                } else {
                    transformation.setRoundedCorners(true, false, true, false);
                }
                GlideRequests requestBuilder = (GlideRequests) Glide.with(context);
                // The view's current drawable is used as the placeholder, so a rebound row keeps
                // its old image until the new load finishes. dontAnimate skips the crossfade.
                requestBuilder.loadDrawable(background).transform(transformation)
                        .placeholder(contentHolder.thumbnail.getDrawable())
                        .error(R.drawable.ic_vector_placeholder)
                        .dontAnimate().into(contentHolder.thumbnail);
            } else if (index == colors.size() - 1) {
                contentHolder.borderLine.setVisibility(View.GONE);
                Drawable drawable2 = context.getDrawable(R.drawable.shape_color_border_item_round_rect_right);
                contentHolder.borderLine.setBackground(drawable2);
                if (isArabic) {
                    transformation.setRoundedCorners(true, false, true, false);
                } else {
                    transformation.setRoundedCorners(false, true, false, true);
                }

                GlideRequests requestBuilder = (GlideRequests) Glide.with(context);
                // The last swatch uses a different error image from the other swatches.
                requestBuilder.loadDrawable(background).transform(transformation)
                        .placeholder(contentHolder.thumbnail.getDrawable())
                        .error(R.drawable.img_exit_confirm_placeholder)
                        .dontAnimate().into(contentHolder.thumbnail);
            } else {
                contentHolder.borderLine.setVisibility(View.GONE);
                Drawable drawable2 = context.getDrawable(R.drawable.shape_color_border_item_rect);
                contentHolder.borderLine.setBackground(drawable2);
                transformation.setRoundedCorners(false, false, false, false);

                GlideRequests requestBuilder = (GlideRequests) Glide.with(context);
                requestBuilder.loadDrawable(background).transform(transformation)
                        .placeholder(contentHolder.thumbnail.getDrawable())
                        .error(R.drawable.ic_vector_placeholder)
                        .dontAnimate().into(contentHolder.thumbnail);
            }
            // This compares adapter positions, so selectedPosition must stay in the same terms as
            // the position, offset by two from the palette index.
            if (position == selectedPosition) {
                contentHolder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                contentHolder.selectFlag.setVisibility(View.GONE);
            }
        } else if (holder instanceof ColorPickerViewHolder) {
            ColorPickerViewHolder viewHolder = (ColorPickerViewHolder) holder;
            // The picker cell counts as selected only when selectedPosition is 0, which its
            // observer sets.
            viewHolder.binding.setSelected(selectedPosition == position);
            // If the picker is not selected, the card goes back to the default toolbar colour. If
            // it is selected, the card keeps the tint its observer applied.
            if (selectedPosition != position) {
                viewHolder.binding.cvBg.setCardBackgroundColor(context.getColor(R.color.edit_tool_bar_fit_edit_bg_color));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int type) {
        // Matches getItemViewType: type 0 is the header, type 3 is the picker, and any other type
        // (1) is a swatch.
        switch (type) {
            case 0:
                return new ColorItemHolder(ViewToolBarBackgroundItemSolidHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new ColorPickerViewHolder(ItemBgColorPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new ColorContentHolder(androidx.activity.result.c_2.f(parent, R.layout.view_tool_bar_background_item_solid_content, parent, false));
        }
    }

    public final class ColorContentHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView selectFlag;
        public final View borderLine;

        public ColorContentHolder(final View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_background_preview);
            this.selectFlag = itemView.findViewById(R.id.tv_select_flag);
            this.borderLine = itemView.findViewById(R.id.border_line);
            itemView.setOnClickListener((v) -> {
                // A negative value (NO_POSITION) means the row is being removed or is waiting for
                // layout, so the tap is ignored.
                int currentPos = getBindingAdapterPosition();
                if (currentPos < 0) {
                    return;
                }
                setSelectedPosition(currentPos);
                if (colorListener != null) {
                    // The type argument is the adapter position written as decimal digits. For
                    // example, a tap at position 5 sends "5" with colors.get(3). Locale.US keeps
                    // the digits ASCII under any device locale.
                    colorListener.onColorSelected(currentPos, String.format(Locale.US, "%d", currentPos), colors.get(currentPos - 2));
                }
            });
        }
    }

    public final class ColorItemHolder extends RecyclerView.ViewHolder implements Observer {
        public final ViewToolBarBackgroundItemSolidHeaderBinding binding;

        public ColorItemHolder(ViewToolBarBackgroundItemSolidHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The colour card starts hidden. Tapping the selector shows it, and tapping the card
            // hides it again.
            binding.colorCardView.setVisibility(View.GONE);
            binding.colorSelectorView.setOnClickListener((v) -> {
                binding.colorCardView.setVisibility(View.VISIBLE);
            });
            binding.colorCardView.setOnClickListener((v) -> {
                binding.colorCardView.setVisibility(View.GONE);
            });
        }

        @Override
        public void onChanged(final Object value) {
            // Pushed values must be ColorDrawable instances, or this cast throws.
            final ColorDrawable drawable = (ColorDrawable) value;
            ColorPickerAdapter adapter = ColorPickerAdapter.this;
            adapter.selectedColor = drawable;
            // Reports the adapter's current selectedPosition, not this holder's own position. The
            // type "color_picker" lets the receiver tell this path apart from swatch taps.
            adapter.colorListener.onColorSelected(adapter.selectedPosition, "color_picker", drawable);
            binding.ivColor.setBackground(drawable);
            binding.tvSelectFlag.setVisibility(View.VISIBLE);
            LOGGER.debug(" colorDrawable: " + drawable);
        }
    }

    public final class ColorPickerViewHolder extends RecyclerView.ViewHolder implements Observer {
        public final ItemBgColorPickerBinding binding;

        public ColorPickerViewHolder(ItemBgColorPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener((v) -> {
            });
        }

        @Override
        public void onChanged(final Object value) {
            ColorDrawable drawable = (ColorDrawable) value;
            // Does nothing while the holder has no adapter position.
            if (getBindingAdapterPosition() != -1) {
                ColorPickerAdapter adapter = ColorPickerAdapter.this;
                int oldPosition = adapter.selectedPosition;
                // The picker cell takes the selection, and then both rows rebind. The old row is
                // skipped if its position is negative.
                adapter.selectedPosition = (getBindingAdapterPosition());
                if (oldPosition >= 0) {
                    adapter.notifyItemChanged(oldPosition);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
                // The tint is set after the rebind is requested. onBindViewHolder leaves the card
                // colour alone for the selected position, so this tint survives the rebind.
                binding.cvBg.setCardBackgroundColor(drawable.getColor());
            }
        }
    }
}
