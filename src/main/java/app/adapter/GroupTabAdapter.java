/*
 * Supplies the tab views for a RecyclerTabLayout tied to a ViewPager, one tab per poster group.
 * Each tab shows the group's name as mapped by TagNameResolver. The tab at selectedPosition gets
 * white text on the selected background, while the others get the title colour on the unselected
 * background.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.purchase.TagNameResolver;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class GroupTabAdapter extends RecyclerTabLayout.TabAdapter {
    public GroupTabAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    public ArrayList<PosterItemGroup> groups = new ArrayList<>();

    /**
     * Starts at 0, so the first tab is drawn as selected. After this value changes, both the old
     * and the new positions need rebinding for the highlight to move.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        if (groups != null)
            return groups.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        GroupTabViewHolder viewHolder = (GroupTabViewHolder) holder;
        PosterItemGroup groupItem = groups.get(position);
        String originalName = groupItem.groupName;
        // The label is the resolver's display name for groupName, not the raw group name.
        String i18nName = TagNameResolver.getInstance().resolveDisplayName(originalName);
        viewHolder.tagView.setText(i18nName);
        AppCompatTextView tagView = viewHolder.tagView;
        Context context = tagView.getContext();
        // Both branches set the text colour and the background, since a reused tab view would
        // otherwise keep the look of whichever state it was last bound with.
        if (position == selectedPosition) {
            tagView.setTextColor(ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white));
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_selected_bg));
        } else {
            tagView.setTextColor(ContextCompat.getColor(context, R.color.store_and_poster_title_text_color));
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_unselected_bg));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.item_actvity_start_edit_layout_top_key_words, parent, false);
        return new GroupTabViewHolder(view);
    }

    public final class GroupTabViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        /**
         * Finds the tag text view and attaches a click listener built from this holder.
         */
        public GroupTabViewHolder( @NonNull View itemView) {
            super(itemView);
            tagView = (AppCompatTextView) itemView.findViewById(R.id.tv_graffiti_type_tag);
            itemView.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this,20));

        }
        public final AppCompatTextView tagView;

    }
}
