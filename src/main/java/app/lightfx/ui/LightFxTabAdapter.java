/*
 * Shows one tab per light-effect group, labelled from the group's baseUrl with its first letter
 * upper-cased, and highlights the tab whose index equals selectedTab. Each holder gets a
 * CodedClickListener of kind 22 when it is created. Binding only reads selectedTab, so code that
 * changes it must also ask the adapter to rebind the affected tabs.
 */
package app.lightfx.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxGroupInfo;

import db.CodedClickListener;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * LightFxTabAdapter is responsible for managing the tabs associated with different light
 * fx categories, allowing users to select which group of LightFx to display.
 */
public final class LightFxTabAdapter extends RecyclerView.Adapter {

    /**
     * Interface for listening to user actions on items in the adapter.
     */
    public interface TabSelectionListener {

    }

    /**
     * Tabs map one to one to entries, with no header row; an empty list shows no tabs.
     */
    public List<LightFxGroupInfo> groups = new ArrayList<>();

    /**
     * Index into groups of the highlighted tab; -1 means no tab is highlighted.
     */
    public int selectedTab = -1;
    public int previousTab = -1;

    public TabSelectionListener lightFxAdapter;
    public final Context context;

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * The context resolves the tab drawable and colours on every bind.
     */
    public LightFxTabAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;

        // substring(0, 1) needs a baseUrl of at least one character; for example "glow" is shown
        // as "Glow".
        final LightFxGroupInfo groupInfo = groups.get(position);

        // first letter in upper case
        final String tabName = groupInfo.baseUrl.substring(0, 1).toUpperCase() + groupInfo.baseUrl.substring(1);
        viewHolder.label.setText(tabName);
        // The background and the text colour are set again on every bind, so a recycled view never
        // keeps the state of its previous tab.
        viewHolder.label.setBackground(context.getDrawable(R.drawable.shape_category_item));

        // Only selectedTab decides the highlight; previousTab is not read here.
        if (selectedTab == position) {
            viewHolder.label.setSelected(true);
            // getColor with a null theme resolves the colour without theme attributes.
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.effect_function_category_text_selected_color, null));
        } else {
            viewHolder.label.setSelected(false);
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.effect_function_category_text_unselected_color, null));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every tab shares one layout, so viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_light_fx_tab, parent, false);

        return new TabViewHolder(itemView);
    }

    public final class TabViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);

            // tv_tab_name must exist in view_light_fx_tab, or label is null and the first bind
            // throws.
            label = itemView.findViewById(R.id.tv_tab_name);

            // Each tab row gets its click handler once, when its holder is created, not on every
            // bind.
            itemView.setOnClickListener(new CodedClickListener(this, 22));
        }
    }

}
