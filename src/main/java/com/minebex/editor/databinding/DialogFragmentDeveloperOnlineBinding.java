/*
 * Wraps the dialog_fragment_developer_online layout, whose ConstraintLayout root must contain one
 * RecyclerView with id rv_online. Both inflate overloads funnel into bind, which either builds the
 * binding around that single view or throws an exception naming the missing id.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentDeveloperOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOnline;

    private DialogFragmentDeveloperOnlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOnline) {
        this.rootView = rootView;
        this.rvOnline = rvOnline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentDeveloperOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentDeveloperOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Does not attach here, so the returned view is the layout root and not parent; parent
        // still supplies layout params when given.
        View root = inflater.inflate(R.layout.dialog_fragment_developer_online, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentDeveloperOnlineBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the missing view.
        int id;
        // With a single lookup, rv_online is the only id the error path can ever report.
        missingId: {
            id = R.id.rv_online;
            RecyclerView rvOnline = ViewBindings.findChildViewById(rootView, R.id.rv_online);
            if (rvOnline == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type makes this cast throw
            // ClassCastException.
            return new DialogFragmentDeveloperOnlineBinding((ConstraintLayout) rootView, rvOnline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
