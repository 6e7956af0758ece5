/*
 * Holds typed references to the views of the dialog_fragment_reward_save_unlock layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate that layout without attaching it, add
 * it to the given parent only on request, and then pass the root to bind. bind looks up fourteen
 * required children by id in a fixed order and casts each to its field type. It builds the
 * instance through the private constructor only when every child is found, and otherwise throws
 * naming the first missing id. Callers then read the public final fields and getRoot, which never
 * change after construction.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.CircleProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Implements ViewBinding so that code handling bindings in general can reach the root through
 * getRoot.
 */
public final class DialogFragmentRewardSaveUnlockBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed only through getRoot with its
     * RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleProgressBar cpbAdLoading;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final ImageView ivProFlag;

    @NonNull
    public final AppCompatImageView ivSaveUnlockTitle;

    /**
     * RecyclerView found under R.id.rv_pro_resources; bind only locates it, so no adapter or
     * layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvProResources;

    @NonNull
    public final TextView tvCommendPrice;

    @NonNull
    public final TextView tvPriceSubtitle;

    @NonNull
    public final AppCompatTextView tvSaveUnlockSubtitle;

    @NonNull
    public final TextView tvSubscription;

    @NonNull
    public final RelativeLayout viewAdLoading;

    @NonNull
    public final LinearLayout viewContent;

    @NonNull
    public final RelativeLayout viewPurchaseLoading;

    @NonNull
    public final FrameLayout viewTrialFree;

    @NonNull
    public final FrameLayout viewUnlockFree;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogFragmentRewardSaveUnlockBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleProgressBar cpbAdLoading, @NonNull AppCompatImageView ivCancel,
            @NonNull ImageView ivProFlag, @NonNull AppCompatImageView ivSaveUnlockTitle,
            @NonNull RecyclerView rvProResources, @NonNull TextView tvCommendPrice,
            @NonNull TextView tvPriceSubtitle, @NonNull AppCompatTextView tvSaveUnlockSubtitle,
            @NonNull TextView tvSubscription, @NonNull RelativeLayout viewAdLoading,
            @NonNull LinearLayout viewContent, @NonNull RelativeLayout viewPurchaseLoading,
            @NonNull FrameLayout viewTrialFree, @NonNull FrameLayout viewUnlockFree) {
        this.rootView = rootView;
        this.cpbAdLoading = cpbAdLoading;
        this.ivCancel = ivCancel;
        this.ivProFlag = ivProFlag;
        this.ivSaveUnlockTitle = ivSaveUnlockTitle;
        this.rvProResources = rvProResources;
        this.tvCommendPrice = tvCommendPrice;
        this.tvPriceSubtitle = tvPriceSubtitle;
        this.tvSaveUnlockSubtitle = tvSaveUnlockSubtitle;
        this.tvSubscription = tvSubscription;
        this.viewAdLoading = viewAdLoading;
        this.viewContent = viewContent;
        this.viewPurchaseLoading = viewPurchaseLoading;
        this.viewTrialFree = viewTrialFree;
        this.viewUnlockFree = viewUnlockFree;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent supplies layout params for the root and the root is
     * not attached anywhere.
     */
    @NonNull
    public static DialogFragmentRewardSaveUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static DialogFragmentRewardSaveUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching, so the add below happens at most once.
        View root = inflater.inflate(R.layout.dialog_fragment_reward_save_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException
     * after all lookups succeed; each child found must also match its field type, or its own cast
     * throws.
     */
    @NonNull
    public static DialogFragmentRewardSaveUnlockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the one not found.
        int id;
        // Labelled block: any break skips the return and falls through to the throw below, so
        // leaving the block always means a lookup failed.
        missingId: {
            // Lookups run in field order, so only the first missing id is reported; for example,
            // if iv_cancel and tv_subscription are both absent, the cpb_ad_loading check passes,
            // id becomes R.id.iv_cancel, the break fires and tv_subscription is never checked.
            id = R.id.cpb_ad_loading;
            CircleProgressBar cpbAdLoading = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (cpbAdLoading == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_pro_flag;
            ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProFlag == null) {
                break missingId;
            }

            id = R.id.iv_save_unlock_title;
            AppCompatImageView ivSaveUnlockTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSaveUnlockTitle == null) {
                break missingId;
            }

            id = R.id.rv_pro_resources;
            RecyclerView rvProResources = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProResources == null) {
                break missingId;
            }

            id = R.id.tv_commend_price;
            TextView tvCommendPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommendPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_subtitle;
            TextView tvPriceSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPriceSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_save_unlock_subtitle;
            AppCompatTextView tvSaveUnlockSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSaveUnlockSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_subscription;
            TextView tvSubscription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubscription == null) {
                break missingId;
            }

            id = R.id.view_ad_loading;
            RelativeLayout viewAdLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdLoading == null) {
                break missingId;
            }

            id = R.id.view_content;
            LinearLayout viewContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.view_purchase_loading;
            RelativeLayout viewPurchaseLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewPurchaseLoading == null) {
                break missingId;
            }

            id = R.id.view_trial_free;
            FrameLayout viewTrialFree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewTrialFree == null) {
                break missingId;
            }

            id = R.id.view_unlock_free;
            FrameLayout viewUnlockFree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUnlockFree == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null views.
            return new DialogFragmentRewardSaveUnlockBinding((RelativeLayout) rootView, cpbAdLoading,
                    ivCancel, ivProFlag, ivSaveUnlockTitle, rvProResources, tvCommendPrice,
                    tvPriceSubtitle, tvSaveUnlockSubtitle, tvSubscription, viewAdLoading,
                    viewContent, viewPurchaseLoading, viewTrialFree, viewUnlockFree);
        }
        // getResourceName turns the int id into a readable name of the form package:type/entry, so
        // in the example above the message ends in id/iv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that guard bind must catch that type rather
        // than a resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
