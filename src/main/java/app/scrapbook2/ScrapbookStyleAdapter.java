/*
 * RecyclerView adapter showing a row of scrapbook style thumbnails for one style category. Items
 * come from styleItems, while each thumbnail image is taken from a fixed drawable table chosen by
 * styleCategory (1 to 15) and indexed by adapter position. The selected row shows a selector view,
 * locked items show a pro flag, and each item is sized to 1/5.5 of the parent's width.
 * setSelectedPosition rebinds every row, and each view holder hands clicks to a
 * ClassificationClickListener.
 */
package app.scrapbook2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ClassificationClickListener;
import com.welvelix.photoeditor.scrapbook.bean.ScrapbookStyleItemBean;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 剪贴簿风格适配器
 */
public final class ScrapbookStyleAdapter extends RecyclerView.Adapter {

    /**
     * Chooses which preview table onBindViewHolder reads; a value outside 1 to 15 matches no
     * switch case, so the thumbnail keeps whatever image the recycled view already had.
     */
    public int styleCategory;

    /**
     * Defaults to 0, so the first item shows as selected until setSelectedPosition is called.
     */
    public int selectedPosition = 0;

    /**
     * Null is treated as empty: getItemCount returns 0 and setSelectedPosition does nothing. Its
     * size must not exceed the length of the table for styleCategory, because onBindViewHolder
     * indexes that table by position.
     */
    public List<ScrapbookStyleItemBean> styleItems;

    /**
     * One drawable table per category; table N is used when styleCategory is N. Entry order is
     * display order, not suffix order: for category 1, position 0 shows scrapbook_style_1_5.
     */
    public final int[] stylePreviewIds1;
    public final int[] stylePreviewIds2;
    public final int[] stylePreviewIds3;
    public final int[] stylePreviewIds4;
    public final int[] stylePreviewIds5;
    public final int[] stylePreviewIds6;
    public final int[] stylePreviewIds7;
    public final int[] stylePreviewIds8;
    public final int[] stylePreviewIds9;
    public final int[] stylePreviewIds10;
    public final int[] stylePreviewIds11;
    public final int[] stylePreviewIds12;
    public final int[] stylePreviewIds13;
    public final int[] stylePreviewIds14;
    public final int[] stylePreviewIds15;
    
    /**
     * Receives the chosen style's position.
     */
    public OnStyleSelectedListener onItemSelectedListener;

