/*
 * Inflates a layout with a FrameLayout root holding one required TextView and exposes it as a
 * public final field. Both inflate overloads end in bind. bind looks the text view up by id and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTitleTabItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTabName;

    private ViewToolBarTitleTabItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTabName) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTitleTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent, so the returned root is unattached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTitleTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params. Attaching is done explicitly below, so it
        // happens at most once and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_tool_bar_title_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTitleTabItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing child view.
        int id;
        missingId: {
            id = R.id.tv_tab_name;
            // A view with this id that is not a TextView throws ClassCastException rather than
            // reaching the missing-id path.
            TextView tvTabName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            return new ViewToolBarTitleTabItemBinding((FrameLayout) rootView, tvTabName);
        }
        // Reached only through the break, with id still equal to R.id.tv_tab_name, so the message
        // ends in <package>:id/tv_tab_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
