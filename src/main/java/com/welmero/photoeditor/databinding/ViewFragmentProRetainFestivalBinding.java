/*
 * Wraps the view_fragment_pro_retain_festival layout in a ViewBinding that gives typed access to
 * its views. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child by ID in a fixed order and hands them all, with the root, to the private
 * constructor. If any child is absent, bind stops at the first missing one and throws, so a caller
 * never receives a partly filled binding. Callers reach the root through getRoot and the children
 * through the public final fields, which are set once at construction.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Holds typed references to the root RelativeLayout and twenty named child views. The constructor
 * is private, so inflate or bind is the only way to get an instance.
 */
public final class ViewFragmentProRetainFestivalBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
     * than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivProRetainFestivalImage;

    @NonNull
    public final LinearLayout llPriceContainer;

    /**
     * Declared as LinearLayoutCompat, and bind casts the found view to that type, so the layout
     * must use that class or a subclass for this ID.
     */
    @NonNull
    public final LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout rlBtnAndCountDownContainer;

    /**
     * Declared as LinearLayout despite its prefix, and bind casts to that type, so the view at
     * rlCenterContentContainer must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout rlCenterContentContainer;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvFestivalTitle;

    /**
     * tvHours, tvMin and tvSeconds are typed as AppCompatTextView, unlike the plain TextView
     * fields, so the layout must supply that class for these three IDs.
     */
    @NonNull
    public final AppCompatTextView tvHours;

    @NonNull
    public final AppCompatTextView tvMin;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;

    @NonNull
    public final AppCompatTextView tvProPromotionSubscribe;

    @NonNull
    public final AppCompatTextView tvRetainTip;

    @NonNull
    public final TextView tvRevertTip;

    @NonNull
    public final AppCompatTextView tvSeconds;

    private ViewFragmentProRetainFestivalBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnContainer, @NonNull ImageView ivBack,
            @NonNull ImageView ivNext, @NonNull ImageView ivProRetainFestivalImage,
            @NonNull LinearLayout llPriceContainer,
            @NonNull LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer,
            @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progress,
            @NonNull RelativeLayout rlBtnAndCountDownContainer,
            @NonNull LinearLayout rlCenterContentContainer, @NonNull TextView tvDiscount,
            @NonNull TextView tvFestivalTitle, @NonNull AppCompatTextView tvHours,
            @NonNull AppCompatTextView tvMin, @NonNull TextView tvPrice,
            @NonNull AppCompatTextView tvPrivacyPolicy,
            @NonNull AppCompatTextView tvProPromotionSubscribe,
            @NonNull AppCompatTextView tvRetainTip, @NonNull TextView tvRevertTip,
            @NonNull AppCompatTextView tvSeconds) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.ivBack = ivBack;
        this.ivNext = ivNext;
        this.ivProRetainFestivalImage = ivProRetainFestivalImage;
        this.llPriceContainer = llPriceContainer;
        this.llProLicenseUpgradeCountDownNormalContainer = llProLicenseUpgradeCountDownNormalContainer;
        this.nestedScrollView = nestedScrollView;
        this.progress = progress;
        this.rlBtnAndCountDownContainer = rlBtnAndCountDownContainer;
        this.rlCenterContentContainer = rlCenterContentContainer;
        this.tvDiscount = tvDiscount;
        this.tvFestivalTitle = tvFestivalTitle;
        this.tvHours = tvHours;
        this.tvMin = tvMin;
        this.tvPrice = tvPrice;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvProPromotionSubscribe = tvProPromotionSubscribe;
        this.tvRetainTip = tvRetainTip;
        this.tvRevertTip = tvRevertTip;
        this.tvSeconds = tvSeconds;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to resolve
     * against, and the caller must attach the returned root itself.
     */
    @NonNull
    public static ViewFragmentProRetainFestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentProRetainFestivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater returns the parent, not the inflated
        // view, when it attaches. Passing the parent still lets the root's layout params be built
        // for it, and bind needs the inflated root itself.
        View root = inflater.inflate(R.layout.view_fragment_pro_retain_festival, parent, false);
        if (attachToParent) {
            // Attaches only after inflation, so the root that bind receives is the new view rather
            // than the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a view that was inflated elsewhere, as long as it is a RelativeLayout holding
     * every required ID. Otherwise it throws a NullPointerException for a missing ID or a
     * ClassCastException for a wrong type.
     */
    @NonNull
    public static ViewFragmentProRetainFestivalBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first, so the first missing view can be reported by name.
        int id;
        // Any break from this labeled block skips the return and falls through to the throw, with
        // id still holding the ID that failed. For example, if iv_back is found but iv_next is
        // not, the message names iv_next and none of the later views are looked up.
        missingId: {
            id = R.id.btn_container;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when nothing carries the ID. The cast throws ClassCastException if a view with this
            // ID has a different type.
            RelativeLayout btnContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_pro_retain_festival_image;
            ImageView ivProRetainFestivalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProRetainFestivalImage == null) {
                break missingId;
            }

            id = R.id.llPriceContainer;
            LinearLayout llPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPriceContainer == null) {
                break missingId;
            }

            id = R.id.ll_pro_license_upgrade_count_down_normal_container;
            LinearLayoutCompat llProLicenseUpgradeCountDownNormalContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llProLicenseUpgradeCountDownNormalContainer == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rlBtnAndCountDownContainer;
            RelativeLayout rlBtnAndCountDownContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBtnAndCountDownContainer == null) {
                break missingId;
            }

            id = R.id.rlCenterContentContainer;
            LinearLayout rlCenterContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCenterContentContainer == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvFestivalTitle;
            TextView tvFestivalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFestivalTitle == null) {
                break missingId;
            }

            id = R.id.tv_hours;
            AppCompatTextView tvHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHours == null) {
                break missingId;
            }

            id = R.id.tv_min;
            AppCompatTextView tvMin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_pro_promotion_subscribe;
            AppCompatTextView tvProPromotionSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProPromotionSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_retain_tip;
            AppCompatTextView tvRetainTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRetainTip == null) {
                break missingId;
            }

            id = R.id.tv_revert_tip;
            TextView tvRevertTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRevertTip == null) {
                break missingId;
            }

            id = R.id.tv_seconds;
            AppCompatTextView tvSeconds = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSeconds == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all twenty children are found. A root
            // of any other type throws ClassCastException here.
            return new ViewFragmentProRetainFestivalBinding((RelativeLayout) rootView,
                    btnContainer, ivBack, ivNext, ivProRetainFestivalImage, llPriceContainer,
                    llProLicenseUpgradeCountDownNormalContainer, nestedScrollView, progress,
                    rlBtnAndCountDownContainer, rlCenterContentContainer, tvDiscount,
                    tvFestivalTitle, tvHours, tvMin, tvPrice, tvPrivacyPolicy,
                    tvProPromotionSubscribe, tvRetainTip, tvRevertTip, tvSeconds);
        }
        // Converts the numeric ID into its package:type/entry resource name, so the error message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException whose message contains that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
