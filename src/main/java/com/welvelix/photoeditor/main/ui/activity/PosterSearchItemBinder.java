/*
 * Binds one search result into a recycled image holder. It shows the pro flag when the item is
 * pro, and reshapes the image to the poster's aspect through a cloned constraint set. It loads the
 * thumbnail with Glide, rounded and center-cropped, and sets a click listener carrying the item
 * and its position.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.function.BiConsumer;

import app.ui.support.BindingViewHolder;
import app.glide.RoundedCornersTransform;

/**
 * Binds one search result to its image holder; the index is the position in the activity's content
 * list.
 */
public final class PosterSearchItemBinder implements BiConsumer {
    public final ResourceSearchActivity activity;

    public PosterSearchItemBinder(ResourceSearchActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void accept(Object holder, Object index) {
        // The consumer is raw, so both arguments are cast. The holder must be a BindingViewHolder
        // whose binding is a HolderSearchImageBinding, and the index an Integer.
        BindingViewHolder imageHolder = (BindingViewHolder) holder;
        // pos is the position in contentList, so the list must already hold at least pos + 1
        // entries when this runs.
        Integer pos = (Integer) index;
        final ResourceSearchActivity activityContext = activity;
        // The item's data is cast to a poster item below, so every content entry bound here must
        // carry poster data.
        SearchData item = activityContext.contentList.get(pos);
        ((HolderSearchImageBinding) imageHolder.binding).ivProFlag.setVisibility(item.isPro() ? View.VISIBLE : View.GONE);
        // The constraints are cloned from the container, so the ratio change below starts from the
        // layout's current constraints.
        ConstraintSet constraintSet = new ConstraintSet();
        HolderSearchImageBinding binding = (HolderSearchImageBinding) imageHolder.binding;
        constraintSet.clone(binding.clContainer);
        PosterItem posterItem = (PosterItem) item.getData();
        // The image keeps the poster's aspect, for example a 3 by 4 poster gives the ratio string
        // "3:4".
        String ratio = posterItem.dataItem.width + ":" + posterItem.dataItem.height;
        // Only the image view's constraint is changed; every other view in the container keeps its
        // cloned constraints.
        constraintSet.getConstraint(binding.ivImage.getId()).layout.dimensionRatio = ratio;
        // The cloned constraints must be applied back for the new ratio to take effect.
        constraintSet.applyTo(binding.clContainer);
        // The activity's shared request options apply first. Center crop then fills the ratio box,
        // and the corners are rounded by 8 dp converted to pixels for the device density.
        Glide.with(activityContext)
                .load(item.getThumbUrl())
                .apply(activityContext.requestOptions)
                .centerCrop()
                .transform(new RoundedCornersTransform(activityContext,
                        SizeUtils.dp2px(8.0f)))
                .into(binding.ivImage);
        // A new click listener is set on every bind, so a recycled view never keeps the previous
        // item.
        imageHolder.itemView.setOnClickListener(new ResultPosterClickListener(activityContext, item, pos));
    }
}
