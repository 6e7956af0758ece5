/*
 * Builds the tab strip for a ViewPager whose adapter is a StoreCenterPagerAdapter, with one tab
 * per entry in that adapter's contents. Each tab shows the entry's name, and the tab at
 * currentIndicatorPosition is highlighted. Tapping a tab moves the pager to that tab's position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import org.jetbrains.annotations.NotNull;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PagerTabAdapter extends RecyclerTabLayout.TabAdapter {

    public PagerTabAdapter(ViewPager viewPager) {
        super(viewPager);
        // The pager must have its adapter set before this constructor runs. Any other adapter type
        // throws ClassCastException, and a null adapter leaves pagerAdapter null, so getItemCount
        // fails later.
        PagerAdapter viewPagerAdapter = viewPager.getAdapter();
        this.pagerAdapter = (StoreCenterPagerAdapter) viewPagerAdapter;
    }

    public final StoreCenterPagerAdapter pagerAdapter;
    @Override
    public int getItemCount() {
        // Read live on each call, so the tab count follows the pager adapter's contents list; for
        // example, three entries give three tabs.
        return pagerAdapter.contents.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        PagerTabViewHolder viewHolder = (PagerTabViewHolder) holder;
        // Every entry in contents is an app.sticker.ui.TabItem; its name is the tab title.
        app.sticker.ui.TabItem item = pagerAdapter.contents.get(position);
        viewHolder.titleView.setText(item.name);
        TextView titleView = viewHolder.titleView;
        Context context=titleView.getContext();
        // Colour and background are set in both branches, so a recycled tab never keeps the
        // highlight of its previous position.
        if(position == currentIndicatorPosition){
            titleView.setTextColor(ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white));
            titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_selected_bg));
        }else{
            titleView.setTextColor(ContextCompat.getColor(context, R.color.store_and_poster_title_text_color));
            titleView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_store_poster_btn_unselected_bg));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = androidx.activity.result.c_2.f(parent, R.layout.view_store_center_tag_item, parent, false);
        return new PagerTabViewHolder(v);
    }

    public final class PagerTabViewHolder extends RecyclerView.ViewHolder {
        public PagerTabViewHolder(View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(R.id.tv_tag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after items move.
                    getOuter().viewPager.setCurrentItem(getAdapterPosition());
                }
            });
        }
        public final TextView titleView;

        private PagerTabAdapter getOuter() {
            return PagerTabAdapter.this;
        }
    }
}
