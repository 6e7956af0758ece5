/*
 * Click handler bound to a scrapbook style view holder: it marks the tapped style as selected in
 * the holder's adapter and notifies the adapter's listener.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import app.scrapbook2.ScrapbookStyleAdapter;

/**
 * Kind 25: a tap on a scrapbook style cell selects that style and tells the style tool bar.
 */
public final class ClassificationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClassificationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be a ScrapbookViewHolder, or the cast throws ClassCastException.
        ScrapbookStyleAdapter.ScrapbookViewHolder holder = (ScrapbookStyleAdapter.ScrapbookViewHolder) target;
        int position = holder.getBindingAdapterPosition();
        // An unbound holder (no position) ignores the tap.
        if (position < 0) {
            return;
        }
        ScrapbookStyleAdapter adapter = holder.adapter;
        // The selection is set before the listener is told, so a null listener still leaves the
        // selection changed.
        adapter.setSelectedPosition(position);
        if (adapter.onItemSelectedListener != null) {
            adapter.onItemSelectedListener.onStyleSelected(position);
        }
    }
}
