/*
 * Wraps a layout whose FrameLayout root has no child views bound, so the binding carries only the
 * root. inflate creates the tree and adds it to parent when asked. It then passes the tree to
 * bind, which only checks for null and casts.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;

public final class ViewToolBarTextInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewToolBarTextInputBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. With attachToParent true, a null parent
        // makes addView throw.
        View root = inflater.inflate(R.layout.view_tool_bar_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextInputBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast unchanged and be stored, because casting
        // null never throws. The exception message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is any view type other than FrameLayout.
        return new ViewToolBarTextInputBinding((FrameLayout) rootView);
    }
}
