/*
 * Backs a row of remove modes in a RecyclerView. The item at selectedPosition is drawn with a
 * highlighted icon and the selected text color, and the other items with their unselected icons
 * and the normal color. Tapping a row passes its mode to the listener. The adapter never moves
 * selectedPosition itself, so callers must update it and refresh the list.
 */
package app.removeobject;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.remove.data.RemoveMode;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RemoveModeAdapter extends RecyclerView.Adapter {
    public RemoveModeListener listener;
    public List<RemoveMode> removeModes;
    /**
     * Defaults to 1, so the second item starts highlighted. It is an index into removeModes, and a
     * value outside the list highlights nothing.
     */
    public int selectedPosition;
    /**
     * Matters only for the selected row when its mode is not Intelligent or HandPainted_Lasso.
     */
    public boolean useSelectedIcon;

    public final class RemoveModeViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;
        public final ImageView proView;

        public RemoveModeViewHolder(@NonNull View view) {
            super(view);
            View findViewById;

            findViewById = view.findViewById(R.id.iv_cutout_image);
            this.iconView = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.tv_cutout_text);
            this.labelView = (TextView) findViewById;
            findViewById = view.findViewById(R.id.iv_pro);
            this.proView = (ImageView) findViewById;
            view.setOnClickListener(v -> {
                int position = getAbsoluteAdapterPosition();
                // Checks against the current list size, so taps with NO_POSITION (-1) or from a
                // stale position after the list shrinks are ignored.
                if (position >= 0 && position < removeModes.size() && listener != null) {
                    listener.onModeSelected(removeModes.get(position));
                }
            });
        }
    }

    public RemoveModeAdapter() {
        this.removeModes = new ArrayList();
        this.selectedPosition = 1;
        this.useSelectedIcon = true;
    }

    public final int getItemCount() {
        return this.removeModes.size();
    }

    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        RemoveModeViewHolder removeModeViewHolder = (RemoveModeViewHolder) viewHolder;
        RemoveMode mode = this.removeModes.get(i);
        // This adapter always hides the pro badge.
        removeModeViewHolder.proView.setVisibility(View.GONE);
        int selectedDrawable;
        int color;
        if (selectedPosition == i) {
            // Intelligent and HandPainted_Lasso always use their selected drawable. Any other mode
            // uses its selected drawable only while useSelectedIcon is true and its panel-off
            // drawable otherwise; for example, with useSelectedIcon false, a selected mode that is
            // neither of those two shows getDrawableResPanelOff.
            selectedDrawable = (mode != RemoveMode.Intelligent && RemoveMode.HandPainted_Lasso != mode) ? this.useSelectedIcon ? mode.getSelectedDrawable() : mode.getDrawableResPanelOff() : mode.getSelectedDrawable();
            // Context.getColor with a resource id needs API level 23 or higher.
            color = removeModeViewHolder.itemView.getContext().getColor(R.color.title_tab_text_select_color);
        } else {
            // Rows that are not selected always use the unselected drawable, whatever
            // useSelectedIcon holds.
            selectedDrawable = mode.getUnselectedDrawable();
            color = removeModeViewHolder.itemView.getContext().getColor(R.color.title_tab_text_normal_color);
        }
        removeModeViewHolder.iconView.setImageResource(selectedDrawable);
        int textRes = this.removeModes.get(i).getTextRes();
        final TextView labelView = removeModeViewHolder.labelView;
        labelView.setText(textRes);
        labelView.setTextColor(color);
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View f = androidx.activity.result.c_2.f(viewGroup, R.layout.view_remove_type, viewGroup, false);
        return new RemoveModeViewHolder(f);
    }

    public interface RemoveModeListener {
        void onModeSelected(RemoveMode mode);
    }
}
