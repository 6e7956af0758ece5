/*
 * Binds the image-search item layout, a ConstraintLayout root with a FrameLayout and two
 * ImageViews, to typed references. inflate builds the tree and optionally adds it to a parent
 * before passing the root to bind. bind looks the three children up by id in turn and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * id that was not found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemImageSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCamera;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivProFlag;

    private ItemImageSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCamera, @NonNull ImageView ivIcon, @NonNull ImageView ivProFlag) {
        this.rootView = rootView;
        this.flCamera = flCamera;
        this.ivIcon = ivIcon;
        this.ivProFlag = ivProFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. Attaching is left to the check below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageSearchBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this labeled block with id still set to the failed id,
        // skipping the constructor.
        missingId: {
            id = R.id.fl_camera;
            FrameLayout flCamera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCamera == null) {
                break missingId;
            }

            // This id comes from the library R class named in full, while fl_camera and
            // iv_pro_flag come from the imported app R class.
            id = com.elvalia.croppylib.R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_pro_flag;
            ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProFlag == null) {
                break missingId;
            }

            return new ItemImageSearchBinding((ConstraintLayout) rootView, flCamera, ivIcon,
                    ivProFlag);
        }
        // Resolves the id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
