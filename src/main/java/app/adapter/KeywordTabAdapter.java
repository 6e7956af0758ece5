/*
 * Feeds the tab strip of a ViewPager a fixed set of seventeen keyword tabs, the first shown with a
 * localized hot label. onCreateViewHolder fills keywords from keywordLabels, and onBindViewHolder
 * reads each tab's text from that list by position, so binding relies on a holder having been
 * created first. The tab whose position equals selectedIndex is drawn white on the selected
 * background; every other tab uses the title color on the unselected background.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class KeywordTabAdapter extends RecyclerTabLayout.TabAdapter {
    public final String[] keywordLabels;
    public final ArrayList keywords = new ArrayList();
    /**
     * Starts at 0, so the first tab is highlighted until this field is changed.
     */
    public int selectedIndex = 0;

    public KeywordTabAdapter(final ViewPager viewPager) {
        super(viewPager);
        keywordLabels = new String[]{"Hot", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"};
    }

    @Override
    public final int getItemCount() {
        // Counted from the label array, not from keywords, so the count is always 17.
        return keywordLabels.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
        keywordViewHolder.keywordText.setText((CharSequence) keywords.get(position));
        // The first tab's text from keywords is replaced with the string resource, whatever
        // keywords holds at index 0.
        if (keywordViewHolder.getBindingAdapterPosition() == 0) {
            keywordViewHolder.keywordText.setText(R.string.text_key_words_hot);
        }
        AppCompatTextView keywordText = keywordViewHolder.keywordText;
        Context context = keywordText.getContext();
        if (position == selectedIndex) {
            keywordText.setTextColor(ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white));
            keywordText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_selected_bg));
        } else {
            keywordText.setTextColor(ContextCompat.getColor(context, R.color.store_and_poster_title_text_color));
            keywordText.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_unselected_bg));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // keywords is filled here rather than in the constructor, so it stays empty until the
        // first holder is created.
        for (int i = 0; i < keywordLabels.length; i++) {
            keywords.add(i, keywordLabels[i]);
        }
        View view = androidx.activity.result.c_2.f(parent, R.layout.item_actvity_start_edit_layout_top_key_words, parent, false);
        return new KeywordViewHolder(view);
    }

    public final class KeywordViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;
        public final AppCompatTextView keywordText;

        public KeywordViewHolder(@NonNull final View itemView) {
            super(itemView);
            keywordText = itemView.findViewById(R.id.tv_graffiti_type_tag);
            itemView.setOnClickListener(new ActionClickListener(this, 3));
        }



    }

}
