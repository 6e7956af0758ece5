/*
 * Binds the dialog_fragment_share layout, a ConstraintLayout root with three required image views
 * and one required plain View. The inflate overloads inflate the layout unattached, optionally add
 * it to a parent and call bind. bind resolves the four ids in a fixed order and builds the
 * instance only if each is found; otherwise it throws with the first missing id's name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDialogFragmentShareOne;

    @NonNull
    public final AppCompatImageView ivDialogFragmentShareThree;

    @NonNull
    public final AppCompatImageView ivDialogFragmentShareTwo;

    /**
     * Typed as plain View, so whatever view class carries R.id.view_dialog_fragment_share is
     * accepted.
     */
    @NonNull
    public final View viewDialogFragmentShare;

    /**
     * Three parameters share the type AppCompatImageView, so swapping arguments in bind would
     * still compile yet bind the wrong views; the order one, three, two must match there.
     */
    private DialogFragmentShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivDialogFragmentShareOne,
            @NonNull AppCompatImageView ivDialogFragmentShareThree,
            @NonNull AppCompatImageView ivDialogFragmentShareTwo,
            @NonNull View viewDialogFragmentShare) {
        this.rootView = rootView;
        this.ivDialogFragmentShareOne = ivDialogFragmentShareOne;
        this.ivDialogFragmentShareThree = ivDialogFragmentShareThree;
        this.ivDialogFragmentShareTwo = ivDialogFragmentShareTwo;
        this.viewDialogFragmentShare = viewDialogFragmentShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false give an unattached root with no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout for the final cast to succeed.
     */
    @NonNull
    public static DialogFragmentShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            id = R.id.iv_dialog_fragment_share_one;
            AppCompatImageView ivDialogFragmentShareOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDialogFragmentShareOne == null) {
                break missingId;
            }

            // The three image ids are checked in the order one, three, two; for example, if two
            // and three are both absent, the exception names iv_dialog_fragment_share_three
            // because it is checked first.
            id = R.id.iv_dialog_fragment_share_three;
            AppCompatImageView ivDialogFragmentShareThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDialogFragmentShareThree == null) {
                break missingId;
            }

            id = R.id.iv_dialog_fragment_share_two;
            AppCompatImageView ivDialogFragmentShareTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDialogFragmentShareTwo == null) {
                break missingId;
            }

            id = R.id.view_dialog_fragment_share;
            // No cast is needed because the field type is View.
            View viewDialogFragmentShare = ViewBindings.findChildViewById(rootView, id);
            if (viewDialogFragmentShare == null) {
                break missingId;
            }

            return new DialogFragmentShareBinding((ConstraintLayout) rootView,
                    ivDialogFragmentShareOne, ivDialogFragmentShareThree, ivDialogFragmentShareTwo,
                    viewDialogFragmentShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
