/*
 * Shows poster groups as tags, each labelled with the name TagNameResolver gives for its
 * groupName, and highlights the tag at selectedIndex. Unlike GroupTabAdapter, it starts with no
 * tag selected and uses a filter-specific unselected background.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.TagNameResolver;

import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;

import ads.CallbackWrapper;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PosterGroupTagAdapter extends RecyclerView.Adapter {
    public PosterGroupTagAdapter(@NonNull Context context,@NonNull CallbackWrapper listener) {
        this.context = context;
        this.listener=listener;
    }

    @NonNull
    public final Context context;

    @NonNull
    public final GroupSelectListener listener;

    /**
     * Public and replaceable; getItemCount treats a null list as empty.
     */
    public ArrayList<PosterItemGroup> groups = new ArrayList<>();

    /**
     * The value -1 matches no position, so no tag is highlighted until a caller sets an index and
     * rebinds.
     */
    public int selectedIndex = -1;

    public int lastIndex = -1;

    @Override
    public int getItemCount() {
        if (groups != null)
            return groups.size();
         else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         GroupTagViewHolder viewHolder = (GroupTagViewHolder) holder;
        PosterItemGroup groupItem = groups.get(position);
        String originalName = groupItem.groupName;
        String i18nName = TagNameResolver.getInstance().resolveDisplayName(originalName);
        viewHolder.tagView.setText(i18nName);
        Context context = this.context;
        AppCompatTextView tagView = viewHolder.tagView;
        // Each branch sets both text colour and background, so a reused tag view drops the styling
        // of its previous state. For example, with selectedIndex 2, only position 2 gets white
        // text on the selected background.
        if (this.selectedIndex == position) {
            tagView.setTextColor(ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white));
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_selected_bg));
        } else {
            tagView.setTextColor(ContextCompat.getColor(context, R.color.store_and_poster_title_text_color));
            tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_filter_poster_btn_unselected_bg));
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.item_poster_filter_tags_key_words, parent, false);
        return new PosterGroupTagAdapter.GroupTagViewHolder(view);
    }


    public interface GroupSelectListener {

    }

    public final class GroupTagViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        /**
         * Finds the tag view and attaches a click listener built from this holder.
         */
        public GroupTagViewHolder( @NonNull View itemView) {
            super(itemView);
            tagView = (AppCompatTextView) itemView.findViewById(R.id.tv_graffiti_type_tag);
            itemView.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 27));
        }

        public final AppCompatTextView tagView;
    }
}
