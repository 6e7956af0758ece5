/*
 * Pager adapter for the graffiti brush panel. Page 0 shows the line brushes and colors through a
 * ColorPickerHost list, and each later page shows one picGroups entry as a five-column grid of
 * pattern brushes. Each page is a view that instantiateItem inflates and adds to the pager itself,
 * and that view doubles as the page key. The adapters built for pattern pages are collected in
 * pages so that setDrawing can reach them. Color picks from page 0 flow through ColorPickerState,
 * which reaches the editor fragment via lineAdapter.
 */
package app.graffiti;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.welvelix.photoeditor.components.graffiti.data.LineBrushGroup;
import com.welvelix.photoeditor.components.graffiti.data.LineBrushItem;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushGroupInfo;

import java.util.ArrayList;
import java.util.List;

import app.ads.admob.CallbackBridge;
import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ColorPickerSelector extends PagerAdapter {
    public static final Logger LOG = Logger.create(ColorPickerSelector.class);

    /**
     * Set only when page 0 is instantiated and null until then, which selectBrush tolerates.
     */
    public ColorPickerHost brushAdapter;
    public List<PicBrushGroupInfo> picGroups = new ArrayList<>();
    /**
     * ColorPickerState casts this to GraffitiEditFragment.GraffitiPickListener, so it must hold
     * one before any color is picked.
     */
    public PagerItemListener lineAdapter;
    /**
     * Copied into the page-0 host when that page is built; reassigning it later does not reach a
     * host that already exists.
     */
    public LineBrushGroup brushGroup;
    /**
     * Pattern adapters from instantiateItem, in creation order.
     */
    public final ArrayList pages = new ArrayList<>();
    /** Told of palette, picker and brush actions (ACTION_*); set by the graffiti editor. */
    public Callback callback;

    public static final String ACTION_PALETTE_CLICK = "palette_click";
    public static final String ACTION_PICKER_COLOR_CHANGE = "picker_color_change";
    public static final String ACTION_BRUSH_SELECT = "brush_select";

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Only adapters built so far receive the flag; pages not yet instantiated start with their own
     * default.
     */
    public final void setDrawing(boolean drawing) {
        for (PatternBrushTypeAdapter adapter : (ArrayList<PatternBrushTypeAdapter>) this.pages) {
            if (adapter != null) {
                adapter.isDrawing = drawing;
                Log.d("PatternBrushTypeItemAdapter", " isDrawing: " + adapter.isDrawing);
            }
        }
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        viewGroup.removeView((View) obj);
    }

    /**
     * Marks the matching item of page 0's brush list as selected and rebinds that list. Nothing
     * happens if page 0 has not been built yet or if the item is not in the list.
     */
    public final void selectBrush(LineBrushItem lineBrushItem) {
        ColorPickerHost host = this.brushAdapter;
        if (host != null) {
            LineBrushAdapter adapter = host.brushAdapter;
            for (LineBrushItem item : adapter.group.brushItems) {
                if (item == lineBrushItem) {
                    adapter.selectedIndex = adapter.group.brushItems.indexOf(item);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final int getCount() {
        // The extra page is the line brush page at position 0, so three pattern groups give four
        // pages.
        return this.picGroups.size() + 1;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup parent, int position) {
        RecyclerView.Adapter adapter;

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_new_start_edit_layout_content, parent, false);

        RecyclerView recyclerView = view.findViewById(R.id.rv_layout_content);
        // Position p above 0 shows picGroups entry p - 1, e.g. position 2 shows the second group.
        if (position != 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 5, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            PatternBrushTypeAdapter patternAdapter = new PatternBrushTypeAdapter(view.getContext());
            this.pages.add(patternAdapter);

            Logger logger = LOG;
            logger.log("initView adapter: " + patternAdapter);

            patternAdapter.brushListener = new CallbackBridge(ColorPickerSelector.this, 20);
            patternAdapter.items = picGroups.get(position - 1).brushItems;
            patternAdapter.notifyDataSetChanged();
            adapter = patternAdapter;
        } else {
            // This layout manager refuses vertical scrolling, so page 0's list cannot be scrolled
            // on its own.
            recyclerView.setLayoutManager(new NonScrollingLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ColorPickerHost host = new ColorPickerHost(view.getContext());
            this.brushAdapter = host;
            // A color picked on page 0 goes to ColorPickerState, which applies it to the graffiti
            // fragment.
            host.colorChangeListener = new ColorPickerState(ColorPickerSelector.this);
            host.lineBrushGroup = this.brushGroup;
            host.notifyDataSetChanged();
            adapter = this.brushAdapter;
        }
        recyclerView.setAdapter(adapter);
        // The pager expects instantiateItem to add the page itself. The returned view is the
        // object that isViewFromObject compares by identity and that destroyItem removes.
        parent.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view == obj;
    }

    public interface PagerItemListener {
    }

    public interface Callback {
        void onAction(String action);
    }
}
