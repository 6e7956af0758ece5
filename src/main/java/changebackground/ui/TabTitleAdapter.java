/*
 * Supplies the tab titles for a ViewPager, laid out like ChangeBackgroundPagerAdapter: position 0
 * shows the color text and position p shows titles.get(p - 1).categoryDisplayName. The tab at
 * selectedPosition gets the selected color and background shape; the rest get the normal color and
 * no background. titles has no default value, so it must be assigned before the tab layout asks
 * for the item count.
 */
package changebackground.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.backdrop.BackdropCategoriesData;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import androidx.core.content.ContextCompat;

import app.dialog3.ClickDispatcher;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TabTitleAdapter extends RecyclerTabLayout.TabAdapter
{
    /**
     * Defaults to 0, the color tab.
     */
    public int selectedPosition;
    public List<BackdropCategoriesData> titles;
    public TabListener listener;

    public TabTitleAdapter(ViewPager viewPager)
    {
        super(viewPager);
    }

    @Override
    public int getItemCount()
    {
        // One extra tab for the color page, matching the pager's page count.
        return titles.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        if (position == 0) {
            tabViewHolder.titleView.setText(R.string.text_color);
        } else {
            // p - 1 skips the color tab.
            tabViewHolder.titleView.setText(titles.get(position - 1).categoryDisplayName);
        }

        if (position == selectedPosition) {
            AppCompatTextView titleView = tabViewHolder.titleView;
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(),
                R.color.change_bg_tab_title_color_selected));
            tabViewHolder.titleView.setBackground(
                ContextCompat.getDrawable(tabViewHolder.titleView.getContext(),
                    R.drawable.shape_category_bg_selected));
        } else {
            AppCompatTextView titleView = tabViewHolder.titleView;
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(),
                R.color.color_edit_toolbar_normal_text_color));
            // A null background clears the selected shape a recycled holder may still carry.
            tabViewHolder.titleView.setBackground(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_change_background_type_tag, parent, false);
        return new TabViewHolder(view);
    }

    public final class TabViewHolder
        extends RecyclerView.ViewHolder
    {
        public static final int DEFAULT_TYPE = 0;
        public final AppCompatTextView titleView;
        public final TabTitleAdapter owner = TabTitleAdapter.this;

        public TabViewHolder(@NonNull View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_graffiti_type_tag);
            View.OnClickListener listener = new ClickDispatcher(this, 5);
            itemView.setOnClickListener(listener);
        }
    }

    public interface TabListener
    {
        void handleCallback(String category);
    }
}
