/*
 * Gives typed access to the views of the activity_developer_ads_test layout, so callers use fields
 * instead of looking views up by ID again and again. Both inflate overloads load the layout and
 * pass its root to bind. bind resolves seven child views and builds the object only when every one
 * is found; otherwise it throws. bind also works on a root that was inflated elsewhere, and the
 * fields and root never change once the object exists.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class ActivityDeveloperAdsTestBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingsBack;

  @NonNull
  public final LinearLayout llSettingAds;

  @NonNull
  public final FrameLayout testBannerAdContainer;

  @NonNull
  public final FrameLayout testNativeAdContainer;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ThinkList tlvAds;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes in only views it actually found.
   */
  private ActivityDeveloperAdsTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingsBack, @NonNull LinearLayout llSettingAds,
      @NonNull FrameLayout testBannerAdContainer, @NonNull FrameLayout testNativeAdContainer,
      @NonNull RelativeLayout title, @NonNull ThinkList tlvAds, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSettingsBack = ivSettingsBack;
    this.llSettingAds = llSettingAds;
    this.testBannerAdContainer = testBannerAdContainer;
    this.testNativeAdContainer = testNativeAdContainer;
    this.title = title;
    this.tlvAds = tlvAds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperAdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_developer_ads_test, parent, false);
    if (attachToParent) {
      // A caller that asks to attach must supply a non-null parent, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperAdsTestBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and stops at the first one that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found: if iv_settings_back and ll_setting_ads resolve but test_banner_ad_container does
      // not, the exception reports test_banner_ad_container.
      id = R.id.iv_settings_back;
      ImageView ivSettingsBack = ViewBindings.findChildViewById(rootView, R.id.iv_settings_back);
      if (ivSettingsBack == null) {
        break missingId;
      }

      id = R.id.ll_setting_ads;
      LinearLayout llSettingAds = ViewBindings.findChildViewById(rootView, R.id.ll_setting_ads);
      if (llSettingAds == null) {
        break missingId;
      }

      id = R.id.test_banner_ad_container;
      FrameLayout testBannerAdContainer = ViewBindings.findChildViewById(rootView, R.id.test_banner_ad_container);
      if (testBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.test_native_ad_container;
      FrameLayout testNativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.test_native_ad_container);
      if (testNativeAdContainer == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // first one in that order is reported.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tlv_ads;
      ThinkList tlvAds = ViewBindings.findChildViewById(rootView, R.id.tlv_ads);
      if (tlvAds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and returning here skips the throw below.
      return new ActivityDeveloperAdsTestBinding((LinearLayout) rootView, ivSettingsBack,
          llSettingAds, testBannerAdContainer, testNativeAdContainer, title, tlvAds, tvTitle);
    }
    // Turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
