/*
 * Wraps recommend_feeds_single_layout, exposing its root ConstraintLayout, a banner image and two
 * text views as typed fields. inflate creates the tree and may attach it. bind then finds the
 * three children by id in order and either returns an instance holding all of them or throws
 * naming the first id that was absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class RecommendFeedsSingleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBannerImage;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; every argument has passed bind's null checks before reaching it.
     */
    private RecommendFeedsSingleLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBannerImage, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBannerImage = ivBannerImage;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as a ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendFeedsSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendFeedsSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches nothing here; the next step adds the root to parent only when asked, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.recommend_feeds_single_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of any type other than ConstraintLayout throws ClassCastException, but only after all
     * three children are found.
     */
    @NonNull
    public static RecommendFeedsSingleLayoutBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view so that its id can be reported.
        int id;
        // Stops at the first null lookup. With iv_banner_image missing, tv_tag and tv_title are
        // never searched and the message names iv_banner_image.
        missingId: {
            id = R.id.iv_banner_image;
            ImageView ivBannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBannerImage == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // This id is taken from the croppylib R class rather than the app's R.
            id = com.elvalia.croppylib.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RecommendFeedsSingleLayoutBinding((ConstraintLayout) rootView, ivBannerImage,
                    tvTag, tvTitle);
        }
        // Uses whatever id was assigned last before the break, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
