/*
 * A single-row adapter whose one row holds two nested lists: a horizontal colour strip backed by a
 * ColorPickerAdapter, and a four-column grid backed by brushAdapter. Binding the row creates a new
 * colour adapter and sets up both lists' layout managers and adapters. It also installs a colour
 * listener that sets colorSelected, tracks a "click_tool_bg_item" event and forwards the chosen
 * type and drawable to colorChangeListener. Assign lineBrushGroup before the row binds, because it
 * is handed to the brush adapter at that point.
 */
package app.graffiti;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.assets.ViewAnimUtils;
import tracking.EventTracker;

import com.welvelix.photoeditor.components.graffiti.data.LineBrushGroup;
import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;

import java.util.HashMap;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ColorPickerHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public ColorChangeListener colorChangeListener;

    /**
     * Copied into brushAdapter.group on each bind, so a later change takes effect only at the next
     * bind.
     */
    public LineBrushGroup lineBrushGroup;

    public final LineBrushAdapter brushAdapter = new LineBrushAdapter();

    /**
     * Becomes true at the first colour pick reported by the strip, and nothing here resets it.
     */
    public boolean colorSelected = false;
    /**
     * Replaced by a new instance on every bind, so any reference taken earlier goes stale.
     */
    public ColorPickerAdapter backgroundAdapter;

    public ColorPickerHost(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always one row, which contains both lists.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ColorGroupHolder groupHolder = (ColorGroupHolder) holder;
        backgroundAdapter = new ColorPickerAdapter(context);
        backgroundAdapter.owner = this;
        final CenterLayoutManager layoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        groupHolder.colorList.setLayoutManager(layoutManager);
        ViewAnimUtils.disableItemAnimations(groupHolder.colorList);

        brushAdapter.group = lineBrushGroup;
        final RecyclerView groupList = groupHolder.groupList;
        final Context context = groupList.getContext();
        final VerticalGridLayoutManager verticalGridLayoutManager = new VerticalGridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        groupList.setLayoutManager(verticalGridLayoutManager);
        final LineBrushAdapter adapter = this.brushAdapter;
        groupList.setAdapter(adapter);
        // A new brush listener is created on each bind with this host, the colour strip's layout
        // manager and the bound holder.
        adapter.listener = new LineBrushSelectListener(this, layoutManager, groupHolder);
        this.backgroundAdapter.colorListener = new ColorPickerAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(final int position, final String type, final Drawable drawable) {
                colorSelected = true;
                // With no change listener, nothing is tracked or forwarded, but colorSelected is
                // still set.
                if (colorChangeListener != null) {
                    // The event also carries the adapter position of the pick. colorChangeListener
                    // is then cast to ColorPickerState, so any other ColorChangeListener
                    // implementation would throw ClassCastException here.
                    final EventTracker tracker = EventTracker.getInstance();
                    final HashMap map = androidx.activity.b_2.j("type", "color_solid");
                    map.put("position", position);
                    tracker.trackEvent("click_tool_bg_item", map);
                    ((ColorPickerState) colorChangeListener).onColorSelected(type, drawable);
                }
            }
        };
        groupHolder.colorList.setAdapter(this.backgroundAdapter);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ColorGroupHolder(androidx.activity.result.c_2.f(
                parent, R.layout.view_graffiti_change_color, parent, false
        ));
    }

    public static final class ColorGroupHolder extends RecyclerView.ViewHolder {
        public final RecyclerView colorList;
        public final RecyclerView groupList;

        public ColorGroupHolder(@NonNull final View itemView) {
            super(itemView);
            this.colorList = itemView.findViewById(R.id.rv_change_color);
            this.groupList = itemView.findViewById(R.id.rv_local_type);
        }
    }

    public interface ColorChangeListener {
        void onColorSelected(String type, Drawable drawable);
    }


}
