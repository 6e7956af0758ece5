/*
 * Handles a tap on one reason row in the app-rating dialog's list by toggling that reason in the
 * fragment's shared selectedReasons map, keyed by the option's string. Selecting or clearing the
 * "Others" row also sets the binding flag for the free-text field: its text is cleared on select
 * and the keyboard is hidden on deselect. Each tap then has the fragment refresh its submit button
 * and the adapter redraw the tapped row.
 */
package app.dialog3;

import android.view.View;

import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;

import java.util.HashMap;
import java.util.Objects;

import app.assets.UiUtils;
import androidx.core.util.Pair;

public final class AppRateOptionClickListener implements View.OnClickListener {
    public final AppRateDialogFragment.ReasonAdapter adapter;
    public final AppRateDialogFragment.RateOptionViewHolder holder;
    public final Pair<String, Integer> option;

    public AppRateOptionClickListener(final AppRateDialogFragment.ReasonAdapter adapter,
                                      final AppRateDialogFragment.RateOptionViewHolder holder,
                                      final Pair<String, Integer> option) {
        this.adapter = adapter;
        this.holder = holder;
        this.option = option;
    }

    @Override
    public final void onClick(final View e) {
        final int pos = this.holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning the holder is unbound or being removed, so the
        // tap is ignored and the map is left untouched.
        if (pos != -1) 
        {
            final AppRateDialogFragment fragment = this.adapter.outer;
            final Pair<String, Integer> reason = this.option;
            final String id = reason.first;
            final HashMap map = fragment.selectedReasons;

            // Toggle: an option that was not in the map becomes selected
            boolean selected = map.remove(id) == null;
            final String name = reason.first;
            if (selected) 
            {
                String key = name;
                map.put(key, reason);
            }

            if (Objects.equals(name, "Others")) 
            {
                fragment.binding.setIsOthersSelected(selected);
                if (selected) 
                {
                    fragment.binding.etOthers.setText("");
                } 
                else 
                {
                    UiUtils.hideKeyboard(fragment.binding.etOthers);
                }
            }

            fragment.updateSubmitButton();

            // Rebinding the row lets it redraw its checked state from the updated map.
            this.adapter.notifyItemChanged(pos);
        }
    }
}
