/*
 * Binds the view_layout_reward_vip_tip_extra layout to typed final fields; its LinearLayout root
 * contains an image, a text view and two container layouts. inflate creates the tree and passes it
 * to bind. bind looks up the four children in a fixed order (image, text, button container, banner
 * container) and stops at the first one not found, throwing a NullPointerException with that
 * child's resource name. Otherwise it returns a binding whose fields are all non-null.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewLayoutRewardVipTipExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardVideo;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final LinearLayout viewVipBannerBtnContainer;

  @NonNull
  public final RelativeLayout viewVipBannerContainer;

  private ViewLayoutRewardVipTipExtraBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRewardVideo, @NonNull TextView tvExtra,
      @NonNull LinearLayout viewVipBannerBtnContainer,
      @NonNull RelativeLayout viewVipBannerContainer) {
    this.rootView = rootView;
    this.ivRewardVideo = ivRewardVideo;
    this.tvExtra = tvExtra;
    this.viewVipBannerBtnContainer = viewVipBannerBtnContainer;
    this.viewVipBannerContainer = viewVipBannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutRewardVipTipExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutRewardVipTipExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view, not the parent, is what lets bind cast it to LinearLayout; with
    // attachToRoot true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.view_layout_reward_vip_tip_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutRewardVipTipExtraBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by the return at its end or by a break from a failed
    // lookup; only a break reaches the code after it.
    missingId: {
      id = R.id.iv_reward_video;
      ImageView ivRewardVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRewardVideo == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      TextView tvExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.view_vip_banner_btn_container;
      // Each cast must match the widget type declared in the layout; a child with this ID but
      // another type throws ClassCastException instead of the missing-view error.
      LinearLayout viewVipBannerBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVipBannerBtnContainer == null) {
        break missingId;
      }

      id = R.id.view_vip_banner_container;
      RelativeLayout viewVipBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVipBannerContainer == null) {
        break missingId;
      }

      return new ViewLayoutRewardVipTipExtraBinding((LinearLayout) rootView, ivRewardVideo, tvExtra,
          viewVipBannerBtnContainer, viewVipBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
