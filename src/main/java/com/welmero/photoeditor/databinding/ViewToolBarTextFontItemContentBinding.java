/*
 * Inflates one layout and binds its six required child views (a DownloadProgressBar, two
 * AppCompatImageViews, an ImageView, a TextView and a plain View) to public final fields under a
 * RelativeLayout root. Both inflate overloads end in bind. bind looks each id up in a fixed order.
 * It either builds the binding through the private constructor or throws as soon as one lookup
 * fails. Every field is final, so a binding always points at the views it was built with.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextFontItemContentBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it as a RelativeLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DownloadProgressBar cpbFontDownloading;

    @NonNull
    public final AppCompatImageView ivFontContentItemDownload;

    @NonNull
    public final ImageView ivFontPreview;

    @NonNull
    public final AppCompatImageView ivProFlag;

    @NonNull
    public final TextView tvFontText;

    /**
     * Held as a plain View, so bind performs no cast here and accepts any view class that carries
     * this id.
     */
    @NonNull
    public final View viewSelected;

    /**
     * Private so that instances come only from bind, which passes a view only after finding it
     * non-null.
     */
    private ViewToolBarTextFontItemContentBinding(@NonNull RelativeLayout rootView,
            @NonNull DownloadProgressBar cpbFontDownloading,
            @NonNull AppCompatImageView ivFontContentItemDownload,
            @NonNull ImageView ivFontPreview, @NonNull AppCompatImageView ivProFlag,
            @NonNull TextView tvFontText, @NonNull View viewSelected) {
        this.rootView = rootView;
        this.cpbFontDownloading = cpbFontDownloading;
        this.ivFontContentItemDownload = ivFontContentItemDownload;
        this.ivFontPreview = ivFontPreview;
        this.ivProFlag = ivProFlag;
        this.tvFontText = tvFontText;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextFontItemContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root stays detached and has none until whoever adds it supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextFontItemContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from the
        // parent's type without attaching it. Attaching is done explicitly below, so the view is
        // added at most once.
        View root = inflater.inflate(R.layout.view_tool_bar_text_font_item_content, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws here even though the root is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextFontItemContentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Setting id before each lookup means a break leaves id naming exactly the view that
            // was not found.
            id = R.id.cpb_font_downloading;
            // findChildViewById searches beneath rootView. A view that has this id but another
            // class makes the cast throw ClassCastException instead of reaching the missing-id
            // path.
            DownloadProgressBar cpbFontDownloading = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (cpbFontDownloading == null) {
                break missingId;
            }

            id = R.id.iv_font_content_item_download;
            AppCompatImageView ivFontContentItemDownload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFontContentItemDownload == null) {
                break missingId;
            }

            id = R.id.iv_font_preview;
            ImageView ivFontPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFontPreview == null) {
                break missingId;
            }

            id = R.id.iv_pro_flag;
            AppCompatImageView ivProFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProFlag == null) {
                break missingId;
            }

            id = R.id.tv_font_text;
            TextView tvFontText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFontText == null) {
                break missingId;
            }

            id = R.id.view_selected;
            View viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root cast throws ClassCastException
            // if the layout's top view is not a RelativeLayout.
            return new ViewToolBarTextFontItemContentBinding((RelativeLayout) rootView,
                    cpbFontDownloading, ivFontContentItemDownload, ivFontPreview, ivProFlag,
                    tvFontText, viewSelected);
        }
        // getResourceName turns the int into the form package:id/entry. If only the preview image
        // is absent, the first two lookups pass and the message ends in
        // <package>:id/iv_font_preview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
