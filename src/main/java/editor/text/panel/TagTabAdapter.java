/*
 * Feeds font tag names into a RecyclerTabLayout tab strip built around a ViewPager, one text tab
 * per tag. The tab at selectedPosition is drawn in its selected state. Clicks go to a
 * ViewClickHandler, which gets the holder and through it this adapter.
 */
package editor.text.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TagTabAdapter extends RecyclerTabLayout.TabAdapter {
    public int selectedPosition;
    /**
     * Must be set before the strip asks for its count, since getItemCount reads its size directly.
     */
    public List<FontTagItem> tags;

    public TagTabAdapter(ViewPager viewPager) {
        super(viewPager);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        // Each bind resets the selected flag, so a changed selectedPosition shows once the tabs
        // are rebound.
        tagViewHolder.tagView.setSelected(selectedPosition == position);
        String name = tags.get(position).tagName;
        tagViewHolder.tagView.setText(name);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_background_type_tag, parent, false);

        return new TagViewHolder(view);
    }


    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public static final int TAG_TYPE_DEFAULT = 0;
        public final AppCompatTextView tagView;
        /**
         * Gives click handling that holds only the holder a way back to this adapter.
         */
        public final TagTabAdapter adapter = TagTabAdapter.this;

        public TagViewHolder(@NonNull View tagView) {
            super(tagView);
            this.tagView = tagView.findViewById(R.id.tv_graffiti_type_tag);
            tagView.setOnClickListener(new ViewClickHandler(this, 19));

        }

    }
}
