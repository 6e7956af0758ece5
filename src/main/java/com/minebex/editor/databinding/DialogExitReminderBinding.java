/*
 * Wraps the dialog_exit_reminder layout in typed references: a RelativeLayout root plus ten
 * required children (four TextViews, two CardViews, two ImageViews and two LinearLayouts). Both
 * inflate overloads end in bind, and callers that already hold an inflated view can call bind
 * directly. bind looks up every child once, in a fixed order, and hands them to the private
 * constructor, so any binding it returns has all eleven final fields non-null. The object keeps no
 * other state; the views stay owned by the inflated hierarchy.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogExitReminderBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnExit;

    @NonNull
    public final TextView btnLater;

    @NonNull
    public final CardView cvAd;

    @NonNull
    public final CardView cvExitRecommend;

    @NonNull
    public final ImageView ivAdPlaceholder;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout llAdContainer;

    @NonNull
    public final LinearLayout llExitReminderRemoveAdsContainer;

    @NonNull
    public final TextView tvWarningDetails;

    @NonNull
    public final TextView tvWarningDetailsTitle;

    /**
     * Private, so the only way to get an instance is through bind, and only after every lookup has
     * succeeded.
     */
    private DialogExitReminderBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnExit,
            @NonNull TextView btnLater, @NonNull CardView cvAd, @NonNull CardView cvExitRecommend,
            @NonNull ImageView ivAdPlaceholder, @NonNull ImageView ivImage,
            @NonNull LinearLayout llAdContainer, @NonNull LinearLayout llExitReminderRemoveAdsContainer,
            @NonNull TextView tvWarningDetails, @NonNull TextView tvWarningDetailsTitle) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnLater = btnLater;
        this.cvAd = cvAd;
        this.cvExitRecommend = cvExitRecommend;
        this.ivAdPlaceholder = ivAdPlaceholder;
        this.ivImage = ivImage;
        this.llAdContainer = llAdContainer;
        this.llExitReminderRemoveAdsContainer = llExitReminderRemoveAdsContainer;
        this.tvWarningDetails = tvWarningDetails;
        this.tvWarningDetailsTitle = tvWarningDetailsTitle;
    }

    /**
     * Returns the stored root with the narrower RelativeLayout type, so callers need no cast to
     * use it as a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no layout params from a parent
     * until the caller adds it to one.
     */
    @NonNull
    public static DialogExitReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root; with true it
        // would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_exit_reminder, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first absent child, so only one id is ever reported; for example, if btn_exit
     * is found but btn_later is not, id still holds R.id.btn_later when the block is left and the
     * message names btn_later.
     */
    @NonNull
    public static DialogExitReminderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the missing view.
        int id;
        // The labelled block can end in only two ways: the return at its end, or a break that
        // skips straight to the error path below.
        missingId: {
            id = R.id.btn_exit;
            TextView btnExit = ViewBindings.findChildViewById(rootView, R.id.btn_exit);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_later;
            TextView btnLater = ViewBindings.findChildViewById(rootView, R.id.btn_later);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.cv_ad;
            CardView cvAd = ViewBindings.findChildViewById(rootView, R.id.cv_ad);
            if (cvAd == null) {
                break missingId;
            }

            id = R.id.cv_exit_recommend;
            CardView cvExitRecommend = ViewBindings.findChildViewById(rootView, R.id.cv_exit_recommend);
            if (cvExitRecommend == null) {
                break missingId;
            }

            id = R.id.iv_ad_placeholder;
            ImageView ivAdPlaceholder = ViewBindings.findChildViewById(rootView, R.id.iv_ad_placeholder);
            if (ivAdPlaceholder == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_ad_container;
            LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, R.id.ll_ad_container);
            if (llAdContainer == null) {
                break missingId;
            }

            id = R.id.ll_exit_reminder_remove_ads_container;
            LinearLayout llExitReminderRemoveAdsContainer = ViewBindings.findChildViewById(rootView, R.id.ll_exit_reminder_remove_ads_container);
            if (llExitReminderRemoveAdsContainer == null) {
                break missingId;
            }

            id = R.id.tv_warning_details;
            TextView tvWarningDetails = ViewBindings.findChildViewById(rootView, R.id.tv_warning_details);
            if (tvWarningDetails == null) {
                break missingId;
            }

            id = R.id.tv_warning_details_title;
            TextView tvWarningDetailsTitle = ViewBindings.findChildViewById(rootView, R.id.tv_warning_details_title);
            if (tvWarningDetailsTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned views; rootView must really be a
            // RelativeLayout or this cast throws ClassCastException.
            return new DialogExitReminderBinding((RelativeLayout) rootView, btnExit, btnLater, cvAd, cvExitRecommend, ivAdPlaceholder, ivImage, llAdContainer, llExitReminderRemoveAdsContainer, tvWarningDetails, tvWarningDetailsTitle);
        }
        // getResourceName turns the numeric id into the package:type/entry form, such as a name
        // ending in id/btn_later, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
