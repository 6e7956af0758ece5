/*
 * RecyclerView adapter that shows a list of FeatureItem names, one row each. Each FeatureHolder
 * looks up its TextView once when it is created, and every bind only sets that view's text. The
 * list is stored as given, so later changes to it show only after the adapter is notified.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The web version's features, one line of text each, on the web promotion screen.
 */
public final class WebPromotionFeatureAdapter extends RecyclerView.Adapter<WebPromotionFeatureAdapter.FeatureHolder> {
    public final List<FeatureItem> items;

    public WebPromotionFeatureAdapter(List<FeatureItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so the row's layout params come from it.
        return new FeatureHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_promotion_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder holder, int position) {
        // Only the name is bound, so a reused holder shows the text of its new position.
        holder.name.setText(items.get(position).name);
    }

    public static final class FeatureItem {
        public final String name;

        public FeatureItem(String name) {
            this.name = name;
        }
    }

    public static final class FeatureHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public FeatureHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.tv_web_promotion_feature_item_name);
        }
    }
}
