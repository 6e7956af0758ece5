/*
 * Gives typed access to the activity_developer_main_menu layout, whose root is a ConstraintLayout
 * holding ten required child views, two of them ThinkList instances. Either inflate overload
 * inflates the layout and delegates to bind. bind checks each ID in alphabetical order and
 * constructs the binding only when all ten are present, otherwise it throws naming the first
 * missing ID. Every field is final and set once, so a binding always refers to the same views for
 * its whole life.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityDeveloperMainMenuBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout; if the layout's top element is of any other
   * class, binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingsBack;

  @NonNull
  public final LinearLayout llSettingBasic;

  @NonNull
  public final LinearLayout llSettingMiscInfo;

  @NonNull
  public final LinearLayout llSettingOnline;

  @NonNull
  public final LinearLayout llSettingPro;

  @NonNull
  public final LinearLayout llSettingPushSettings;

  @NonNull
  public final LinearLayout llShutdownDeveloper;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ThinkList tlvAdsOptions;

  @NonNull
  public final ThinkList tlvShutdown;

  private ActivityDeveloperMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingsBack, @NonNull LinearLayout llSettingBasic,
      @NonNull LinearLayout llSettingMiscInfo, @NonNull LinearLayout llSettingOnline,
      @NonNull LinearLayout llSettingPro, @NonNull LinearLayout llSettingPushSettings,
      @NonNull LinearLayout llShutdownDeveloper, @NonNull RelativeLayout title,
      @NonNull ThinkList tlvAdsOptions, @NonNull ThinkList tlvShutdown) {
    this.rootView = rootView;
    this.ivSettingsBack = ivSettingsBack;
    this.llSettingBasic = llSettingBasic;
    this.llSettingMiscInfo = llSettingMiscInfo;
    this.llSettingOnline = llSettingOnline;
    this.llSettingPro = llSettingPro;
    this.llSettingPushSettings = llSettingPushSettings;
    this.llShutdownDeveloper = llShutdownDeveloper;
    this.title = title;
    this.tlvAdsOptions = tlvAdsOptions;
    this.tlvShutdown = tlvShutdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no container, so no parent-derived layout params apply
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is always returned detached
    // first and then added below only on request.
    View root = inflater.inflate(R.layout.activity_developer_main_menu, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose subtree contains these IDs, so it can bind a view that was not inflated
   * through this class.
   */
  @NonNull
  public static ActivityDeveloperMainMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    missingId: {
      // Recording id before the lookup lets the code after the block report the right view: if the
      // first six lookups succeed and ll_shutdown_developer is missing, id holds
      // R.id.ll_shutdown_developer at the break and the message names it.
      id = R.id.iv_settings_back;
      ImageView ivSettingsBack = ViewBindings.findChildViewById(rootView, R.id.iv_settings_back);
      if (ivSettingsBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_basic;
      LinearLayout llSettingBasic = ViewBindings.findChildViewById(rootView, R.id.ll_setting_basic);
      if (llSettingBasic == null) {
        break missingId;
      }

      id = R.id.ll_setting_misc_info;
      LinearLayout llSettingMiscInfo = ViewBindings.findChildViewById(rootView, R.id.ll_setting_misc_info);
      if (llSettingMiscInfo == null) {
        break missingId;
      }

      id = R.id.ll_setting_online;
      LinearLayout llSettingOnline = ViewBindings.findChildViewById(rootView, R.id.ll_setting_online);
      if (llSettingOnline == null) {
        break missingId;
      }

      id = R.id.ll_setting_pro;
      // findChildViewById returns the view under that ID cast to the declared type, so a view
      // there that is not a LinearLayout throws ClassCastException on assignment instead of
      // reaching the break.
      LinearLayout llSettingPro = ViewBindings.findChildViewById(rootView, R.id.ll_setting_pro);
      if (llSettingPro == null) {
        break missingId;
      }

      id = R.id.ll_setting_push_settings;
      LinearLayout llSettingPushSettings = ViewBindings.findChildViewById(rootView, R.id.ll_setting_push_settings);
      if (llSettingPushSettings == null) {
        break missingId;
      }

      id = R.id.ll_shutdown_developer;
      LinearLayout llShutdownDeveloper = ViewBindings.findChildViewById(rootView, R.id.ll_shutdown_developer);
      if (llShutdownDeveloper == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlv_ads_options;
      ThinkList tlvAdsOptions = ViewBindings.findChildViewById(rootView, R.id.tlv_ads_options);
      if (tlvAdsOptions == null) {
        break missingId;
      }

      id = R.id.tlv_shutdown;
      ThinkList tlvShutdown = ViewBindings.findChildViewById(rootView, R.id.tlv_shutdown);
      if (tlvShutdown == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups broke out of the block.
      return new ActivityDeveloperMainMenuBinding((ConstraintLayout) rootView, ivSettingsBack,
          llSettingBasic, llSettingMiscInfo, llSettingOnline, llSettingPro, llSettingPushSettings,
          llShutdownDeveloper, title, tlvAdsOptions, tlvShutdown);
    }
    // Reached only via a break, so id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a binding never exists with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
