/*
 * Shows a list of poster filter conditions and marks the ones found in selectedItems as selected.
 * Binding reads filterItems by position. It chooses padding and a radio icon from the item's
 * filter type. It then sets the selected state of the container and the label from membership in
 * selectedItems. Selection is worked out again on every bind, so after selectedItems changes the
 * caller must notify the adapter for rows to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.poster.model.PosterFilterConditionsItem;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FilterAdapter extends RecyclerView.Adapter {
    public FilterAdapter(@NonNull Context context,@NonNull FilterListener listener) {

        this.context = context;
        this.listener=listener;
    }
    @NonNull
    public final Context context;
    /**
     * This list is public and can be replaced. getItemCount treats a null list as empty, while
     * onBindViewHolder expects every position to be below its size.
     */
    public ArrayList<PosterFilterConditionsItem> filterItems = new ArrayList<>();
    /**
     * Membership is tested with contains, so it follows the item's equals, and an item present
     * twice counts the same as once.
     */
    public ArrayList<PosterFilterConditionsItem> selectedItems = new ArrayList<>();
    @NonNull
    public final FilterListener listener;
    @Override
    public int getItemCount() {
        if (filterItems != null)
            return filterItems.size();
         else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
         FilterViewHolder viewHolder = (FilterViewHolder) holder;
        PosterFilterConditionsItem item = filterItems.get(position);
        Context context = this.context;
        // Only RATIO items show the radio icon. Both branches set padding and visibility because
        // holders are reused: a holder last bound to a RATIO item would otherwise keep its icon
        // and dp_10 padding when rebound to another type.
        if (item.posterFilterType == PosterFilterConditionsItem.PosterFilterType.RATIO) {
            viewHolder.radioView.setVisibility(View.VISIBLE);
            // The icon is a per-item resource: filterSelectedIcon when the item is in
            // selectedItems, filterUnSelectedIcon otherwise.
            if (this.selectedItems.contains(item)) {
                viewHolder.radioView.setImageResource(item.filterSelectedIcon);
            } else {
                viewHolder.radioView.setImageResource(item.filterUnSelectedIcon);
            }
            int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int endPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            viewHolder.container.setPadding(horizontalPadding, verticalPadding, endPadding, bottomPadding);
        } else {
            int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_17);
            int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
            int endPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_17);
            int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
            viewHolder.container.setPadding(horizontalPadding, verticalPadding, endPadding, bottomPadding);
            viewHolder.radioView.setVisibility(View.GONE);
        }

        // filterConditionsName is a string resource id, resolved through the adapter's context.
        viewHolder.labelView.setText(context.getString(item.filterConditionsName));
        // The container and the label carry the same selected flag, taken from membership in
        // selectedItems.
        boolean isSelected = this.selectedItems.contains(item);
        viewHolder.container.setSelected(isSelected);
        boolean isItemSelected = this.selectedItems.contains(item);
        viewHolder.labelView.setSelected(isItemSelected);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.item_poster_filter_number_key_words, parent, false);
        return new FilterAdapter.FilterViewHolder(view);
    }

    public interface FilterListener {
        void onFilterChanged(ArrayList<PosterFilterConditionsItem> selectedItems);
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        /**
         * Looks up the three views once per holder and attaches a click listener built from this
         * holder.
         */
        public FilterViewHolder( @NonNull View itemView) {
            super(itemView);
            labelView = (AppCompatTextView) itemView.findViewById(R.id.tvPosterFilterItem);
            container = (RelativeLayout) itemView.findViewById(R.id.rlFilterContainer);
            radioView = (ImageView) itemView.findViewById(R.id.ivPosterFilterRadio);
            itemView.setOnClickListener(new db.ClickDispatcher(this,26));
        }

        public final RelativeLayout container;

        public final ImageView radioView;

        public final AppCompatTextView labelView;

        /**
         * Gives code that holds only the holder a reference to the owning adapter and its lists.
         */
        public final FilterAdapter adapter = FilterAdapter.this;
    }
}
