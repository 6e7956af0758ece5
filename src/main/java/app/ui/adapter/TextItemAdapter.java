/*
 * Lists text style entries, each shown as a text label with a selected state and an optional VIP
 * icon. The adapter keeps the list it was given rather than a copy. Each bind reads one
 * TextStyleItem by position and sets the two views from its text, isSelected and showVipIcon
 * fields.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import db.ClickDispatcher;

import java.util.ArrayList;
import java.util.List;

import model.TextStyleItem;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TextItemAdapter extends RecyclerView.Adapter {
    public final List<TextStyleItem> items;
    public TextItemListener listener;

    public interface TextItemListener {
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of failing on
        // size().
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflate = c_2.f(parent, R.layout.view_advanced_text_item, parent, false);
        return new TextItemViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextItemViewHolder textStyleViewHolder = (TextItemViewHolder) holder;
        TextStyleItem styleItem = this.items.get(position);
        textStyleViewHolder.textView.setText(styleItem.text);
        boolean selected = styleItem.isSelected;
        ImageView imageView = textStyleViewHolder.vipIcon;
        TextView textView = textStyleViewHolder.textView;
        // Both branches set the flag explicitly because holders are reused, and a row left
        // selected would otherwise stay highlighted for an unselected item.
        if (selected) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        if (styleItem.showVipIcon) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE frees the icon's space in the row when the item has no
            // VIP mark.
            imageView.setVisibility(View.GONE);
        }
    }

    public TextItemAdapter(ArrayList arrayList) {
        // Stored as given, so later edits to this list show up once the adapter is told to rebind.
        this.items = arrayList;
    }

    public final class TextItemViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public final ImageView vipIcon;

        public final TextItemAdapter adapter = TextItemAdapter.this;

        public TextItemViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.tv_item_text);
            this.vipIcon = (ImageView) view.findViewById(R.id.iv_enhance_vip);
            view.setOnClickListener(new ClickDispatcher(this, 9));
        }
    }
}
