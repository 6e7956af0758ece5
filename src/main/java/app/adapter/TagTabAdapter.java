/*
 * Draws one tab per page of the ViewPager's StorePagerAdapter, using each TagGroup's title as the
 * tab text. The adapter is read from the pager at construction, and both the item count and the
 * titles come from its items list, so the tabs follow that list by position. The tab at the
 * inherited currentIndicatorPosition is drawn white on the selected background, and the others use
 * the title color on the unselected one.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ironsource.sdk.mediation.R;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import org.jetbrains.annotations.NotNull;

import androidx.core.content.ContextCompat;
import app.background.ui.TagGroup;

public final class TagTabAdapter extends RecyclerTabLayout.TabAdapter {
    public final StorePagerAdapter pagerAdapter;

    public TagTabAdapter(ViewPager viewPager) {
        super(viewPager);
        // The pager must already hold a StorePagerAdapter. Any other adapter type throws
        // ClassCastException here, and a pager with no adapter leaves this field null, so
        // getItemCount throws later.
        pagerAdapter = (StorePagerAdapter) viewPager.getAdapter();
    }

    @Override
    public int getItemCount() {
        return pagerAdapter.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        TagGroup tag = pagerAdapter.items.get(position);
        tagViewHolder.titleView.setText(tag.title);
        TextView titleView = tagViewHolder.titleView;
        Context context = titleView.getContext();
        // Compared against the indicator position kept by the base class rather than a field of
        // this adapter, so the highlighted tab is whichever one the base class last recorded.
        if (position == currentIndicatorPosition) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
            titleView.setBackground(ContextCompat.getDrawable(context,
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.shape_store_poster_btn_selected_bg));
        } else {
            titleView.setTextColor(ContextCompat.getColor(context,
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.color.store_and_poster_title_text_color));
            titleView.setBackground(ContextCompat.getDrawable(context,
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.shape_store_poster_btn_unselected_bg));

        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int position) {
        View itemView = androidx.activity.result.c_2.f(parent,
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_store_center_tag_item, parent,
                false);
        return new TagViewHolder(itemView);
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public TagViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_tag);
            itemView.setOnClickListener(new ViewClickHandler(this, 6));
        }

    }
}
