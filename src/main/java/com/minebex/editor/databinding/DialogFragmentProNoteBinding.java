/*
 * Wraps the dialog_fragment_pro_note layout: a LinearLayout root holding one ImageView and three
 * TextViews, all required. The inflate overloads inflate the layout without attaching, optionally
 * add it to a parent, then call bind. bind resolves the four children in a fixed order and either
 * passes them to the private constructor or throws for the first one it cannot find.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentProNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final TextView tvFreeTrial;

    @NonNull
    public final TextView tvFreeTrialContent;

    @NonNull
    public final TextView tvPopupLock;

    /**
     * Reached only from bind after all four lookups have succeeded, so no field is ever null.
     */
    private DialogFragmentProNoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
            @NonNull TextView tvFreeTrial, @NonNull TextView tvFreeTrialContent,
            @NonNull TextView tvPopupLock) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.tvFreeTrial = tvFreeTrial;
        this.tvFreeTrialContent = tvFreeTrialContent;
        this.tvPopupLock = tvPopupLock;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentProNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentProNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the return value, which is
        // the view bind expects to search and cast.
        View root = inflater.inflate(R.layout.dialog_fragment_pro_note, parent, false);
        // parent is only used here when attachToParent is true, and it must be non-null in that
        // case or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentProNoteBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the error can name the missing view.
        int id;
        // The lookup order decides which id is reported: if both iv_cancel and tv_popup_lock are
        // absent, the break happens at iv_cancel and tv_popup_lock is never looked up.
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.tv_free_trial;
            TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, R.id.tv_free_trial);
            if (tvFreeTrial == null) {
                break missingId;
            }

            id = R.id.tv_free_trial_content;
            TextView tvFreeTrialContent = ViewBindings.findChildViewById(rootView, R.id.tv_free_trial_content);
            if (tvFreeTrialContent == null) {
                break missingId;
            }

            id = R.id.tv_popup_lock;
            TextView tvPopupLock = ViewBindings.findChildViewById(rootView, R.id.tv_popup_lock);
            if (tvPopupLock == null) {
                break missingId;
            }

            // The root must be a LinearLayout, matching the getRoot return type; any other type
            // fails this cast with ClassCastException.
            return new DialogFragmentProNoteBinding((LinearLayout) rootView, ivCancel, tvFreeTrial, tvFreeTrialContent, tvPopupLock);
        }
        // Builds the message from the id that was last assigned before the break, which is always
        // the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
