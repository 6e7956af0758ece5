/*
 * Shows category names as tabs and keeps one selected position. A tap highlights the new tab and
 * asks the listener to scroll the content list, passing whether the move goes backwards.
 * setSelectedIndex moves the highlight without calling the listener, so it can follow the content
 * list from outside.
 */
package app.magicbg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** Category tabs of the magic background tool; choosing one scrolls the content list to it. */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public final Context context;
    /**
     * Replaced by plain assignment. Setting the field redraws nothing, so a notify call must
     * follow.
     */
    public List<MagicBgCategoryInfo> categories = new ArrayList<>();
    public CategoryListener listener;
    /**
     * Starts at 0, so the first tab shows as selected before any tap.
     */
    public int selectedPosition = 0;
    public int previousPosition = 0;

    public interface CategoryListener {
        /** The content list goes to category's first item; toStart says the move is backwards. */
        void scrollToCategory(MagicBgCategoryInfo category, boolean toStart);
    }

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    /** Highlights the tab at index without telling the listener. */
    public final void setSelectedIndex(int index) {
        // Returning on the same index avoids notifying one row twice.
        if (index == selectedPosition) {
            return;
        }
        previousPosition = selectedPosition;
        selectedPosition = index;
        // Only the old and new rows rebind. Moving from tab 1 to tab 3 refreshes rows 1 and 3, so
        // their selected state flips.
        notifyItemChanged(previousPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public final CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.view_talsa_ria_category_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        holder.name.setText(categories.get(position).name);
        holder.itemView.setSelected(position == selectedPosition);
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_category);
            view.setOnClickListener(v -> {
                // The position is negative (NO_POSITION) while the row is being removed or
                // rebound. Such taps are ignored, as are taps on the tab already chosen.
                int position = getBindingAdapterPosition();
                if (position < 0 || position == selectedPosition) {
                    return;
                }
                // This is computed before setSelectedIndex changes selectedPosition. Tapping tab 1
                // while tab 4 is selected gives toStart true.
                boolean toStart = position < selectedPosition;
                setSelectedIndex(position);
                if (listener != null) {
                    listener.scrollToCategory(categories.get(position), toStart);
                }
            });
        }
    }
}
