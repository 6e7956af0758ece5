/*
 * Wraps the activity_feature_test layout: a LinearLayout root holding a Button under
 * btn_choose_file and an ImageView under iv_image_preview. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up both children in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityFeatureTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnChooseFile;

    @NonNull
    public final ImageView ivImagePreview;

    private ActivityFeatureTestBinding(@NonNull LinearLayout linearLayout, @NonNull Button button,
            @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.btnChooseFile = button;
        this.ivImagePreview = imageView;
    }

    @NonNull
    public static ActivityFeatureTestBinding bind(@NonNull View view) {
        int i = R.id.btn_choose_file;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.iv_image_preview;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root is cast only after both lookups succeed, so a root that is not a
                // LinearLayout surfaces as ClassCastException, not as the missing-view exception.
                return new ActivityFeatureTestBinding((LinearLayout) view, button, imageView);
            }
        }
        // i holds the id that failed: if btn_choose_file is found but iv_image_preview is not, the
        // message ends with the resource name of iv_image_preview.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityFeatureTestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // t2.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFeatureTestBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_feature_test, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
