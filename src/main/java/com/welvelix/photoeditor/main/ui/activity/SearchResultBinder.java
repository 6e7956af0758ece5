/*
 * Binds one row of the search screen's lists, chosen by kind. Kind 0 fills a popular-keyword row
 * whose click searches for that keyword. Any other kind fills a recommended poster row with a pro
 * badge, a thumbnail at the poster's ratio and a click handler. Holder and position arrive as
 * Objects and are cast to BindingViewHolder and Integer, and the position indexes popularList or
 * recommendList directly.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.Glide;

import android.view.View;

import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welmero.photoeditor.databinding.HolderSearchPopularBinding;
import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.function.BiConsumer;

import app.glide.RoundedCornersTransform;
import app.ui.support.BindingViewHolder;

public final class SearchResultBinder implements BiConsumer {
    public final int kind;

    public final ResourceSearchActivity activity;

    public SearchResultBinder(ResourceSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object holder, Object position) {
        int kind = this.kind;
        ResourceSearchActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    BindingViewHolder viewHolder = (BindingViewHolder) holder;
                    Integer index = (Integer) position;
                    String keyword = activity.popularList.get(index);
                    ((HolderSearchPopularBinding) viewHolder.binding).tvKeyword.setText(keyword);
                    // The lambda captures this keyword, and each bind replaces the listener, so a
                    // recycled holder searches for its current keyword.
                    viewHolder.itemView.setOnClickListener(v -> activity.handleSearch(keyword));
                    return;
                }
            default:
                {
                    BindingViewHolder viewHolder = (BindingViewHolder) holder;
                    Integer index = (Integer) position;
                    SearchData data = activity.recommendList.get(index);
                    ((HolderSearchImageBinding) viewHolder.binding).ivProFlag.setVisibility(data.isPro() ? View.VISIBLE : View.GONE);
                    androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    HolderSearchImageBinding binding = (HolderSearchImageBinding) viewHolder.binding;
                    // The set starts as a copy of the container's current constraints, so only the
                    // image's ratio changes when it is applied back.
                    constraintSet.clone(binding.clContainer);
                    // For this kind, getData must return a PosterItem, or the cast throws
                    // ClassCastException.
                    PosterItem posterItem = (PosterItem) data.getData();
                    // Keep the thumbnail at the poster's aspect ratio
                    String label = posterItem.dataItem.width + ":" + posterItem.dataItem.height;
                    // A 1080 by 1920 poster gives "1080:1920", which ConstraintLayout reads as
                    // width to height.
                    constraintSet.setDimensionRatio(binding.ivImage.getId(), label);
                    constraintSet.applyTo(binding.clContainer);
                    ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                            .load(data.getThumbUrl()).apply(activity.requestOptions).fitCenter())
                            .transform(new RoundedCornersTransform(activity, com.blankj.utilcode.util.SizeUtils.dp2px(8.0F))))
                            .into(binding.ivImage);
                    viewHolder.itemView.setOnClickListener(new SearchResultClickListener(activity, data, index));
                    return;
                }
        }
    }
}
