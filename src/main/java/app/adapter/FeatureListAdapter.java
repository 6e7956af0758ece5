/*
 * Displays a list of feature names in a RecyclerView, with one text row per entry. The constructor
 * copies the given list once, and getItemCount reports the copy's size. Each row holder is created
 * from a layout resource. On bind, the entry at the position is cast to FeatureItem and its text
 * is written into the holder's name view.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FeatureListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the copy taken in the constructor; every non-null entry must be a FeatureItem, or
     * binding throws ClassCastException.
     */
    @NonNull
    public final ArrayList items;

    public static final class FeatureItem {

        @NonNull
        public final String text;

        public FeatureItem(@NonNull String text) {
            this.text = text;
        }
    }

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final AppCompatTextView nameView;

        public FeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_pro_license_upgrade_feature_name);
        }
    }

    public FeatureListAdapter(@NonNull final ArrayList items) {
        super();
        // Because the entries are copied, later changes to the caller's list do not reach the
        // adapter.
        this.items = new ArrayList();
        this.items.addAll(items);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        FeatureListAdapter.FeatureViewHolder featureViewHolder = (FeatureListAdapter.FeatureViewHolder)viewHolder;
        // Out-of-range positions and null entries are skipped, so such a row keeps whatever text
        // its recycled holder last showed.
        if (position >= 0 && position < this.items.size()) {
            Object item = this.items.get(position);
            if (item != null) {
                FeatureListAdapter.FeatureItem feature = (FeatureListAdapter.FeatureItem)item;
                AppCompatTextView nameView = featureViewHolder.nameView;
                nameView.setText(feature.text);
            }
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View v = androidx.activity.result.c_2.f(parent, R.layout.item_pro_license_upgrade_feature, parent, false);
        return new FeatureListAdapter.FeatureViewHolder(v);
    }
}
