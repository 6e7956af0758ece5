/*
 * Builds one pager page per TabItem in contents, each a vertical RecyclerView backed by its own
 * StoreStickerAdapter filled from that tab's photos. The adapters are kept in pageViews by
 * position so callers can reach a page's list. destroyItem only removes the page view, so map
 * entries outlive their pages. The page view itself is the key object ViewPager tracks.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import ads.helper.HexColorParser;
import app.sticker.ui.TabItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class StoreCenterPagerAdapter extends PagerAdapter {

    /**
     * 按页面位置保存每一页创建的 {@link StoreStickerAdapter}。
     */
    public final HashMap<Integer, StoreStickerAdapter> pageViews = new HashMap<>();
    /**
     * getCount reads its size directly, and each page reads its entry by position.
     */
    public ArrayList<TabItem> contents = new ArrayList<>();
    public StorePagerListener pageListener;
    @NonNull
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public StoreCenterPagerAdapter(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @NotNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = androidx.activity.result.c_2.f(container, R.layout.view_fragment_store_center_content, container, false);
        RecyclerView recyclerView = layout.findViewById(R.id.store_fragment_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(layout.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        StoreStickerAdapter storeStickerAdapter = new StoreStickerAdapter(layout.getContext(), lifecycleOwner);
        // Stable ids let the default animator match rows across data changes.
        storeStickerAdapter.setHasStableIds(true);
        // Each page's list reports back through a callback that holds this pager adapter.
        storeStickerAdapter.listener = new StoreContentCallback(this);
        recyclerView.setAdapter(storeStickerAdapter);
        TabItem tabItem = contents.get(position);
        // Each photo entry is mapped through HexColorParser(4), and the result goes through a raw
        // List cast into setAllData.
        storeStickerAdapter.setAllData(true, 2, 6, (List) tabItem.photos.stream()
                .map(new HexColorParser(4)).collect(Collectors.toList()));
        // Replaces any earlier adapter stored for this position when a page is created again.
        pageViews.put(position, storeStickerAdapter);
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // Works because instantiateItem returns the page layout itself as the key object.
        return view == object;
    }

    public interface StorePagerListener {

    }
}
