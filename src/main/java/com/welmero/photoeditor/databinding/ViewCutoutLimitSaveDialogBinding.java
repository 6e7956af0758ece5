/*
 * Binds the cutout save limit dialog layout to its seven required views: close and top images,
 * normal and pro button rows, and free, pro and save info texts. bind looks the views up one by
 * one and throws with the name of the first one not found. The inflate overloads inflate the
 * layout from the fully qualified R class, optionally attach it, and bind it. The close button ID
 * is the only one read through the imported R class; every other ID and the layout use the fully
 * qualified one.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ironsource.sdk.mediation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewCutoutLimitSaveDialogBinding implements ViewBinding {
    /**
     * Root of the dialog layout, typed as ConstraintLayout for getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llNormalBtn;

    @NonNull
    public final LinearLayout llProBtn;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvPro;

    @NonNull
    public final TextView tvSaveInfo;

    private ViewCutoutLimitSaveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull LinearLayout llNormalBtn, @NonNull LinearLayout llProBtn, @NonNull TextView tvFree, @NonNull TextView tvPro, @NonNull TextView tvSaveInfo) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.llNormalBtn = llNormalBtn;
        this.llProBtn = llProBtn;
        this.tvFree = tvFree;
        this.tvPro = tvPro;
        this.tvSaveInfo = tvSaveInfo;
    }

    @NonNull
    public static ViewCutoutLimitSaveDialogBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, whichever R class supplies it, so the throw names the
        // failing view. For example, it reports R.id.ll_pro_btn's name when the close, top and
        // normal views exist.
        int id;
        // This ID comes from the imported R class. The lookup succeeds only if that constant
        // matches the ID the inflated layout gives its close view.
        id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_top;
            ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTop != null) {
                id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_normal_btn;
                LinearLayout llNormalBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llNormalBtn != null) {
                    id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_pro_btn;
                    LinearLayout llProBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llProBtn != null) {
                        id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_free;
                        TextView tvFree = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvFree != null) {
                            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_pro;
                            TextView tvPro = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvPro != null) {
                                id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_save_info;
                                TextView tvSaveInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSaveInfo != null) {
                                    // The root must be a ConstraintLayout; otherwise this cast
                                    // throws ClassCastException.
                                    return new ViewCutoutLimitSaveDialogBinding((ConstraintLayout) rootView, ivClose, ivTop, llNormalBtn, llProBtn, tvFree, tvPro, tvSaveInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name is resolved through the root's Resources, so the message reports the
        // name of whichever ID failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewCutoutLimitSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCutoutLimitSaveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Detached inflation returns the layout's own root, which bind needs. With attachToRoot
        // true, parent must be non-null for addView.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_cutout_limit_save_dialog, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
