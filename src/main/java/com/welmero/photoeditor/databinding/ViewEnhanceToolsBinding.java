/*
 * Binds view_enhance_tools, a RelativeLayout root holding an icon, a name label and a border View.
 * The inflate overloads create the tree, and bind checks the three ids in order. It builds the
 * binding only after all succeed and otherwise throws with the name of the first absent view.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewEnhanceToolsBinding implements ViewBinding {
    @NonNull
    public final ImageView ivToolsIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvToolsName;
    @NonNull
    public final View viewSelectedBorder;

    private ViewEnhanceToolsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivToolsIcon, @NonNull TextView tvToolsName, @NonNull View viewSelectedBorder) {
        this.rootView = rootView;
        this.ivToolsIcon = ivToolsIcon;
        this.tvToolsName = tvToolsName;
        this.viewSelectedBorder = viewSelectedBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewEnhanceToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEnhanceToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_enhance_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEnhanceToolsBinding bind(@NonNull View rootView) {
        // Example: if iv_tools_icon and tv_tools_name are found but view_selected_border is not,
        // control leaves the nested checks with id equal to view_selected_border, and the
        // exception names it.
        int id = R.id.iv_tools_icon;
        ImageView ivToolsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivToolsIcon != null) {
            id = R.id.tv_tools_name;
            TextView tvToolsName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolsName != null) {
                id = R.id.view_selected_border;
                View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
                if (viewSelectedBorder != null) {
                    // The root cast happens only after all lookups pass. A layout with a different
                    // root type therefore fails with a ClassCastException rather than a
                    // missing-view message.
                    return new ViewEnhanceToolsBinding((RelativeLayout) rootView, ivToolsIcon, tvToolsName, viewSelectedBorder);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
