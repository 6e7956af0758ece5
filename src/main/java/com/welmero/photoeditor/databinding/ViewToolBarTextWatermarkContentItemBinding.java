/*
 * Inflates a layout with a CardView root and binds five required children: a DownloadProgressBar,
 * two AppCompatImageViews, an AspectRatioImageView and a plain View. inflate produces the tree,
 * adds it to parent on request, and hands it to bind, which checks the ids in a fixed order. The
 * first absent id ends the search and is reported by name in a NullPointerException. Otherwise the
 * private constructor stores all five references. The fields are final, so a binding stays tied to
 * the views it was built from.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.welvelix.common.ui.view.AspectRatioImageView;
import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextWatermarkContentItemBinding implements ViewBinding {
    /**
     * Unlike the FrameLayout and RelativeLayout roots of the other bindings here, this root is a
     * CardView, and getRoot returns it with that type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final DownloadProgressBar cpbWatermarkDownloading;

    @NonNull
    public final AppCompatImageView ivTextWatermarkProFlag;

    @NonNull
    public final AppCompatImageView ivWatermarkContentItemDownload;

    @NonNull
    public final AspectRatioImageView ivWatermarkPreview;

    /**
     * Typed as a plain View, so bind accepts any view class carrying this id and performs no cast.
     */
    @NonNull
    public final View viewSelected;

    /**
     * Private: bind is the only path that creates instances, and it passes only views it found
     * non-null.
     */
    private ViewToolBarTextWatermarkContentItemBinding(@NonNull CardView rootView,
            @NonNull DownloadProgressBar cpbWatermarkDownloading,
            @NonNull AppCompatImageView ivTextWatermarkProFlag,
            @NonNull AppCompatImageView ivWatermarkContentItemDownload,
            @NonNull AspectRatioImageView ivWatermarkPreview, @NonNull View viewSelected) {
        this.rootView = rootView;
        this.cpbWatermarkDownloading = cpbWatermarkDownloading;
        this.ivTextWatermarkProFlag = ivTextWatermarkProFlag;
        this.ivWatermarkContentItemDownload = ivWatermarkContentItemDownload;
        this.ivWatermarkPreview = ivWatermarkPreview;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextWatermarkContentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextWatermarkContentItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root params for that parent.
        // Attachment happens below only when requested.
        View root = inflater.inflate(R.layout.view_tool_bar_text_watermark_content_item, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextWatermarkContentItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The lookup order is cpb_watermark_downloading, iv_text_watermark_pro_flag,
            // iv_watermark_content_item_download, iv_watermark_preview, view_selected. If only the
            // preview is absent, the first three succeed and id ends as R.id.iv_watermark_preview.
            id = R.id.cpb_watermark_downloading;
            DownloadProgressBar cpbWatermarkDownloading = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (cpbWatermarkDownloading == null) {
                break missingId;
            }

            id = R.id.iv_text_watermark_pro_flag;
            AppCompatImageView ivTextWatermarkProFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTextWatermarkProFlag == null) {
                break missingId;
            }

            id = R.id.iv_watermark_content_item_download;
            AppCompatImageView ivWatermarkContentItemDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWatermarkContentItemDownload == null) {
                break missingId;
            }

            id = R.id.iv_watermark_preview;
            // A view with this id but another class makes the cast throw ClassCastException
            // instead of reaching the missing-id message.
            AspectRatioImageView ivWatermarkPreview = (AspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivWatermarkPreview == null) {
                break missingId;
            }

            id = R.id.view_selected;
            View viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a CardView.
            return new ViewToolBarTextWatermarkContentItemBinding((CardView) rootView,
                    cpbWatermarkDownloading, ivTextWatermarkProFlag, ivWatermarkContentItemDownload,
                    ivWatermarkPreview, viewSelected);
        }
        // Resolves the id left by the break into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
