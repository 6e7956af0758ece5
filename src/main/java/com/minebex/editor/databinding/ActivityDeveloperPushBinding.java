/*
 * Binds the views of the activity_developer_push layout to typed final fields: a back image, a
 * title container, two ThinkList views and a title text under a LinearLayout root. Both inflate
 * methods end in bind, and bind either returns an instance whose fields are all non-null or throws
 * naming the first id it could not find.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityDeveloperPushBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSettingsBack;
    /**
     * Private and handed out through getRoot; it is the same view given to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final ThinkList tlvLocal;
    @NonNull
    public final ThinkList tlvPush;
    @NonNull
    public final TextView tvTitle;

    /**
     * The two ThinkList parameters share a type, so their order decides which one lands in
     * tlvLocal and which in tlvPush; bind passes the tlv_local view first.
     */
    private ActivityDeveloperPushBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout, @NonNull ThinkList thinkList, @NonNull ThinkList thinkList2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivSettingsBack = imageView;
        this.title = relativeLayout;
        this.tlvLocal = thinkList;
        this.tlvPush = thinkList2;
        this.tvTitle = textView;
    }

    @NonNull
    public static ActivityDeveloperPushBinding bind(@NonNull View view) {
        int i = R.id.iv_settings_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_settings_back);
        if (imageView != null) {
            i = R.id.title;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.title);
            if (relativeLayout != null) {
                i = R.id.tlv_local;
                ThinkList thinkList = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_local);
                if (thinkList != null) {
                    i = R.id.tlv_push;
                    ThinkList thinkList2 = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_push);
                    if (thinkList2 != null) {
                        // The title text id is read from the R class of com.elvalia.croppylib, not
                        // this app's R; the lookup and error message use that value unchanged.
                        i = com.elvalia.croppylib.R.id.tv_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, com.elvalia.croppylib.R.id.tv_title);
                        if (textView != null) {
                            return new ActivityDeveloperPushBinding((LinearLayout) view, imageView, relativeLayout, thinkList, thinkList2, textView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; i then names the id that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityDeveloperPushBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Produces a detached root with no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeveloperPushBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, only shapes layout params during inflation; it is attached by
        // hand afterwards only when z is true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_developer_push, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
