/*
 * Shows a list of GradientBackground entries as rounded gradient swatches, each with a pro tag and
 * a selection border. Every bind builds a new AngleGradientDrawable through
 * GradientBackground.toDrawable and hands it to Glide. It then installs a click listener that
 * carries that drawable, the entry, the holder and whether the row was selected at bind time.
 * setSelectedIndex rebinds every row, so both the border and the selected flag held by each
 * listener stay current.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.background;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util.DensityUtils;

import app.log2.AppContextHolder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.background.ui.BackgroundItemClickListener;

public final class GradientBackgroundAdapter extends RecyclerView.Adapter {
    public final ArrayList<GradientBackground> backgrounds = new ArrayList<>();

    public GradientListener listener;
    /**
     * Adapter position of the bordered swatch; -1 means none.
     */
    public int selectedIndex = -1;

    @Override
    public final int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GradientViewHolder viewHolder = (GradientViewHolder) holder;
        GradientBackground backgroundInfo = backgrounds.get(position);

        // 设置背景图片
        AngleGradientDrawable drawable = GradientBackground.toDrawable(backgroundInfo);
        Glide.with(AppContextHolder.application).load(drawable).transform(new RoundedCorners(SizeUtils.dp2px(6.0F)))
                .into(viewHolder.previewImage);

        // 设置PRO标志
        View proTagView = viewHolder.itemView.findViewById(R.id.iv_pro_tag);
        proTagView.setVisibility(backgroundInfo.isPro() ? View.VISIBLE : View.GONE);

        // 设置边框显示
        boolean selected = position == selectedIndex;
        viewHolder.borderView.setVisibility(selected ? View.VISIBLE : View.GONE);

        // set itemView background listener
        viewHolder.itemView.setOnClickListener(new BackgroundItemClickListener(this, selected, viewHolder, drawable, backgroundInfo));
    }

    public final void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_background_item_gradient, parent, false);
        GradientViewHolder holder = new GradientViewHolder(view);
        // Forces wrap-content width and 6dp horizontal padding in code, overriding the inflated
        // layout, so each swatch sizes to its content with even spacing.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);
        int paddingV = DensityUtils.dpToPxForContext(parent.getContext(), 6);
        holder.itemView.setPadding(paddingV, 0, paddingV, 0);
        return holder;
    }

    public static final class GradientViewHolder extends RecyclerView.ViewHolder {
        public final ImageView previewImage;
        public final View borderView;

        public GradientViewHolder(View view) {
            super(view);
            previewImage = view.findViewById(R.id.iv_background_preview);
            borderView = view.findViewById(R.id.view_border);
        }
    }


    /**
     * Receives the drawable built for the tapped row, that row's data and its position.
     */
    public interface GradientListener {
        void onGradientClick(AngleGradientDrawable drawable, GradientBackground gradientBackground, int position);
    }
}
