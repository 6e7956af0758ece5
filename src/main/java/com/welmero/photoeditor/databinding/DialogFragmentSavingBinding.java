/*
 * Binds the dialog_fragment_saving layout, a LinearLayout root with one required ImageView under
 * R.id.iv_load. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, then call bind. bind throws naming iv_load if that view is absent, and otherwise wraps
 * the root and the image.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentSavingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLoad;

    private DialogFragmentSavingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoad) {
        this.rootView = rootView;
        this.ivLoad = ivLoad;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSavingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, as parent.addView is called directly.
     */
    @NonNull
    public static DialogFragmentSavingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_saving, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, and the view under R.id.iv_load must be an ImageView, or a
     * cast throws.
     */
    @NonNull
    public static DialogFragmentSavingBinding bind(@NonNull View rootView) {
        // The required child is looked up; on a miss, id holds the one not found.
        int id;
        missingId: {
            id = R.id.iv_load;
            ImageView ivLoad = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLoad == null) {
                break missingId;
            }

            return new DialogFragmentSavingBinding((LinearLayout) rootView, ivLoad);
        }
        // id still holds R.id.iv_load here, the only lookup, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
