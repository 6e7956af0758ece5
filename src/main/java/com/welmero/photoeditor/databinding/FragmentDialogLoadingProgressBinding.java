/*
 * Holds a plain view binding for a loading dialog layout with a progress bar and a message text.
 * inflate builds the view tree and hands it to bind, which looks up both children by id and throws
 * with the resource name of the first id it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.sdk.mediation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentDialogLoadingProgressBinding implements ViewBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    private final RelativeLayout rootView;

    private FragmentDialogLoadingProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static FragmentDialogLoadingProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogLoadingProgressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached and then added by hand, so parent still supplies
        // layout params. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater
                .inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.fragment_dialog_loading_progress,
                        parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogLoadingProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works as a forward jump: each lookup that succeeds nests one level
        // deeper, and any null falls through to the break with id still holding the lookup that
        // failed.
        missingId:
        {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = com.elvalia.croppylib.R.id.tv_message;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    // The root is cast to RelativeLayout, so binding a view of any other type
                    // throws ClassCastException.
                    return new FragmentDialogLoadingProgressBinding((RelativeLayout) rootView,
                            progressBar, tvMessage);
                }
            }
            break missingId;
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
