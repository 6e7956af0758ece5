/*
 * Binds the views of the activity_developer_basic layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a root inflated elsewhere
 * can go to bind directly. bind checks that all five child views exist before the private
 * constructor stores them, so every public field of an instance is non-null.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityDeveloperBasicBinding implements ViewBinding {
    @NonNull
    public final ImageView ivSettingsBack;
    @NonNull
    public final LinearLayout llSettingBasicOther;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final ThinkList tlvBasic;
    @NonNull
    public final ThinkList tlvBasicOther;

    private ActivityDeveloperBasicBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull ThinkList thinkList, @NonNull ThinkList thinkList2) {
        this.rootView = linearLayout;
        this.ivSettingsBack = imageView;
        this.llSettingBasicOther = linearLayout2;
        this.title = relativeLayout;
        this.tlvBasic = thinkList;
        this.tlvBasicOther = thinkList2;
    }

    @NonNull
    public static ActivityDeveloperBasicBinding bind(@NonNull View view) {
        int i = R.id.iv_settings_back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_settings_back);
        if (imageView != null) {
            i = R.id.ll_setting_basic_other;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting_basic_other);
            if (linearLayout != null) {
                i = R.id.title;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.title);
                if (relativeLayout != null) {
                    i = R.id.tlv_basic;
                    ThinkList thinkList = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_basic);
                    if (thinkList != null) {
                        i = R.id.tlv_basic_other;
                        ThinkList thinkList2 = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_basic_other);
                        if (thinkList2 != null) {
                            // The cast needs the passed view itself to be a LinearLayout; any
                            // other root type throws ClassCastException here, after all children
                            // were found.
                            return new ActivityDeveloperBasicBinding((LinearLayout) view, imageView, linearLayout, relativeLayout, thinkList, thinkList2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityDeveloperBasicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeveloperBasicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // left false and done by hand below, so a true z with a null viewGroup fails on addView.
        View inflate = layoutInflater.inflate(R.layout.activity_developer_basic, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
