/*
 * Builds one ViewPager page per TagGroup in items, each page a vertical list backed by a new
 * StoreBackgroundAdapter tied to the given lifecycle owner. A page's data is its group's items
 * mapped through MappingFunction and passed to setAllData with fixed placement arguments. The
 * adapter is then stored in contentAdapters under the page position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

import app.ui.listener.MappingFunction;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.background.ui.TagGroup;

public final class StorePagerAdapter extends PagerAdapter {
    /**
     * Maps each page position to the adapter built for it, and a re-instantiated page replaces the
     * earlier entry.
     */
    public final HashMap<Integer, StoreBackgroundAdapter> contentAdapters = new HashMap<>();
    @NonNull
    public final LifecycleOwner lifecycleOwner;
    @NonNull
    public ArrayList<TagGroup> items = new ArrayList<>();
    public StoreListener listener;

    public StorePagerAdapter(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public int getCount() {
        // The page count follows items, so items must be filled before the pager asks for a count.
        // Changing items later requires calling notifyDataSetChanged.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View root = androidx.activity.result.c_2.f(container,
                R.layout.view_fragment_store_center_content, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.store_fragment_recycler_view);
        LinearLayoutManager m = new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(m);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        StoreBackgroundAdapter adapter = new StoreBackgroundAdapter(root.getContext(),
                this.lifecycleOwner);
        // Stable IDs let RecyclerView keep item views across data changes, which depends on the
        // adapter returning a unique getItemId for each item.
        adapter.setHasStableIds(true);
        adapter.callback = new StoreContentListener(this);
        recyclerView.setAdapter(adapter);

        boolean keepAdTop = true;
        int firstAdIndex = 2, adInterval = 6;
        // position indexes items directly, so it must be below items.size(). The raw List cast
        // drops the element type of the mapped stream.
        adapter.setAllData(keepAdTop, firstAdIndex, adInterval, (List) items.get(position)
                .items.stream()
                .map(new MappingFunction(6))
                .collect(Collectors.toList()));
        contentAdapters.put(position, adapter);
        container.addView(root);
        return root;
    }

    public interface StoreListener {

    }
}
