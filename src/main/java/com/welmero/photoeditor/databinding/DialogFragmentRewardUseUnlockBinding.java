/*
 * Holds typed references to the views of the dialog_fragment_reward_use_unlock layout, whose root
 * must be a LinearLayout. The inflate overloads create that layout unattached, add it to a parent
 * only when asked, and hand the root to bind. bind finds seven required children in a fixed order
 * and builds the instance only if all are present. A missing child makes bind throw with the name
 * of the first absent id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.CircleProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentRewardUseUnlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleProgressBar cpbAdLoading;

    @NonNull
    public final ImageView ivUseUnlockClose;

    /**
     * Held as a plain View, so any view class under R.id.light_view is accepted.
     */
    @NonNull
    public final View lightView;

    @NonNull
    public final RelativeLayout rlRemoveAdsUpgrade;

    @NonNull
    public final RelativeLayout viewAdLoading;

    @NonNull
    public final FrameLayout viewUnlockFreeContainer;

    @NonNull
    public final LinearLayout viewUpdatePremiumContainer;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private DialogFragmentRewardUseUnlockBinding(@NonNull LinearLayout rootView,
            @NonNull CircleProgressBar cpbAdLoading, @NonNull ImageView ivUseUnlockClose,
            @NonNull View lightView, @NonNull RelativeLayout rlRemoveAdsUpgrade,
            @NonNull RelativeLayout viewAdLoading, @NonNull FrameLayout viewUnlockFreeContainer,
            @NonNull LinearLayout viewUpdatePremiumContainer) {
        this.rootView = rootView;
        this.cpbAdLoading = cpbAdLoading;
        this.ivUseUnlockClose = ivUseUnlockClose;
        this.lightView = lightView;
        this.rlRemoveAdsUpgrade = rlRemoveAdsUpgrade;
        this.viewAdLoading = viewAdLoading;
        this.viewUnlockFreeContainer = viewUnlockFreeContainer;
        this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentRewardUseUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is neither attached nor given layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it.
     */
    @NonNull
    public static DialogFragmentRewardUseUnlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_reward_use_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened here, so a failing bind leaves the root added to parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the final cast to succeed.
     */
    @NonNull
    public static DialogFragmentRewardUseUnlockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            // Checks run in field order; for example, if light_view and view_ad_loading are both
            // missing, the first two checks pass, id becomes R.id.light_view and the exception
            // names that id alone.
            id = R.id.cpb_ad_loading;
            CircleProgressBar cpbAdLoading = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (cpbAdLoading == null) {
                break missingId;
            }

            id = R.id.iv_use_unlock_close;
            ImageView ivUseUnlockClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivUseUnlockClose == null) {
                break missingId;
            }

            id = R.id.light_view;
            // No cast here, unlike the other lookups, because the field type is View.
            View lightView = ViewBindings.findChildViewById(rootView, id);
            if (lightView == null) {
                break missingId;
            }

            id = R.id.rl_remove_ads_upgrade;
            RelativeLayout rlRemoveAdsUpgrade = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlRemoveAdsUpgrade == null) {
                break missingId;
            }

            id = R.id.view_ad_loading;
            RelativeLayout viewAdLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewAdLoading == null) {
                break missingId;
            }

            id = R.id.view_unlock_free_container;
            FrameLayout viewUnlockFreeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUnlockFreeContainer == null) {
                break missingId;
            }

            id = R.id.view_update_premium_container;
            LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewUpdatePremiumContainer == null) {
                break missingId;
            }

            return new DialogFragmentRewardUseUnlockBinding((LinearLayout) rootView, cpbAdLoading,
                    ivUseUnlockClose, lightView, rlRemoveAdsUpgrade, viewAdLoading,
                    viewUnlockFreeContainer, viewUpdatePremiumContainer);
        }
        // The int id is turned into its resource name, so the message shows id/light_view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
