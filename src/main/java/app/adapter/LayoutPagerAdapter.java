/*
 * Supplies a fixed set of 17 ViewPager pages, each a four-column grid whose CollageLayoutAdapter
 * is filled with LayoutLayout entries chosen from the page position and the mode given at
 * construction. Page 0 shows hot layouts, and every other page passes its position to the layout
 * factories. Each adapter created is kept in adapters so that releaseAdapters can later recycle
 * its bitmaps and clear its lists. currentAdapter and layouts always reflect the page instantiated
 * most recently.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.template.irregular.IrregularLayoutFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.log2.Logger;
import floatimage.LayoutFactory;
import floatimage.LayoutUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import util.CollectionUtils2;

public final class LayoutPagerAdapter extends PagerAdapter {
    public static final Logger LOG = new Logger("NewStartEditLayoutContentAdapter");
    public final int mode;
    public final Activity activity;
    public final ArrayList<CollageLayoutAdapter> adapters;
    public CollageLayoutAdapter currentAdapter;
    public List<LayoutLayout> layouts;

    public LayoutPagerAdapter(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        adapters = new ArrayList<>();
    }

    /**
     * Recycles each non-null bitmap that is not already recycled in every kept adapter, then
     * empties that adapter's bitmap and layout lists while the adapters themselves stay in the
     * list. instantiateItem hands each adapter the same list object held in layouts, so clearing
     * it can also empty layouts.
     */
    public void releaseAdapters() {
        if (!CollectionUtils2.isEmpty(adapters)) {
            LOG.debug("==> start release adapter,size:" + adapters.size());
            for (CollageLayoutAdapter adapter : adapters) {
                if (adapter != null) {
                    if (!CollectionUtils2.isEmpty(adapter.bitmapList)) {
                        for (Bitmap bitmap : adapter.bitmapList) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                        }
                        adapter.bitmapList.clear();
                    }
                    if (!CollectionUtils2.isEmpty(adapter.layouts)) {
                        adapter.layouts.clear();
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        // The page count is constant: page 0 plus pages 1 to 16, the same 1 to 16 range that the
        // hot-layout loop scans.
        return 17;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as gone after
        // notifyDataSetChanged, so pages are destroyed and instantiated again instead of being
        // reused.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View root = androidx.activity.result.c_2.f(container,
                R.layout.view_new_start_edit_layout_content, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.rv_layout_content);
        GridLayoutManager lm = new GridLayoutManager(root.getContext(),
                4,
                RecyclerView.VERTICAL,
                false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LOG.debug("==> create adapter");
        // A new adapter is built for each page instantiation and currentAdapter is simply
        // overwritten. It therefore points at the last page created, which need not be the page on
        // screen, because ViewPager also builds neighbouring pages.
        currentAdapter = new CollageLayoutAdapter(root.getContext(),
                this.activity,
                this.mode);
        // The listener records this page's position alongside the owning pager adapter.
        currentAdapter.listener = new LayoutClickListener(this, position);
        recyclerView.setAdapter(currentAdapter);

        if (position != 0) {
            if (this.mode == 1) {
                //Irregular
                List<LayoutLayout> list1 = IrregularLayoutFactory.createSortedLayouts(position);
                List<LayoutLayout> list2 = LayoutFactory.getSlantLayouts(position);
                List<LayoutLayout> list3 = LayoutFactory.getStraightLayouts(position);

                // Joins the three lists in the order irregular, slant, straight, so the cap below
                // keeps irregular layouts first.
                List<LayoutLayout> list = Stream.of(list1, list2, list3).flatMap(List::stream).collect(Collectors.toList());
                List<LayoutLayout> ret = new ArrayList();
                // Keeps at most 12 layouts from the front. With 5 irregular, 6 slant and 4
                // straight layouts, the 15 combined entries are cut to all 11 irregular and slant
                // layouts plus the first straight one.
                if(list.size() > 12){
                    for(int i = 0;i<12;i++){
                        ret.add(list.get(i));
                    }
                    this.layouts = ret;
                }else{
                    this.layouts = list;
                }
            } else {
                // Modes other than 1 show the full list from LayoutUtils for this position, with
                // no cap.
                this.layouts = LayoutUtils.getAllLayouts(position);
            }
            currentAdapter.layouts = this.layouts;
            currentAdapter.notifyDataSetChanged();
        } else {
            if (this.mode == 1) {
                //Irregular
                this.layouts = LayoutUtils.getHotLayouts();
            } else {
                List<LayoutLayout> allLayouts = new ArrayList<>();
                List<LayoutLayout> results = new ArrayList<>();
                // Gathers every irregular, slant and straight layout for arguments 1 through 16,
                // then keeps only those whose isHot is true, in the order they were gathered.
                for (int i = 1; i < 17; i++) {
                    List<LayoutLayout> list1 = IrregularLayoutFactory.createSortedLayouts(i);
                    List<LayoutLayout> list2 = LayoutFactory.getSlantLayouts(i);
                    List<LayoutLayout> list3 = LayoutFactory.getStraightLayouts(i);

                    allLayouts.addAll(list1);
                    allLayouts.addAll(list2);
                    allLayouts.addAll(list3);
                }

                for (int i = 0; i < allLayouts.size(); i++) {
                    LayoutLayout layout = allLayouts.get(i);
                    if (layout.isHot()) {
                        results.add(layout);
                    }
                }
                this.layouts = results;
            }

            if (currentAdapter != null) {
                currentAdapter.layouts = this.layouts;
                currentAdapter.notifyDataSetChanged();
            }
        }

        // The list is only ever appended to in this class, so a page that is recreated after
        // destroyItem adds another entry.
        adapters.add(currentAdapter);
        container.addView(root);
        return root;
    }
}
