/*
 * By mode, binds search screen rows or groups related labels. Modes 1 and 0 take a view holder and
 * an Integer position, and bind history keywords and image results of a ResourceSearchActivity.
 * Any other mode takes a map and a pair for a SearchViewModel.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.util.Pair;

import com.welmero.photoeditor.databinding.HolderSearchHistoryBinding;
import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.model.data.SearchData;

import app.ui.support.BindingViewHolder;
import app.ui.listener.ViewClickListener;
import app.label.LabelGroupingConsumer;
import app.label.SearchViewModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.BiConsumer;

public final class SearchItemBinder implements BiConsumer {
    public final int mode;
    public final Object target;

    public SearchItemBinder(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object value) {
        switch (this.mode) {
            case 1: {
                final BindingViewHolder searchViewHolder = (BindingViewHolder)o;
                final Integer position = (Integer)value;
                // The position indexes historyList directly, so it must lie within the list's
                // current size.
                final String keyword = ((ResourceSearchActivity)this.target).historyList.get(position);
                ((HolderSearchHistoryBinding)searchViewHolder.binding).tvKeyword.setText(keyword);
                // The listener captures the keyword text itself, not the position.
                searchViewHolder.itemView.setOnClickListener(new ViewClickListener(1, (ResourceSearchActivity)this.target, keyword));
                return;
            }
            case 0: {
                final BindingViewHolder searchViewHolder = (BindingViewHolder)o;
                final Integer position = (Integer)value;
                final SearchData searchData = ((ResourceSearchActivity)this.target).contentList.get(position);
                ((HolderSearchImageBinding)searchViewHolder.binding).ivProFlag.setVisibility(searchData.isPro() ? 0 : 8);
                // The URL joins base and thumb with a single slash: base "b" and thumb "t.jpg"
                // give "b/t.jpg".
                com.bumptech.glide.Glide.with((ResourceSearchActivity)this.target).load(searchData.getBaseUrl() + "/" + searchData.getThumbUrl()).apply(((ResourceSearchActivity)this.target).requestOptions).into(((HolderSearchImageBinding)searchViewHolder.binding).ivImage);
                searchViewHolder.itemView.setOnClickListener(new SearchResultClickListener((ResourceSearchActivity)this.target, searchData, position));
                return;
            }
            default: {
                final SearchViewModel searchViewModel = (SearchViewModel)this.target;
                final HashMap map = (HashMap)o;
                final Pair pair = (Pair)value;
                searchViewModel.getClass();
                ((LinkedList)pair.first).stream().forEach(new LabelGroupingConsumer(map, pair));
                searchViewModel.relatedMap.put(((LabelData)pair.second).getValue(), (LabelData)pair.second);
                return;
            }
        }
    }
}
