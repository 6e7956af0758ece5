/*
 * Binds a RelativeLayout-rooted screen with twenty-two required children, reached through public
 * final fields. The children are image views, text views, a progress bar, a nested scroll view and
 * two nested RelativeLayouts. bind looks them up one at a time, in the order the constructor takes
 * them, each inside the else branch of the previous check. On the first miss it records that ID
 * and falls through to a single throw, so a holder exists only when every child was found. Two
 * IDs, iv_icon and tv_title, are read from a different R class than the layout and the other IDs.
 * Both inflate overloads hand the new root to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewFragmentProRetainBinding implements ViewBinding {
    /**
     * Found by R.id.btn_container below the root and cast to RelativeLayout. It is a child
     * container, a different view from rootView.
     */
    @NonNull
    public final RelativeLayout btnContainer;
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as AppCompatImageView rather than ImageView, so the view under iv_icon must be that
     * class or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivProRetainFestivalImage;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ProgressBar progress;
    /**
     * Private and reachable only through getRoot. It is the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A second nested RelativeLayout, found by R.id.time_container. Like btnContainer, it is
     * distinct from the root.
     */
    @NonNull
    public final RelativeLayout timeContainer;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvFestivalTitle;
    /**
     * tvHours, tvMin and tvSeconds are three separate TextViews found by tv_hours, tv_min and
     * tv_seconds. Nothing in this holder links their contents.
     */
    @NonNull
    public final TextView tvHours;
    @NonNull
    public final TextView tvMin;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrivacyPolicy;
    /**
     * Typed as AppCompatTextView, so the view under tv_pro_promotion_subscribe must be of that
     * class for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView tvProPromotionSubscribe;
    @NonNull
    public final TextView tvRetainTip;
    @NonNull
    public final TextView tvRevertTip;
    @NonNull
    public final TextView tvSeconds;
    /**
     * Its ID, tv_title, is read from the same other R class as iv_icon, not from the class that
     * supplies the layout.
     */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopTip;
    @NonNull
    public final TextView tvTopTitle;

    /**
     * Private. It takes the root first and then the twenty-two children in the exact order bind
     * finds them, so reordering these parameters means updating the argument list in bind to
     * match. Every argument is already non-null when bind calls it.
     */
    private ViewFragmentProRetainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnContainer, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivNext, @NonNull ImageView ivProRetainFestivalImage, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progress, @NonNull RelativeLayout timeContainer, @NonNull TextView tvCoupon, @NonNull TextView tvDiscount, @NonNull TextView tvFestivalTitle, @NonNull TextView tvHours, @NonNull TextView tvMin, @NonNull TextView tvPrice, @NonNull TextView tvPrivacyPolicy, @NonNull AppCompatTextView tvProPromotionSubscribe, @NonNull TextView tvRetainTip, @NonNull TextView tvRevertTip, @NonNull TextView tvSeconds, @NonNull TextView tvTitle, @NonNull TextView tvTopTip, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.ivNext = ivNext;
        this.ivProRetainFestivalImage = ivProRetainFestivalImage;
        this.nestedScrollView = nestedScrollView;
        this.progress = progress;
        this.timeContainer = timeContainer;
        this.tvCoupon = tvCoupon;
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
        this.tvTitle = tvTitle;
        this.tvTopTip = tvTopTip;
        this.tvTopTitle = tvTopTitle;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFragmentProRetainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentProRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply layout params. The
        // separate addView below attaches the root only when asked, and bind receives the same
        // root either way.
        View root = inflater.inflate(R.layout.view_fragment_pro_retain, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentProRetainBinding bind(@NonNull View rootView) {
        // Every failing lookup assigns id in its own branch, and success returns from the
        // innermost branch. Reaching the throw at the end therefore always means exactly one named
        // view was the first one missing.
        int id;
        // Each lookup searches the views under rootView. A view that is found but has the wrong
        // class throws ClassCastException from its cast, not the NullPointerException used for
        // missing views.
        RelativeLayout btnContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_container);
        if (btnContainer == null) {
            id = R.id.btn_container;
        } else {
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                id = R.id.iv_back;
            } else {
                // iv_icon is resolved through the other R class, and the found view must be an
                // AppCompatImageView.
                AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, com.elvalia.croppylib.R.id.iv_icon);
                if (ivIcon == null) {
                    id = com.elvalia.croppylib.R.id.iv_icon;
                } else {
                    ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next);
                    if (ivNext == null) {
                        id = R.id.iv_next;
                    } else {
                        ImageView ivProRetainFestivalImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pro_retain_festival_image);
                        if (ivProRetainFestivalImage == null) {
                            id = R.id.iv_pro_retain_festival_image;
                        } else {
                            // This ID is spelled nestedScrollView, unlike the snake_case IDs
                            // around it, and the view must be a NestedScrollView.
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
                            if (nestedScrollView == null) {
                                id = R.id.nestedScrollView;
                            } else {
                                // The view under R.id.progress must be a ProgressBar, or the cast
                                // throws.
                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
                                if (progress == null) {
                                    id = R.id.progress;
                                } else {
                                    RelativeLayout timeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.time_container);
                                    if (timeContainer == null) {
                                        id = R.id.time_container;
                                    } else {
                                        TextView tvCoupon = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCoupon);
                                        if (tvCoupon == null) {
                                            id = R.id.tvCoupon;
                                        } else {
                                            TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDiscount);
                                            if (tvDiscount == null) {
                                                id = R.id.tvDiscount;
                                            } else {
                                                TextView tvFestivalTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFestivalTitle);
                                                if (tvFestivalTitle == null) {
                                                    id = R.id.tvFestivalTitle;
                                                } else {
                                                    TextView tvHours = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_hours);
                                                    if (tvHours == null) {
                                                        id = R.id.tv_hours;
                                                    } else {
                                                        TextView tvMin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_min);
                                                        if (tvMin == null) {
                                                            id = R.id.tv_min;
                                                        } else {
                                                            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                                                            if (tvPrice == null) {
                                                                id = R.id.tv_price;
                                                            } else {
                                                                TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy_policy);
                                                                if (tvPrivacyPolicy == null) {
                                                                    id = R.id.tv_privacy_policy;
                                                                } else {
                                                                    // This view is cast to AppCompatTextView, a narrower
                                                                    // type than the other text fields use.
                                                                    AppCompatTextView tvProPromotionSubscribe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pro_promotion_subscribe);
                                                                    if (tvProPromotionSubscribe == null) {
                                                                        id = R.id.tv_pro_promotion_subscribe;
                                                                    } else {
                                                                        TextView tvRetainTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_retain_tip);
                                                                        if (tvRetainTip == null) {
                                                                            id = R.id.tv_retain_tip;
                                                                        } else {
                                                                            TextView tvRevertTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_revert_tip);
                                                                            if (tvRevertTip == null) {
                                                                                id = R.id.tv_revert_tip;
                                                                            } else {
                                                                                TextView tvSeconds = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_seconds);
                                                                                if (tvSeconds == null) {
                                                                                    id = R.id.tv_seconds;
                                                                                } else {
                                                                                    // tv_title comes from the other R class, as iv_icon
                                                                                    // does, so changing either ID means looking in that
                                                                                    // class.
                                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.elvalia.croppylib.R.id.tv_title);
                                                                                    if (tvTitle == null) {
                                                                                        id = com.elvalia.croppylib.R.id.tv_title;
                                                                                    } else {
                                                                                        TextView tvTopTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_top_tip);
                                                                                        if (tvTopTip == null) {
                                                                                            id = R.id.tv_top_tip;
                                                                                        } else {
                                                                                            TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_top_title);
                                                                                            if (tvTopTitle == null) {
                                                                                                id = R.id.tv_top_title;
                                                                                            } else {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded. rootView must be a RelativeLayout, or
                                                                                                // this cast throws ClassCastException after every
                                                                                                // child was found.
                                                                                                return new ViewFragmentProRetainBinding((RelativeLayout) rootView, btnContainer, ivBack, ivIcon, ivNext, ivProRetainFestivalImage, nestedScrollView, progress, timeContainer, tvCoupon, tvDiscount, tvFestivalTitle, tvHours, tvMin, tvPrice, tvPrivacyPolicy, tvProPromotionSubscribe, tvRetainTip, tvRevertTip, tvSeconds, tvTitle, tvTopTip, tvTopTitle);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to tv_price exists but tv_privacy_policy does not, id becomes
        // tv_privacy_policy. The lookups for tv_pro_promotion_subscribe through tv_top_title never
        // run, so only that first missing ID appears, as "<package>:id/tv_privacy_policy", after
        // the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
