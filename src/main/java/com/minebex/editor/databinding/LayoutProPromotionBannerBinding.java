/*
 * Wraps the layout_pro_promotion_banner layout: a ConstraintLayout root with nine required
 * children, typed as one plain View, three AppCompatImageViews, four AppCompatTextViews and one
 * RelativeLayout. Each inflate overload inflates without attaching, adds the root to the parent
 * when asked, and passes it to bind. bind resolves the nine children in declaration order and
 * either builds the binding or throws, naming the first id it could not find. The binding keeps no
 * state beyond these final references.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class LayoutProPromotionBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so any view class found under banner_light_view is accepted without
     * a narrower cast.
     */
    @NonNull
    public final View bannerLightView;

    @NonNull
    public final AppCompatImageView ivProPromotionBannerClose;

    @NonNull
    public final AppCompatImageView ivProPromotionBannerIcon;

    /**
     * Separate from tvProPromotionBannerTime: it is an ImageView with its own id,
     * iv_pro_promotion_banner_time, and the two lookups are independent.
     */
    @NonNull
    public final AppCompatImageView ivProPromotionBannerTime;

    @NonNull
    public final AppCompatTextView tvProPromotionBannerDiscount;

    @NonNull
    public final AppCompatTextView tvProPromotionBannerPrice;

    @NonNull
    public final AppCompatTextView tvProPromotionBannerSubscribe;

    /**
     * Despite its tv prefix, this field holds a RelativeLayout, matching the type it is cast to in
     * bind.
     */
    @NonNull
    public final RelativeLayout tvProPromotionBannerSubscribeRl;

    @NonNull
    public final AppCompatTextView tvProPromotionBannerTime;

    /**
     * Private, and called only once bind has found all nine children, so every public field is
     * non-null.
     */
    private LayoutProPromotionBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View bannerLightView, @NonNull AppCompatImageView ivProPromotionBannerClose,
            @NonNull AppCompatImageView ivProPromotionBannerIcon,
            @NonNull AppCompatImageView ivProPromotionBannerTime,
            @NonNull AppCompatTextView tvProPromotionBannerDiscount,
            @NonNull AppCompatTextView tvProPromotionBannerPrice,
            @NonNull AppCompatTextView tvProPromotionBannerSubscribe,
            @NonNull RelativeLayout tvProPromotionBannerSubscribeRl,
            @NonNull AppCompatTextView tvProPromotionBannerTime) {
        this.rootView = rootView;
        this.bannerLightView = bannerLightView;
        this.ivProPromotionBannerClose = ivProPromotionBannerClose;
        this.ivProPromotionBannerIcon = ivProPromotionBannerIcon;
        this.ivProPromotionBannerTime = ivProPromotionBannerTime;
        this.tvProPromotionBannerDiscount = tvProPromotionBannerDiscount;
        this.tvProPromotionBannerPrice = tvProPromotionBannerPrice;
        this.tvProPromotionBannerSubscribe = tvProPromotionBannerSubscribe;
        this.tvProPromotionBannerSubscribeRl = tvProPromotionBannerSubscribeRl;
        this.tvProPromotionBannerTime = tvProPromotionBannerTime;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, so callers can use it as one without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProPromotionBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout root, not parent, comes back and is handed to
        // bind.
        View root = inflater.inflate(R.layout.layout_pro_promotion_banner, parent, false);
        // With attachToParent true, parent must be non-null; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProPromotionBannerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the missing view.
        int id;
        // Leaving this block by break always means the lookup just before it returned null; normal
        // completion only happens through the return at its end.
        missingId: {
            id = R.id.banner_light_view;
            View bannerLightView = ViewBindings.findChildViewById(rootView, R.id.banner_light_view);
            if (bannerLightView == null) {
                break missingId;
            }

            id = R.id.iv_pro_promotion_banner_close;
            // The generic lookup infers its type from this variable, so a view with this id but a
            // different class throws ClassCastException here rather than taking the missing-id
            // path.
            AppCompatImageView ivProPromotionBannerClose = ViewBindings.findChildViewById(rootView, R.id.iv_pro_promotion_banner_close);
            if (ivProPromotionBannerClose == null) {
                break missingId;
            }

            id = R.id.iv_pro_promotion_banner_icon;
            AppCompatImageView ivProPromotionBannerIcon = ViewBindings.findChildViewById(rootView, R.id.iv_pro_promotion_banner_icon);
            if (ivProPromotionBannerIcon == null) {
                break missingId;
            }

            id = R.id.iv_pro_promotion_banner_time;
            AppCompatImageView ivProPromotionBannerTime = ViewBindings.findChildViewById(rootView, R.id.iv_pro_promotion_banner_time);
            if (ivProPromotionBannerTime == null) {
                break missingId;
            }

            id = R.id.tv_pro_promotion_banner_discount;
            AppCompatTextView tvProPromotionBannerDiscount = ViewBindings.findChildViewById(rootView, R.id.tv_pro_promotion_banner_discount);
            if (tvProPromotionBannerDiscount == null) {
                break missingId;
            }

            id = R.id.tv_pro_promotion_banner_price;
            AppCompatTextView tvProPromotionBannerPrice = ViewBindings.findChildViewById(rootView, R.id.tv_pro_promotion_banner_price);
            if (tvProPromotionBannerPrice == null) {
                break missingId;
            }

            id = R.id.tv_pro_promotion_banner_subscribe;
            AppCompatTextView tvProPromotionBannerSubscribe = ViewBindings.findChildViewById(rootView, R.id.tv_pro_promotion_banner_subscribe);
            if (tvProPromotionBannerSubscribe == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout; the id string keeps its tv prefix as written in the
            // layout.
            id = R.id.tv_pro_promotion_banner_subscribe_rl;
            RelativeLayout tvProPromotionBannerSubscribeRl = ViewBindings.findChildViewById(rootView, R.id.tv_pro_promotion_banner_subscribe_rl);
            if (tvProPromotionBannerSubscribeRl == null) {
                break missingId;
            }

            id = R.id.tv_pro_promotion_banner_time;
            AppCompatTextView tvProPromotionBannerTime = ViewBindings.findChildViewById(rootView, R.id.tv_pro_promotion_banner_time);
            if (tvProPromotionBannerTime == null) {
                break missingId;
            }

            // All nine lookups succeeded; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new LayoutProPromotionBannerBinding((ConstraintLayout) rootView, bannerLightView, ivProPromotionBannerClose, ivProPromotionBannerIcon, ivProPromotionBannerTime, tvProPromotionBannerDiscount, tvProPromotionBannerPrice, tvProPromotionBannerSubscribe, tvProPromotionBannerSubscribeRl, tvProPromotionBannerTime);
        }
        // Resolves the last id assigned before the break, so the message names exactly the first
        // absent view, for example an entry ending in iv_pro_promotion_banner_icon if only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