    /**
     * Only the category is set here; styleItems must be assigned before any item appears. All
     * fifteen tables are built for every adapter instance.
     */
    public ScrapbookStyleAdapter(int styleCategory) {

        this.styleCategory = styleCategory;

        // Five entries, so category 1 supports positions 0 to 4; categories 2, 8, 9, 10 and 11
        // have seven, 14 and 15 have five, the rest six.
        stylePreviewIds1 = new int[]{
                R.drawable.scrapbook_style_1_5,
                R.drawable.scrapbook_style_1_2,
                R.drawable.scrapbook_style_1_4,
                R.drawable.scrapbook_style_1_1,
                R.drawable.scrapbook_style_1_3
        };

        stylePreviewIds2 = new int[]{
                R.drawable.scrapbook_style_2_1,
                R.drawable.scrapbook_style_2_2,
                R.drawable.scrapbook_style_2_4,
                R.drawable.scrapbook_style_2_7,
                R.drawable.scrapbook_style_2_6,
                R.drawable.scrapbook_style_2_3,
                R.drawable.scrapbook_style_2_5,
        };

        stylePreviewIds3 = new int[]{
                R.drawable.scrapbook_style_3_6,
                R.drawable.scrapbook_style_3_4,
                R.drawable.scrapbook_style_3_5,
                R.drawable.scrapbook_style_3_2,
                R.drawable.scrapbook_style_3_1,
                R.drawable.scrapbook_style_3_3,
        };

        stylePreviewIds4 = new int[]{
                R.drawable.scrapbook_style_4_2,
                R.drawable.scrapbook_style_4_3,
                R.drawable.scrapbook_style_4_5,
                R.drawable.scrapbook_style_4_4,
                R.drawable.scrapbook_style_4_6,
                R.drawable.scrapbook_style_4_1,
        };

        stylePreviewIds5 = new int[]{
                R.drawable.scrapbook_style_5_1,
                R.drawable.scrapbook_style_5_5,
                R.drawable.scrapbook_style_5_3,
                R.drawable.scrapbook_style_5_4,
                R.drawable.scrapbook_style_5_2,
                R.drawable.scrapbook_style_5_6,
        };

        stylePreviewIds6 = new int[]{
                R.drawable.scrapbook_style_6_5,
                R.drawable.scrapbook_style_6_1,
                R.drawable.scrapbook_style_6_6,
                R.drawable.scrapbook_style_6_4,
                R.drawable.scrapbook_style_6_2,
                R.drawable.scrapbook_style_6_3,
        };

        stylePreviewIds7 = new int[]{
                R.drawable.scrapbook_style_7_2,
                R.drawable.scrapbook_style_7_1,
                R.drawable.scrapbook_style_7_5,
                R.drawable.scrapbook_style_7_4,
                R.drawable.scrapbook_style_7_6,
                R.drawable.scrapbook_style_7_3,
        };

        stylePreviewIds8 = new int[]{
                R.drawable.scrapbook_style_8_6,
                R.drawable.scrapbook_style_8_1,
                R.drawable.scrapbook_style_8_2,
                R.drawable.scrapbook_style_8_5,
                R.drawable.scrapbook_style_8_4,
                R.drawable.scrapbook_style_8_7,
                R.drawable.scrapbook_style_8_3,
        };

        stylePreviewIds9 = new int[]{
                R.drawable.scrapbook_style_9_1,
                R.drawable.scrapbook_style_9_7,
                R.drawable.scrapbook_style_9_2,
                R.drawable.scrapbook_style_9_5,
                R.drawable.scrapbook_style_9_4,
                R.drawable.scrapbook_style_9_6,
                R.drawable.scrapbook_style_9_3,
        };

        stylePreviewIds10 = new int[]{
                R.drawable.scrapbook_style_10_5,
                R.drawable.scrapbook_style_10_1,
                R.drawable.scrapbook_style_10_3,
                R.drawable.scrapbook_style_10_7,
                R.drawable.scrapbook_style_10_2,
                R.drawable.scrapbook_style_10_6,
                R.drawable.scrapbook_style_10_4,
        };

        stylePreviewIds11 = new int[]{
                R.drawable.scrapbook_style_11_4,
                R.drawable.scrapbook_style_11_2,
                R.drawable.scrapbook_style_11_7,
                R.drawable.scrapbook_style_11_3,
                R.drawable.scrapbook_style_11_6,
                R.drawable.scrapbook_style_11_1,
                R.drawable.scrapbook_style_11_5,
        };

        stylePreviewIds12 = new int[]{
                R.drawable.scrapbook_style_12_6,
                R.drawable.scrapbook_style_12_1,
                R.drawable.scrapbook_style_12_3,
                R.drawable.scrapbook_style_12_2,
                R.drawable.scrapbook_style_12_5,
                R.drawable.scrapbook_style_12_4,
        };

        stylePreviewIds13 = new int[]{
                R.drawable.scrapbook_style_13_5,
                R.drawable.scrapbook_style_13_1,
                R.drawable.scrapbook_style_13_2,
                R.drawable.scrapbook_style_13_3,
                R.drawable.scrapbook_style_13_4,
                R.drawable.scrapbook_style_13_6,
        };

        stylePreviewIds14 = new int[]{
                R.drawable.scrapbook_style_14_1,
                R.drawable.scrapbook_style_14_2,
                R.drawable.scrapbook_style_14_3,
                R.drawable.scrapbook_style_14_5,
                R.drawable.scrapbook_style_14_4
        };

        stylePreviewIds15 = new int[]{
                R.drawable.scrapbook_style_15_5,
                R.drawable.scrapbook_style_15_1,
                R.drawable.scrapbook_style_15_4,
                R.drawable.scrapbook_style_15_3,
                R.drawable.scrapbook_style_15_2
        };
    }

