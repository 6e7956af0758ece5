/*
 * Binds the views of the activity_developer layout to typed final fields: five LinearLayout
 * sections, a TitleBar and four ThinkList views under a LinearLayout root. Both inflate methods
 * end in bind, which looks up every child and either builds a fully populated instance or throws
 * naming the first id it could not find. Fields are assigned once in the private constructor and
 * never change afterwards, so a binding always reflects the view tree it was built from.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.thinklist.ThinkList;
import com.welvelix.common.ui.view.TitleBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityDeveloperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llSettingAds;
    @NonNull
    public final LinearLayout llSettingBasic;
    @NonNull
    public final LinearLayout llSettingPro;
    @NonNull
    public final LinearLayout llSettingPushNotification;
    @NonNull
    public final LinearLayout llSettingResource;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ThinkList tlvApp;
    @NonNull
    public final ThinkList tlvCommon;
    @NonNull
    public final ThinkList tlvFeatures;
    @NonNull
    public final ThinkList tlvInfos;

    /**
     * Parameters are positional and several share a type, so swapping two LinearLayout or
     * ThinkList arguments would compile yet store views in the wrong fields; the first argument is
     * the root.
     */
    private ActivityDeveloperBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull TitleBar titleBar, @NonNull ThinkList thinkList, @NonNull ThinkList thinkList2, @NonNull ThinkList thinkList3, @NonNull ThinkList thinkList4) {
        this.rootView = linearLayout;
        this.llSettingAds = linearLayout2;
        this.llSettingBasic = linearLayout3;
        this.llSettingPro = linearLayout4;
        this.llSettingPushNotification = linearLayout5;
        this.llSettingResource = linearLayout6;
        this.titleBar = titleBar;
        this.tlvApp = thinkList;
        this.tlvCommon = thinkList2;
        this.tlvFeatures = thinkList3;
        this.tlvInfos = thinkList4;
    }

    @NonNull
    public static ActivityDeveloperBinding bind(@NonNull View view) {
        int i = R.id.ll_setting_ads;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting_ads);
        if (linearLayout != null) {
            i = R.id.ll_setting_basic;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting_basic);
            if (linearLayout2 != null) {
                i = R.id.ll_setting_pro;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting_pro);
                if (linearLayout3 != null) {
                    i = R.id.ll_setting_push_notification;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting_push_notification);
                    if (linearLayout4 != null) {
                        i = R.id.ll_setting_resource;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_setting_resource);
                        if (linearLayout5 != null) {
                            // The title bar id comes from the R class of
                            // com.ironsource.sdk.mediation rather than this app's R; both the
                            // lookup and any error message use that value as it stands.
                            i = com.ironsource.sdk.mediation.R.id.title_bar;
                            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, com.ironsource.sdk.mediation.R.id.title_bar);
                            if (titleBar != null) {
                                i = R.id.tlv_app;
                                ThinkList thinkList = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_app);
                                if (thinkList != null) {
                                    i = R.id.tlv_common;
                                    ThinkList thinkList2 = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_common);
                                    if (thinkList2 != null) {
                                        i = R.id.tlv_features;
                                        ThinkList thinkList3 = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_features);
                                        if (thinkList3 != null) {
                                            i = R.id.tlv_infos;
                                            ThinkList thinkList4 = (ThinkList) ViewBindings.findChildViewById(view, R.id.tlv_infos);
                                            if (thinkList4 != null) {
                                                // The five sections are passed in lookup order, ads,
                                                // basic, pro, push notification, resource, matching
                                                // the constructor's parameter order after the root.
                                                return new ActivityDeveloperBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, titleBar, thinkList, thinkList2, thinkList3, thinkList4);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns the numeric id in i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Leaves the new root detached and without parent layout params; the caller decides where
        // it goes.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so bind always runs on the new root itself; when z is true
        // the root is added to viewGroup by hand, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_developer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
