/*
 * Binds a LinearLayout-rooted layout with two buttons, two image views, a RecyclerView and a path
 * TextView, which bind looks up in that order after either inflate overload. The IDs come from two
 * R classes: btn_cancel is read from the imported R class, while the layout and the other IDs use
 * the fully qualified one. The first child that cannot be found stops the search, and its resource
 * name goes into a NullPointerException message. No holder is built unless all six children are
 * present.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewFragmentBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ImageView ivAddFolder;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerViewFolderList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvPath;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ViewFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull ImageView ivAddFolder, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerViewFolderList, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivAddFolder = ivAddFolder;
        this.ivBack = ivBack;
        this.recyclerViewFolderList = recyclerViewFolderList;
        this.tvPath = tvPath;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is taken from the fully qualified R class, not the imported one.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFragmentBinding bind(@NonNull View rootView) {
        // Set in exactly one else-free branch whenever a lookup fails, so reaching the throw below
        // always means one view was missing.
        int id;
        // Each lookup searches the views under rootView. A view found with the wrong class throws
        // ClassCastException from its cast instead of the NullPointerException below.
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel == null) {
            id = R.id.btn_cancel;
        } else {
            Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.btn_confirm);
            if (btnConfirm == null) {
                id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.btn_confirm;
            } else {
                ImageView ivAddFolder = (ImageView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_add_folder);
                if (ivAddFolder == null) {
                    id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_add_folder;
                } else {
                    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_back);
                    if (ivBack == null) {
                        id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_back;
                    } else {
                        // The found view must be a RecyclerView, or the cast throws.
                        RecyclerView recyclerViewFolderList = (RecyclerView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.recycler_view_folder_list);
                        if (recyclerViewFolderList == null) {
                            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.recycler_view_folder_list;
                        } else {
                            TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_path);
                            if (tvPath != null) {
                                // Reached only when all six lookups succeeded. rootView must be a
                                // LinearLayout for this cast.
                                return new ViewFragmentBinding((LinearLayout) rootView, btnCancel, btnConfirm, ivAddFolder, ivBack, recyclerViewFolderList, tvPath);
                            }
                            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_path;
                        }
                    }
                }
            }
        }
        // Example: if every view except tv_path is present, the chain reaches the innermost
        // branch, sets id to tv_path, and the message ends in ":id/tv_path".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
