/*
 * Wraps the recycled-photo preview layout in typed view references. inflate builds the view tree
 * from R.layout.activity_recycled_photo_preview and passes its root to bind. bind looks up four
 * required children by id and stores them, with the FrameLayout root, in final fields of a new
 * object. Callers can also call bind directly on a view inflated elsewhere. If a required child is
 * absent, bind throws rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ActivityRecycledPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView tvSize;

    private ActivityRecycledPhotoPreviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivBack, @NonNull PhotoView photoView,
            @NonNull RelativeLayout titleBar, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.photoView = photoView;
        this.titleBar = titleBar;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecycledPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root keeps no parent layout parameters and is
        // not attached anywhere; the caller attaches it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecycledPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, while a non-null parent still supplies layout parameters. Attaching is done
        // by hand afterwards, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_recycled_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecycledPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every missing child to one error path. id is set just before
        // each lookup, so on a break it names the first missing child, checked in field order:
        // back icon, photo view, title bar, size text.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, R.id.photo_view);
            if (photoView == null) {
                break missingId;
            }

            // This id, and the name later reported for it, come from a separate R class rather
            // than the app's own R imported above.
            id = com.ironsource.sdk.mediation.R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
            if (tvSize == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the layout's root to
            // be a FrameLayout, otherwise a ClassCastException is thrown here.
            return new ActivityRecycledPhotoPreviewBinding((FrameLayout) rootView, ivBack, photoView,
                    titleBar, tvSize);
        }
        // getResourceName turns the numeric id into its package:type/name form so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
