/*
 * Gives typed access to the frame-content layout, a FrameLayout root holding one RecyclerView:
 * inflate loads the layout and bind looks up rv_frame_content, throwing NullPointerException with
 * that id's resource name if it is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentFrameContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvFrameContent;

    private FragmentFrameContentBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvFrameContent) {
        this.rootView = rootView;
        this.rvFrameContent = rvFrameContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrameContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrameContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind receives the layout's own root rather than the
        // parent; the view is added by hand, and passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_frame_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrameContentBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id still in 'id'.
        int id;
        missingId: {
            id = R.id.rv_frame_content;
            RecyclerView rvFrameContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFrameContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FragmentFrameContentBinding((FrameLayout) rootView, rvFrameContent);
        }
        // getResourceName expands the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