    /**
     * Does nothing while styleItems is null. Rebinding the whole range clears the old selector and
     * shows the new one without tracking the previous position. The position is not range-checked;
     * a value past the end leaves no row selected.
     */
    public void setSelectedPosition(int position) {

        if (styleItems == null) {
            return;
        }

        selectedPosition = position;
        notifyItemRangeChanged(0, styleItems.size());
    }

    @Override
    public int getItemCount() {
        return styleItems == null ? 0 : styleItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder builds only ScrapbookViewHolder instances.
        ScrapbookViewHolder viewHolder = (ScrapbookViewHolder) holder;
        ScrapbookStyleItemBean itemBean = styleItems.get(position);

        // Both branches set visibility explicitly because holders are recycled and would otherwise
        // keep the previous item's selector or pro flag.
        if (selectedPosition == position) {
            viewHolder.selector.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selector.setVisibility(View.GONE);
        }

        if (itemBean.isLock()) {
            viewHolder.proFlag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.proFlag.setVisibility(View.GONE);
        }

        // Example: styleCategory 2 at position 3 shows scrapbook_style_2_7; position 7 would be
        // past that seven-entry table and throw ArrayIndexOutOfBoundsException.
        switch (styleCategory) {

            case 1:
                viewHolder.thumbnail.setImageResource(stylePreviewIds1[position]);
                break;

            case 2:
                viewHolder.thumbnail.setImageResource(stylePreviewIds2[position]);
                break;

            case 3:
                viewHolder.thumbnail.setImageResource(stylePreviewIds3[position]);
                break;

            case 4:
                viewHolder.thumbnail.setImageResource(stylePreviewIds4[position]);
                break;

            case 5:
                viewHolder.thumbnail.setImageResource(stylePreviewIds5[position]);
                break;

            case 6:
                viewHolder.thumbnail.setImageResource(stylePreviewIds6[position]);
                break;

            case 7:
                viewHolder.thumbnail.setImageResource(stylePreviewIds7[position]);
                break;

            case 8:
                viewHolder.thumbnail.setImageResource(stylePreviewIds8[position]);
                break;

            case 9:
                viewHolder.thumbnail.setImageResource(stylePreviewIds9[position]);
                break;

            case 10:
                viewHolder.thumbnail.setImageResource(stylePreviewIds10[position]);
                break;

            case 11:
                viewHolder.thumbnail.setImageResource(stylePreviewIds11[position]);
                break;

            case 12:
                viewHolder.thumbnail.setImageResource(stylePreviewIds12[position]);
                break;

            case 13:
                viewHolder.thumbnail.setImageResource(stylePreviewIds13[position]);
                break;

            case 14:
                viewHolder.thumbnail.setImageResource(stylePreviewIds14[position]);
                break;

            case 15:
                viewHolder.thumbnail.setImageResource(stylePreviewIds15[position]);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = c_2.f(parent, R.layout.view_tool_bar_scrapbook_layout_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new ScrapbookViewHolder(view);

        // Uses the parent's measured width, so an unmeasured parent gives 0 and zero-size items.
        // Example: a 1080 px parent yields (int)(1080 / 5.5) = 196 px square items, about five and
        // a half visible at once.
        int parentWidth = parent.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = (int) (parentWidth / 5.5f);
        layoutParams.height = (int) (parentWidth / 5.5f);
        viewHolder.itemView.setLayoutParams(layoutParams);

        return viewHolder;
    }

    /**
     * Looks up the thumbnail, selector and pro-flag views once per holder and attaches a
     * ClassificationClickListener built with this holder.
     */
    public final class ScrapbookViewHolder extends RecyclerView.ViewHolder {

        public final static int UNSET = 0;

        /**
         * Exposes the enclosing adapter to any code that holds this view holder, such as its click
         * listener.
         */
        public final ScrapbookStyleAdapter adapter = ScrapbookStyleAdapter.this;

        public final ImageView thumbnail;
        public final View selector;
        public final View proFlag;

        public ScrapbookViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_style);
            selector = itemView.findViewById(R.id.m_selector);
            proFlag = itemView.findViewById(R.id.iv_pro_flag);

            itemView.setOnClickListener(new ClassificationClickListener(this, 25));
        }
    }

    /**
     * Receives the adapter position of a chosen style.
     */
    public interface OnStyleSelectedListener {
        void onStyleSelected(int position);
    }
}
