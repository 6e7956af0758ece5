/*
 * Inflates or binds a banner page layout under a RelativeLayout root and exposes six child views
 * as typed fields: two FrameLayout containers, an image, and title, content and flag text views.
 * Both inflate overloads go through bind. bind looks each view up in a fixed order and builds the
 * object only when all six are found; otherwise it throws with the first missing view's resource
 * name. The fields are set once in the constructor and never change.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemBannerViewPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adsLayoutBannerCardContainer;

    @NonNull
    public final TextView bannerContent;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final TextView bannerTitle;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView tvFlag;

    private ItemBannerViewPagerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout adsLayoutBannerCardContainer, @NonNull TextView bannerContent,
            @NonNull ImageView bannerImage, @NonNull TextView bannerTitle,
            @NonNull FrameLayout contentContainer, @NonNull TextView tvFlag) {
        this.rootView = rootView;
        this.adsLayoutBannerCardContainer = adsLayoutBannerCardContainer;
        this.bannerContent = bannerContent;
        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
        this.contentContainer = contentContainer;
        this.tvFlag = tvFlag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerViewPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so it is attached only by the explicit
        // addView below. A null parent there with attachToParent true fails.
        View root = inflater.inflate(R.layout.item_banner_view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerViewPagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The six lookups run in this order: ads container, content, image, title, content
            // container, flag. If both banner_image and tv_flag are missing, only banner_image is
            // reported.
            id = R.id.ads_layout_banner_card_container;
            FrameLayout adsLayoutBannerCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adsLayoutBannerCardContainer == null) {
                break missingId;
            }

            id = R.id.banner_content;
            TextView bannerContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerContent == null) {
                break missingId;
            }

            id = R.id.banner_image;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_title;
            TextView bannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.content_container;
            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // tv_flag is checked last, so the error names it only when every earlier view was
            // found.
            id = R.id.tv_flag;
            TextView tvFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ItemBannerViewPagerBinding((RelativeLayout) rootView, adsLayoutBannerCardContainer,
                    bannerContent, bannerImage, bannerTitle, contentContainer, tvFlag);
        }
        // The numeric id is turned back into its resource name, so the message ends in the view's
        // id name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
