/*
 * Binds view_double_expose_category, a RelativeLayout root with a text label and a selection-point
 * ImageView. The ids come from two R classes: the imported croppylib R supplies tv_name, and the
 * app's R, written out in full, supplies the layout and view_selected_point. bind looks both up in
 * order and throws, naming the first one not found.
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

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewMelsaLioCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView viewSelectedPoint;

    private ViewMelsaLioCategoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName, @NonNull ImageView viewSelectedPoint) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.viewSelectedPoint = viewSelectedPoint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewMelsaLioCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMelsaLioCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is fully qualified with the app package because the short name R in this
        // class refers to the croppylib class.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_double_expose_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMelsaLioCategoryBinding bind(@NonNull View rootView) {
        // Resolves against the imported croppylib R, so the label in this layout must carry that
        // id's integer value.
        int id = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            // Switches to the app's R for the second view, so the two lookups draw their ids from
            // different classes.
            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_selected_point;
            ImageView viewSelectedPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedPoint != null) {
                return new ViewMelsaLioCategoryBinding((RelativeLayout) rootView, tvName, viewSelectedPoint);
            }
        }
        // id still holds whichever lookup failed, tv_name or view_selected_point, when this line
        // is reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
