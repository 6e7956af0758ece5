/*
 * Binds the views of the activity_settings layout, whose root is a LinearLayout, to typed final
 * fields. Callers either go through one of the inflate overloads, which inflate the layout and
 * then call bind, or pass an already inflated root to bind directly. bind finds each of twelve
 * required children by id in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welvelix.common.ui.thinklist.ThinkList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/** A {@link ViewBinding} implementation for {@code layout/activity_settings.xml}. */
public final class ActivitySettingsBinding implements ViewBinding {
  /** The {@link LinearLayout} that is the root. */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHomePro;

  /**
   * Despite the iv prefix, this field holds a LinearLayout, and bind casts the view at iv_logo to
   * that type.
   */
  @NonNull
  public final LinearLayout ivLogo;

  @NonNull
  public final ImageView ivSettingsBack;

  @NonNull
  public final LinearLayout llNoAds;

  @NonNull
  public final LinearLayout llUnlimited;

  @NonNull
  public final LinearLayout llUnlock;

  /**
   * Both ThinkList views are bound only as found; this class adds no items to them.
   */
  @NonNull
  public final ThinkList tlGeneral;

  @NonNull
  public final ThinkList tlOther;

  @NonNull
  public final TextView tvUnlockVipCount;

  @NonNull
  public final TextView tvUpdatePro;

  @NonNull
  public final LinearLayout viewUnlockVipCountContainer;

  @NonNull
  public final LinearLayout viewUpdatePremiumContainer;

  /**
   * Private, so instances come only from bind, after all twelve lookups have succeeded.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHomePro, @NonNull LinearLayout ivLogo,
      @NonNull ImageView ivSettingsBack, @NonNull LinearLayout llNoAds,
      @NonNull LinearLayout llUnlimited, @NonNull LinearLayout llUnlock,
      @NonNull ThinkList tlGeneral, @NonNull ThinkList tlOther, @NonNull TextView tvUnlockVipCount,
      @NonNull TextView tvUpdatePro, @NonNull LinearLayout viewUnlockVipCountContainer,
      @NonNull LinearLayout viewUpdatePremiumContainer) {
    this.rootView = rootView;
    this.ivHomePro = ivHomePro;
    this.ivLogo = ivLogo;
    this.ivSettingsBack = ivSettingsBack;
    this.llNoAds = llNoAds;
    this.llUnlimited = llUnlimited;
    this.llUnlock = llUnlock;
    this.tlGeneral = tlGeneral;
    this.tlOther = tlOther;
    this.tvUnlockVipCount = tvUnlockVipCount;
    this.tvUpdatePro = tvUpdatePro;
    this.viewUnlockVipCountContainer = viewUnlockVipCountContainer;
    this.viewUpdatePremiumContainer = viewUpdatePremiumContainer;
  }

  /**
   * Returns the LinearLayout passed to bind; no public field holds the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attach set to false keeps
   * the layout root, not parent, as the view that gets bound.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      // Example: if only tl_other were absent, the first seven lookups would succeed, id would end
      // up as R.id.tl_other, and the message would carry that id's resource name.
      id = R.id.iv_home_pro;
      AppCompatImageView ivHomePro = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomePro == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      LinearLayout ivLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_settings_back;
      ImageView ivSettingsBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsBack == null) {
        break missingId;
      }

      id = R.id.ll_no_ads;
      LinearLayout llNoAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoAds == null) {
        break missingId;
      }

      id = R.id.ll_unlimited;
      LinearLayout llUnlimited = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlimited == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.tl_general;
      ThinkList tlGeneral = (ThinkList) ViewBindings.findChildViewById(rootView, id);
      if (tlGeneral == null) {
        break missingId;
      }

      id = R.id.tl_other;
      ThinkList tlOther = (ThinkList) ViewBindings.findChildViewById(rootView, id);
      if (tlOther == null) {
        break missingId;
      }

      id = R.id.tv_unlock_vip_count;
      TextView tvUnlockVipCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVipCount == null) {
        break missingId;
      }

      id = R.id.tv_update_pro;
      TextView tvUpdatePro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePro == null) {
        break missingId;
      }

      id = R.id.view_unlock_vip_count_container;
      LinearLayout viewUnlockVipCountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUnlockVipCountContainer == null) {
        break missingId;
      }

      id = R.id.view_update_premium_container;
      LinearLayout viewUpdatePremiumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUpdatePremiumContainer == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout fails with ClassCastException if bind was given a
      // root of another type.
      return new ActivitySettingsBinding((LinearLayout) rootView, ivHomePro, ivLogo, ivSettingsBack,
          llNoAds, llUnlimited, llUnlock, tlGeneral, tlOther, tvUnlockVipCount, tvUpdatePro,
          viewUnlockVipCountContainer, viewUpdatePremiumContainer);
    }
    // Reached only through a break; the package:type/entry resource name makes the failed id
    // readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
