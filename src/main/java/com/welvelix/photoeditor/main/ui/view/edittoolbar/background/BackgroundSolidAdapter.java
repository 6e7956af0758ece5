/*
 * Builds the solid-color background strip: adapter position 0 is a color picker cell, position 1
 * is a palette header, and positions from 2 on show the palette drawables. selectedPosition uses
 * adapter positions, so content index i is selected when selectedPosition equals i + 2. The picker
 * and header holders observe a ColorDrawable LiveData: the picker cell marks itself selected and
 * takes the picked color, and the header shows the color and forwards it to
 * SolidItemListener.onColorApplied. Clicks go through separate handler objects built with each
 * holder, so listener must be assigned before any color reaches the header.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welmero.photoeditor.databinding.ItemBgColorPickerBinding;
import com.welmero.photoeditor.databinding.ViewToolBarBackgroundItemSolidHeaderBinding;
import com.welvelix.photoeditor.main.ui.activity.ToolBarItemClickListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;

import java.util.List;
import java.util.Locale;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.bitmap.CheckerboardDrawable;
import app.dialog3.ClickAction;
import app.dialog3.ViewClickHandler;
import app.glide.GlideRequests;
import app.glide.RoundedCornersTransform;
import app.image.BitmapUtils2;
import app.dialog.ViewClickListener;
import app.assets.ColorPalettes;
import app.assets.DensityUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class BackgroundSolidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null when the no-argument constructor is used.
     */
    public final ChangeBgItemSelectorViewModel viewModel;
    public BackgroundSolidAdapter.SolidItemListener listener;
    /**
     * Last color delivered to the header holder; it is replaced on each header onChanged call.
     */
    public ColorDrawable selectedColorDrawable;
    /**
     * Points to whichever header holder was bound most recently.
     */
    public SolidHeaderViewHolder currentHeaderHolder;

    /**
     * Adapter position of the selected cell, or -1 when nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * Used only by the picker holder to refresh the cell that lost the selection.
     */
    public int previousPosition = -1;
    private final int TYPE_HEADER = 0;
    private final int TYPE_CONTENT = 1;
    private final int TYPE_FOOTER = 2;
    private final int TYPE_PICKER = 3;

    public final List<Drawable> drawables;
    /**
     * Drawn behind the header swatch when the chosen color is fully transparent, so a clear color
     * still shows as a checkerboard.
     */
    public final CheckerboardDrawable checkerBackground;
    public final Application application = AppContextHolder.application;

    static {
        // 确保 Logger 已初始化
        String tag = Logger.defaultTag;
    }

    /**
     * Both constructors build the same palette and checkerboard with 30-unit tiles in two resource
     * colors; this one leaves viewModel null.
     */
    public BackgroundSolidAdapter() {
        drawables = ColorPalettes.getSolidColorDrawables();
        this.viewModel = null;
        CheckerboardDrawable.Palette builder = new CheckerboardDrawable.Palette();
        builder.color1 = application.getColor(R.color.cutout_mosaic_bg_color_1);
        builder.color2 = application.getColor(R.color.cutout_mosaic_bg_color_2);
        builder.tileSize = 30;
        checkerBackground = new CheckerboardDrawable(builder);
    }

    public BackgroundSolidAdapter(ChangeBgItemSelectorViewModel changeBgItemSelectorViewModel) {
        drawables = ColorPalettes.getSolidColorDrawables();
        CheckerboardDrawable.Palette builder = new CheckerboardDrawable.Palette();
        builder.color1 = application.getColor(R.color.cutout_mosaic_bg_color_1);
        builder.color2 = application.getColor(R.color.cutout_mosaic_bg_color_2);
        builder.tileSize = 30;
        checkerBackground = new CheckerboardDrawable(builder);
        this.viewModel = changeBgItemSelectorViewModel;
    }

    public interface SolidItemListener {
        void onSelectionCleared();

        default void onColorApplied(Drawable drawable) {
        }

        void onPickerHidden();

        MutableLiveData<ColorDrawable> openColorPicker();

        void onSolidColorPicked(Drawable drawable, int position);
    }

    /**
     * A call with the current value does nothing. Clearing with -1 refreshes only the old cell.
     * The rebind runs on a later layout pass, after selectedPosition is already -1, so that cell
     * hides its flag. Any other value refreshes every cell.
     */
    public final void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            if (position == -1) {
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
            } else {
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 10 palette drawables the list has 12 cells: picker at 0, header at 1, content at 2
        // through 11. A null list still yields the picker and header.
        int size = drawables == null ? 0 : drawables.size();
        return size + 2; // picker + header
    }

    @Override
    public int getItemViewType(int position) {
        final int count = drawables == null ? 0 : drawables.size();

        if (position < 2) {
            // 第0项为取色器，第1项为纯色头部
            if (position == 0) {
                return TYPE_PICKER;
            }
            return TYPE_HEADER;
        }

        // 其余位置为内容
        return TYPE_CONTENT;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int curPosition) {
        if (holder instanceof SolidHeaderViewHolder) {
            currentHeaderHolder = (SolidHeaderViewHolder) holder;
            BitmapUtils2.setImageResourceSafe(currentHeaderHolder.binding.ivSolidHead, R.drawable.ic_vector_bg_solid_palette);
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder h = (ContentViewHolder) holder;
            // Subtracts the two leading cells; adapter position 11 maps to drawables index 9.
            final int dataPosition = curPosition - 2;
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(application, DensityUtils.dpToPx(10.0F));
            Drawable drawable = drawables.get(dataPosition);
            // Color swatches are forced to full opacity so that any earlier alpha change on the
            // same drawable object does not fade the preview.
            if (drawables.get(dataPosition) instanceof ColorDrawable) {
                drawable.setAlpha(255);
            }
            // The first swatch rounds only its outer side and the last one the other side, which
            // makes the strip look like a single rounded bar. The corner flags swap for Arabic so
            // the rounded ends follow a right-to-left layout.
            if (dataPosition == 0) {
                h.borderLine.setVisibility(View.VISIBLE);
                Drawable drawable1 = application.getDrawable(R.drawable.shape_color_border_item_round_rect);
                h.borderLine.setBackground(drawable1);

                if (Locale.getDefault().getLanguage().equals(Locale.forLanguageTag("ar").getLanguage())) {
                    roundedCornersTransform.setRoundedCorners(false, true, false, true);
                } else {
                    roundedCornersTransform.setRoundedCorners(true, false, true, false);
                }
                ((GlideRequests) Glide.with(application))
                        .load(drawable)
                        .transform(roundedCornersTransform)
                        .placeholder(h.previewImage.getDrawable())
                        .error(R.drawable.ic_vector_placeholder)
                        .into(h.previewImage);
            } else if (dataPosition == drawables.size() - 1) {
                h.borderLine.setVisibility(View.VISIBLE);
                Drawable drawable1 = application.getDrawable(R.drawable.shape_color_border_item_round_rect_right);
                h.borderLine.setBackground(drawable1);
                if (Locale.getDefault().getLanguage().equals(Locale.forLanguageTag("ar").getLanguage())) {
                    roundedCornersTransform.setRoundedCorners(true, false, true, false);
                } else {
                    roundedCornersTransform.setRoundedCorners(false, true, false, true);
                }
                ((GlideRequests) Glide.with(application))
                        .load(drawable)
                        .transform(roundedCornersTransform)
                        .placeholder(h.previewImage.getDrawable())
                        .error(R.drawable.ic_vector_placeholder)
                        .into(h.previewImage);
            } else {
                h.borderLine.setVisibility(View.VISIBLE);
                Drawable drawable1 = application.getDrawable(R.drawable.shape_color_border_item_rect);
                h.borderLine.setBackground(drawable1);
                roundedCornersTransform.setRoundedCorners(false, false, false, false);
                ((GlideRequests) Glide.with(application))
                        .load(drawable)
                        .transform(roundedCornersTransform)
                        .placeholder(h.previewImage.getDrawable())
                        .error(R.drawable.ic_vector_placeholder)
                        .into(h.previewImage);
            }

            // Compares the adapter position, not dataPosition, because selectedPosition holds
            // adapter positions.
            if (curPosition == selectedPosition) {
                h.selectFlagImage.setVisibility(View.VISIBLE);
            } else {
                h.selectFlagImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof ColorPickerViewHolder) {
            ColorPickerViewHolder colorPickerViewHolder = (ColorPickerViewHolder) holder;
            // When the picker is not selected, its card is reset to the default toolbar color, so
            // a previously picked tint does not stay on a recycled cell.
            colorPickerViewHolder.binding.setSelected(selectedPosition == curPosition);
            if (selectedPosition != curPosition){
                ((ColorPickerViewHolder) holder).binding.cvBg.setCardBackgroundColor(application.getColor(R.color.edit_tool_bar_fit_edit_bg_color));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type maps to one holder; any type not matched above falls through to a content
        // cell.
        if (viewType == TYPE_HEADER) {
            ViewToolBarBackgroundItemSolidHeaderBinding binding = ViewToolBarBackgroundItemSolidHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SolidHeaderViewHolder(binding);
        } else if (viewType == TYPE_FOOTER) {
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_solid_footer, parent, false);
            return new FooterViewHolder(footerView);
        } else if (viewType == TYPE_PICKER) {
            ItemBgColorPickerBinding binding = ItemBgColorPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            return new ColorPickerViewHolder(binding);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_solid_content, parent, false);
            return new ContentViewHolder(itemView);
        }
    }

    public final class ColorPickerViewHolder extends RecyclerView.ViewHolder implements Observer<ColorDrawable> {
        public final ItemBgColorPickerBinding binding;

        public ColorPickerViewHolder(@NonNull ItemBgColorPickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new ClickAction(this, 6));
        }

        @Override
        public void onChanged(ColorDrawable colorDrawable) {
            // -1 means the holder is no longer bound to an adapter position, so a color arriving
            // after it has been recycled or removed is ignored.
            if (getBindingAdapterPosition() == -1) {
                return;
            }
            // Selection moves to this picker cell, and both the old and new cells are refreshed so
            // their selected states redraw.
            previousPosition = selectedPosition;
            selectedPosition = getBindingAdapterPosition();
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition);
            }
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);

            // The picked color tints the card after the rebind is queued, so the picker cell shows
            // the live color while it stays selected.
            binding.cvBg.setCardBackgroundColor(colorDrawable.getColor());
            Log.d("BackgroundItemSolidAdapter", " onChanged: " + colorDrawable.getColor());
        }
    }

    public final class SolidHeaderViewHolder extends RecyclerView.ViewHolder implements Observer<ColorDrawable> {
        public final ViewToolBarBackgroundItemSolidHeaderBinding binding;

        public SolidHeaderViewHolder(@NonNull ViewToolBarBackgroundItemSolidHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            initView();
        }

        private void initView() {
            // The color card stays hidden until the first color arrives in onChanged.
            setVisibilityView(View.GONE);
            binding.colorSelectorView.setOnClickListener(new ViewClickListener(4, this, binding));
            binding.colorCardView.setOnClickListener(new ToolBarItemClickListener(2, this, binding));
        }

        private void setVisibilityView(int visibility) {
            binding.colorCardView.setVisibility(visibility);
        }

        @Override
        public void onChanged(final ColorDrawable colorDrawable) {
            selectedColorDrawable = colorDrawable;

            final ImageView ivColor = binding.ivColor;
            View textSelectFlag = binding.tvSelectFlag;
            ivColor.setVisibility(View.VISIBLE);
            textSelectFlag.setVisibility(View.VISIBLE);
            setVisibilityView(View.VISIBLE);
            // A color value of 0 is fully transparent, so the checkerboard is shown in its place
            // and the card is made transparent rather than tinted.
            if (colorDrawable.getColor() == 0) {
                ivColor.setBackground(checkerBackground);
                binding.colorCardView.setCardBackgroundColor(Color.TRANSPARENT);
            } else {
                ivColor.setBackgroundColor(selectedColorDrawable.getColor());
                binding.colorCardView.setCardBackgroundColor(selectedColorDrawable.getColor());
            }

            // Throws if listener is still null, so the owner must set it before a color is
            // delivered.
            listener.onColorApplied(colorDrawable);
        }
    }

    /**
     * Caches the preview, selection flag and border views once, so binding does no view lookups.
     */
    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView previewImage;
        public final ImageView selectFlagImage;
        public final View borderLine;

        public ContentViewHolder(View itemView) {
            super(itemView);
            previewImage = itemView.findViewById(R.id.iv_background_preview);
            selectFlagImage = itemView.findViewById(R.id.tv_select_flag);
            borderLine = itemView.findViewById(R.id.border_line);
            itemView.setOnClickListener(new ViewClickHandler(this, 7));
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 28));
        }
    }
}
