/*
 * Binds a list of StyleItem objects to rows, and each row shows the item's title plus a selection
 * icon when item.checked is true. The adapter keeps the caller's list object instead of a copy, so
 * edits to that list appear once the adapter is notified. Each row holder looks up its title and
 * icon views once and installs a click listener built around itself.
 */
package stylebar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.ShowMoreLayoutsClickListener;
import ui.menu.StyleItem;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.util.List;

/**
 * Shows a list of named styles and marks selected ones with an icon. Selection lives in each
 * StyleItem, so callers change item.checked and then notify the adapter.
 */
public final class StyleAdapter
        extends RecyclerView.Adapter {

    @NonNull
    public final List<StyleItem> styleItems;

    @Nullable
    public StyleListener listener;

    public StyleAdapter(@NonNull List<StyleItem> list) {
        this.styleItems = list;
        // There is no listener until one is assigned to the public field.
        this.listener = null;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list's current size, so the list must never be null.
        return this.styleItems.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int n) {
        StyleViewHolder styleViewHolder = (StyleViewHolder) viewHolder;
        StyleItem styleItem = this.styleItems.get(n);
        styleViewHolder.titleView.setText(styleItem.title);
        // 0 and 8 are View.VISIBLE and View.GONE; GONE hides the icon without reserving its space.
        int visibility = styleItem.checked ? 0 : 8;
        styleViewHolder.selectedIconView.setVisibility(visibility);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = c_2.f(viewGroup, R.layout.view_tool_bar_layout_style_item, viewGroup, false);
        return new StyleViewHolder(view);
    }

    public interface StyleListener {
    }

    public final class StyleViewHolder
            extends RecyclerView.ViewHolder {

        public static final int DEFAULT_STATE = 0;

        public final TextView titleView;

        public final AppCompatImageView selectedIconView;

        public StyleViewHolder(View view) {
            super(view);

            TextView textView = view.findViewById(R.id.tv_style_title);
            this.titleView = textView;

            AppCompatImageView appCompatImageView = view.findViewById(R.id.iv_selected);
            this.selectedIconView = appCompatImageView;
            // Installed once per holder rather than on each bind, so the listener stays with the
            // view as it is reused for other positions.
            ShowMoreLayoutsClickListener showMoreLayoutsClickListener = new ShowMoreLayoutsClickListener(this, 18);
            view.setOnClickListener(showMoreLayoutsClickListener);
        }
    }
}
