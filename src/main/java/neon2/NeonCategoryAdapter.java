/*
 * Shows neon categories as a row of tabs and highlights the one at selectedIndex. selectCategory
 * moves the highlight and redraws only the old and new tabs, while indexOfCategory turns a
 * category guid into a list position, so a caller can look a tab up and then select it. Selection
 * starts at index 0.
 */
package neon2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;

import db.CodedClickListener;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class NeonCategoryAdapter extends RecyclerView.Adapter {

    public int selectedIndex;
    public int previousIndex;
    /**
     * Public and replaceable, so it may be set to null; getItemCount and indexOfCategory both
     * allow for that.
     */
    public List<NeonCategoryInfo> categories = new ArrayList<>();
    public final Context context;
    public CategoryClickListener categoryClickListener;

    public NeonCategoryAdapter(FragmentActivity activity) {
        selectedIndex = 0;
        previousIndex = 0;
        context = activity;
    }

    @Override
    public int getItemCount() {
        if (categories == null || categories.isEmpty()) {
            return 0;
        }
        return categories.size();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        NeonCategoryInfo category = categories.get(position);
        holder.nameText.setText(category.name);
        Context context = this.context;
        // A fresh background drawable is set on every bind; the selected state and text color then
        // mark the active tab.
        Drawable drawable = context.getDrawable(R.drawable.shape_category_item);
        TextView nameText = holder.nameText;
        nameText.setBackground(drawable);
        if (selectedIndex == position) {
            nameText.setSelected(true);
            nameText.setTextColor(context.getResources().getColor(R.color.effect_function_category_text_selected_color, null));
        } else {
            nameText.setSelected(false);
            nameText.setTextColor(context.getResources().getColor(R.color.effect_function_category_text_unselected_color, null));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent,
                R.layout.view_neon_category_item, parent, false
        );
        return new CategoryViewHolder(view);
    }

    public final class CategoryViewHolder
            extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public CategoryViewHolder(@NonNull View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_category);
            nameText.setOnClickListener(new CodedClickListener(this, 24));
        }
    }

    public void selectCategory(int index){

        // Skips a repeat of the current index, and a call with -1 while index 0 is selected.
        // Example: from 0, selecting 3 sets previousIndex 0 and redraws rows 3 and 0; selecting -1
        // from 2 leaves no tab highlighted.
        if((-1 != index || selectedIndex != 0) && index != selectedIndex){
            previousIndex = selectedIndex;
            selectedIndex = index;
            notifyItemChanged(index);
            notifyItemChanged(previousIndex);
        }
    }

    public int indexOfCategory(@NonNull String category) {
        if(categories != null && !categories.isEmpty()){
            for (int i = 0, len = categories.size(); i < len; i++) {
                // Matching ignores case, so "Glow" finds a category whose guid is "glow"; the
                // first match wins and -1 means none.
                if (category.equalsIgnoreCase(categories.get(i).guid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public interface CategoryClickListener {
    }
}
