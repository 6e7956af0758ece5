/*
 * Tab strip adapter for a ViewPager. It has one tab per group plus one, which matches a pager
 * whose count is the same group list's size plus one. Labels are fixed by position: tab 1 reads
 * the style string and tab 2 the new string. Tab 0 and any tab from 3 on read the basic tag
 * string. The tab at selectedPosition is drawn in the selected state.
 */
package app.graffiti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.components.graffiti.data.PicBrushGroupInfo;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import java.util.List;

import db.CodedClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class GraffitiTypeTagAdapter extends RecyclerTabLayout.TabAdapter {

    public List<PicBrushGroupInfo> groups;
    public int selectedPosition;

    public GraffitiTypeTagAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public final int getItemCount() {
        // groups has no default value, so it must be assigned before the tab layout asks for a
        // count.
        return groups.size() + 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // With three groups there are four tabs, labelled basic, style, new and basic.
        if (position == 1) {
            tagViewHolder.label.setText(R.string.graffiti_style);
        } else if (position == 2) {
            tagViewHolder.label.setText(R.string.text_new);
        } else {
            tagViewHolder.label.setText(R.string.graffiti_basic_tag);
        }

        // Changing selectedPosition shows only after the tabs are rebound.
        boolean isSelected = position == selectedPosition;
        tagViewHolder.label.setSelected(isSelected);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_graffiti_type_tag, parent, false);
        return new TagViewHolder(view);
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE = 0;
        public final AppCompatTextView label;

        public TagViewHolder(@NonNull final View view) {
            super(view);
            label = view.findViewById(R.id.tv_graffiti_type_tag);
            view.setOnClickListener(new CodedClickListener(TagViewHolder.this, 25));
        }
    }
}
