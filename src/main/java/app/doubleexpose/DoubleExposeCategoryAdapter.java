/*
 * Binds a list of DoubleExposeFilterInfo entries to category tab rows in a RecyclerView, one row
 * per entry, null entries included. Each bind sets the row's text colour and indicator from
 * selectedPosition, then shows the entry's intensity as the label. Both items and selectedPosition
 * are plain public fields, and nothing here calls a notify method when they change, so the code
 * that changes them must refresh the adapter itself.
 */
package app.doubleexpose;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeFilterInfo;

import db.CodedClickListener;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Category tab list in which only the tab at selectedPosition is highlighted.
 */
public final class DoubleExposeCategoryAdapter extends RecyclerView.Adapter {
    public interface Listener {

    }

    /**
     * Used only to resolve the selected and unselected text colours while binding.
     */
    public final Context context;
    public Listener listener;

    /**
     * Read on every bind. Assigning a new list needs a notify call before the rows reflect it.
     */
    public List<DoubleExposeFilterInfo> items = new ArrayList<>();
    /**
     * -1 means no tab is selected, so every row is drawn unselected.
     */
    public int selectedPosition = -1;

    public DoubleExposeCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Counts null entries too, so each one still gets a row with a selection state.
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // The selection colour and indicator are set before the null check on the item, so even a
        // null entry shows its selection state correctly.
        categoryViewHolder.labelView.setTextColor(selectedPosition == position
                ? context.getColor(
                R.color.effect_function_category_text_selected_color)
                : context.getColor(R.color.effect_function_category_text_unselected_color));

        // INVISIBLE rather than GONE keeps the indicator's space, so the layout of a row does not
        // shift when it becomes selected.
        int visibility = selectedPosition == position
                ? View.VISIBLE : View.INVISIBLE;

        categoryViewHolder.indicatorView.setVisibility(visibility);

        DoubleExposeFilterInfo item = items.get(position);
        // A null entry keeps whatever label the recycled view showed before.
        if(item != null){
            categoryViewHolder.labelView.setText(item.intensity);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        View itemView = c_2.f(parent,
                R.layout.view_double_expose_category, parent, false);
        return new CategoryViewHolder(itemView);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;
        public final ImageView indicatorView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // The label is looked up by the tv_name id from com.elvalia.croppylib.R, while the
            // indicator id comes from this app's R.
            labelView = itemView.findViewById(com.elvalia.croppylib.R.id.tv_name);
            indicatorView = itemView.findViewById(R.id.view_selected_point);
            // Click handling is delegated to CodedClickListener, which receives this holder.
            itemView.setOnClickListener(new CodedClickListener(this, 19));
        }
    }
}
