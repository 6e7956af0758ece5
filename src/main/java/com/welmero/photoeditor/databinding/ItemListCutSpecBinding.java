/*
 * Binds the cut-spec list item layout, a ConstraintLayout root holding two AppCompatImageViews and
 * a CardView, to typed references. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, then calls bind. bind finds the three children by id in field order and
 * builds the binding only when all exist. The first id not found ends it with a
 * NullPointerException carrying that id's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemListCutSpecBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivActivityImageEditorGrid;

    /**
     * Declared as CardView despite the iv prefix, because bind casts the lookup at that id to
     * CardView; the layout must declare a CardView or subclass there.
     */
    @NonNull
    public final CardView ivActivityImageEditorGridButton;

    @NonNull
    public final AppCompatImageView ivActivityImageEditorGridButtonImage;

    private ItemListCutSpecBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivActivityImageEditorGrid,
            @NonNull CardView ivActivityImageEditorGridButton,
            @NonNull AppCompatImageView ivActivityImageEditorGridButtonImage) {
        this.rootView = rootView;
        this.ivActivityImageEditorGrid = ivActivityImageEditorGrid;
        this.ivActivityImageEditorGridButton = ivActivityImageEditorGridButton;
        this.ivActivityImageEditorGridButtonImage = ivActivityImageEditorGridButtonImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListCutSpecBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListCutSpecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attaching under the control of attachToParent; the parent still
        // supplies layout params when non-null.
        View root = inflater.inflate(R.layout.item_list_cut_spec, parent, false);
        // Throws if attachToParent is true and parent is null, since the call is made on parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListCutSpecBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the code after this block with id left at the missing
        // view's id. For example, a layout lacking only iv_activity_image_editor_grid_button_image
        // passes two checks and reports that id.
        missingId: {
            id = R.id.iv_activity_image_editor_grid;
            AppCompatImageView ivActivityImageEditorGrid = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivActivityImageEditorGrid == null) {
                break missingId;
            }

            id = R.id.iv_activity_image_editor_grid_button;
            CardView ivActivityImageEditorGridButton = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (ivActivityImageEditorGridButton == null) {
                break missingId;
            }

            id = R.id.iv_activity_image_editor_grid_button_image;
            AppCompatImageView ivActivityImageEditorGridButtonImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivActivityImageEditorGridButtonImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the layout root is not a
            // ConstraintLayout.
            return new ItemListCutSpecBinding((ConstraintLayout) rootView, ivActivityImageEditorGrid,
                    ivActivityImageEditorGridButton, ivActivityImageEditorGridButtonImage);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
