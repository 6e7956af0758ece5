/*
 * Inflates or binds a camera item layout whose ConstraintLayout root holds one required
 * FrameLayout, exposed as flCamera. Both inflate overloads end in bind. bind either builds the
 * object with that frame or throws an exception naming fl_camera, which is the only possible
 * missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flCamera;

    private ItemCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCamera) {
        this.rootView = rootView;
        this.flCamera = flCamera;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself. The parent only shapes layout params, and attaching
        // is done by the addView call below.
        View root = inflater.inflate(R.layout.item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fl_camera;
            // If fl_camera is absent, control breaks out of the block and the exception message
            // names that id.
            FrameLayout flCamera = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flCamera == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree with another root type throws
            // ClassCastException even when flCamera exists.
            return new ItemCameraBinding((ConstraintLayout) rootView, flCamera);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
