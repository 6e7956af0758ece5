/*
 * A single BiConsumer whose behavior is chosen by kind, with target holding the object that each
 * branch casts and uses. Kind 0 writes one key and value into a Bundle. Kind 1 logs a finish event
 * and then runs a Runnable. Any other kind binds a search-result row in a ResourceSearchActivity
 * list. Each kind must be paired with a target of the matching type, or the cast in accept fails.
 */
package com.welvelix.common.track.handler;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.SearchResultClickListener;
import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;

import app.ui.support.BindingViewHolder;
import tracking.EventTracker;

import java.util.Collections;
import java.util.Map;
import java.util.function.BiConsumer;

public final class DispatchConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(Object targetBinding, int kind) {
        this.kind = kind;
        this.target = targetBinding;
    }

    @Override
    public final void accept(Object positionHolder, Object targetObjectOrNull) {
        int position = this.kind;
        Object targetBinding = this.target;
        switch (position) {
            case 0:
                Bundle fbBundle = (Bundle) targetBinding;
                String key = (String) positionHolder;
                if (targetObjectOrNull instanceof Integer) {
                    fbBundle.putInt(key, ((Integer) targetObjectOrNull).intValue());
                    return;
                } else if (targetObjectOrNull instanceof String) {
                    fbBundle.putString(key, (String) targetObjectOrNull);

                    return;
                } else if (targetObjectOrNull instanceof Boolean) {
                    // Booleans are stored as the int 1 or 0, not as a boolean.
                    fbBundle.putInt(key, ((Boolean) targetObjectOrNull).booleanValue() ? 1 : 0);
                    return;
                } else if (targetObjectOrNull instanceof Float) {
                    // Float, Double and Long values are written in their String form; for example,
                    // 2.5f becomes "2.5".
                    fbBundle.putString(key, String.valueOf(targetObjectOrNull));

                    return;
                } else if (targetObjectOrNull instanceof Double) {
                    fbBundle.putString(key, String.valueOf(targetObjectOrNull));

                    return;
                } else if (targetObjectOrNull instanceof Long) {
                    fbBundle.putString(key, String.valueOf(targetObjectOrNull));

                    return;
                } else {
                    // Any other type, including null, adds nothing to the Bundle.
                    return;
                }
            case 1:
                Map<String, Object> map = Collections.emptyMap();
                // The event is recorded with an empty parameter map before the Runnable runs.
                EventTracker.getInstance().trackEvent("ACT_FinishCoPicker", map);
                ((Runnable) targetBinding).run();
                return;
            default:
                ResourceSearchActivity resourceSearchActivity = (ResourceSearchActivity) targetBinding;
                BindingViewHolder holder = (BindingViewHolder) positionHolder;
                Integer position2 = (Integer) targetObjectOrNull;
                // The Integer is used as an index into recommendList, so it must fall within that
                // list's bounds.
                SearchData searchData = resourceSearchActivity.recommendList.get(position2);
                ((HolderSearchImageBinding) holder.binding).ivProFlag.setVisibility(searchData.isPro() ? View.VISIBLE : View.GONE);
                // The image URL is the base URL, a slash and the thumbnail path; for example, base
                // a and thumb b.jpg give a/b.jpg. The activity's shared request options are
                // applied to the load.
                Glide.with(resourceSearchActivity).load(searchData.getBaseUrl() + "/" + searchData.getThumbUrl()).apply(resourceSearchActivity.requestOptions).into(((HolderSearchImageBinding) holder.binding).ivImage);
                // Each bind replaces the row's click listener, so a recycled holder always opens
                // the item at its current position.
                holder.itemView.setOnClickListener(new SearchResultClickListener(resourceSearchActivity, searchData, position2));
                return;
        }
    }
}
