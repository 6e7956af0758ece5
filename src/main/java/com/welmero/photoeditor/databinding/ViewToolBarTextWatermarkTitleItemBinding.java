/*
 * Inflates a layout with a FrameLayout root holding one required TextView and exposes it as a
 * public final field. inflate creates the tree, optionally attaches it to parent, and calls bind.
 * bind finds the text view or throws an exception naming the missing id. The layout is referenced
 * through the fully qualified app R class, while the child id comes from the imported R class.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarTextWatermarkTitleItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    private ViewToolBarTextWatermarkTitleItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolBarTextWatermarkTitleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Supplies no parent, so the root comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolBarTextWatermarkTitleItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The full qualification is needed because the simple name R in this file refers to the
        // imported class, not the app's own R.
        View root = inflater.inflate(
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_tool_bar_text_watermark_title_item,
                parent, false);
        // A true attachToParent with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolBarTextWatermarkTitleItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing child view.
        int id;
        missingId: {
            // id is set before the lookup, so the failure path below names R.id.tv_title.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ViewToolBarTextWatermarkTitleItemBinding((FrameLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
