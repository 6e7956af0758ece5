/*
 * Binds the views of the list_item_recycled_photo_group layout to typed public fields, so callers
 * need no repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves iv_arrow, pcb_select, rl_recycle_time, tv_left_days and v_gap in that order, and
 * constructs the object only when all five are present. The root must be a LinearLayout, because
 * bind casts it to that type before calling the private constructor.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ListItemRecycledPhotoGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final CheckBox pcbSelect;
    @NonNull
    public final RelativeLayout rlRecycleTime;
    @NonNull
    public final TextView tvLeftDays;
    @NonNull
    public final View vGap;

    /**
     * Private, so every instance comes from bind, which has already found each argument in the
     * layout before any field is set.
     */
    private ListItemRecycledPhotoGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull CheckBox pcbSelect, @NonNull RelativeLayout rlRecycleTime, @NonNull TextView tvLeftDays, @NonNull View vGap) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.pcbSelect = pcbSelect;
        this.rlRecycleTime = rlRecycleTime;
        this.tvLeftDays = tvLeftDays;
        this.vGap = vGap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemRecycledPhotoGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemRecycledPhotoGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attachToRoot is false, so the view returned is the inflated root itself. The layout ID
        // here comes from the app's R class, while iv_arrow in bind comes from the croppylib R
        // class.
        View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.list_item_recycled_photo_group, parent, false);
        // A caller that asks to attach must supply a non-null parent; with a null parent, addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemRecycledPhotoGroupBinding bind(@NonNull View rootView) {
        int id = R.id.iv_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.pcb_select;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.rl_recycle_time;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout != null) {
                    id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_left_days;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.v_gap;
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            return new ListItemRecycledPhotoGroupBinding((LinearLayout) rootView, imageView, checkBox, relativeLayout, textView, view);
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, so the message names the first missing view. For
        // example, if rl_recycle_time is absent, id holds that ID and getResourceName yields a
        // name of the form package:id/rl_recycle_time.
        String error = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(error);
    }
}
