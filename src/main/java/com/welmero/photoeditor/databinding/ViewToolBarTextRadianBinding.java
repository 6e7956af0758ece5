/*
 * Inflates a layout with a FrameLayout root and binds four required children: an ImageView, a
 * LinearLayout, a SeekBarView and a TextView. The three-argument inflate produces the tree and
 * optionally attaches it. bind then checks the ids in a fixed order. It stops at the first absent
 * one and throws with its resource name, or builds the binding once all four are found. Every
 * field is public and final, so callers reach the views directly and the references never change.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.components.adjust.view.SeekBarView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextRadianBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final LinearLayout llReset;

    /**
     * The child is cast straight to SeekBarView, so the layout must use that class, or a subclass,
     * for this id.
     */
    @NonNull
    public final SeekBarView radianSeekbar;

    @NonNull
    public final TextView tvReset;

    private ViewToolBarTextRadianBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivReset, @NonNull LinearLayout llReset,
            @NonNull SeekBarView radianSeekbar, @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.ivReset = ivReset;
        this.llReset = llReset;
        this.radianSeekbar = radianSeekbar;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextRadianBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextRadianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching sizes the root for that parent. Adding it is
        // left to the check below.
        View root = inflater.inflate(R.layout.view_tool_bar_text_radian, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextRadianBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in the order iv_reset, ll_reset, radian_seekbar, tv_reset. So if both
            // ll_reset and tv_reset are missing, the error names ll_reset.
            id = R.id.iv_reset;
            ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.ll_reset;
            LinearLayout llReset = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llReset == null) {
                break missingId;
            }

            id = R.id.radian_seekbar;
            SeekBarView radianSeekbar = (SeekBarView) ViewBindings.findChildViewById(rootView, id);
            if (radianSeekbar == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // All four lookups succeeded. Casting the root throws ClassCastException when it is
            // not a FrameLayout.
            return new ViewToolBarTextRadianBinding((FrameLayout) rootView, ivReset, llReset,
                    radianSeekbar, tvReset);
        }
        // Converts the id left by the break into a readable package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
