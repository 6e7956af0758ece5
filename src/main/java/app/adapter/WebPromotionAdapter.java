/*
 * Displays promotion feature names as text rows in a RecyclerView through a generated view
 * binding. The adapter keeps the caller's list as given and creates one binding per row holder. On
 * bind, it writes the entry's text into the binding's name view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.photoeditor.databinding.ItemWebPromotionFeatureBinding;

import java.util.ArrayList;
import java.util.List;

public final class WebPromotionAdapter extends RecyclerView.Adapter {

    @NonNull
    public final List<WebPromotionItem> items;

    public static final class WebPromotionViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ItemWebPromotionFeatureBinding binding;

        public WebPromotionViewHolder(@NonNull final ItemWebPromotionFeatureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class WebPromotionItem {

        @NonNull
        public final String text;

        public WebPromotionItem(@NonNull final String text) {
            this.text = text;
        }
    }

    public WebPromotionAdapter(@NonNull ArrayList items) {
        super();
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WebPromotionAdapter.WebPromotionViewHolder viewHolder =
                (WebPromotionAdapter.WebPromotionViewHolder) holder;
        // The position is used without a range check; a null entry is skipped, and the row keeps
        // its previous text.
        WebPromotionAdapter.WebPromotionItem feature = this.items.get(position);
        if (feature != null) {
            viewHolder.binding.tvWebPromotionFeatureItemName
                    .setText(feature.text);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemWebPromotionFeatureBinding binding = ItemWebPromotionFeatureBinding.inflate(inflater,
                parent, false);
        return new WebPromotionViewHolder(binding);
    }
}
