/*
 * A RecyclerView adapter that builds each row in code as a plain TextView, pads it by 12 dp and
 * shows one resource's id and title from items. The list passed to the constructor is kept as it
 * is; a null list is replaced by an empty one. Binding reads items by position, so the list must
 * stay in step with the change notifications.
 */
package developer.dialog;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import customerback.CustomerBackResource;

/**
 * The developer dialog's list of the customer-back resources that the online config gives: one
 * row per resource, its id and title.
 */
public final class DeveloperListAdapter extends RecyclerView.Adapter<DeveloperListAdapter.ItemHolder> {
    public final List<CustomerBackResource> items;
    public OnItemClickCallback itemClickCallback;

    /** Held by the adapter for the dialog that opened the list. */
    public interface OnItemClickCallback {
    }

    public DeveloperListAdapter(List<CustomerBackResource> items) {
        // With an empty list in place of null, getItemCount and onBindViewHolder need no null
        // checks.
        this.items = items == null ? new ArrayList<>() : items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Converts 12 dp to pixels; at density 3.0 this gives 36 px, and the int cast drops any
        // fraction.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The row text is the id, two spaces, then the title; string concatenation shows a null
        // title as "null".
        CustomerBackResource resource = items.get(position);
        ((TextView) holder.itemView).setText(resource.id + "  " + resource.title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
