/*
 * Binds the five views of the dialog_fragment_unlock_vip_watch_ad layout to final fields under a
 * RelativeLayout root. inflate inflates the layout and passes the root to bind. bind looks up a
 * CardView, two image views, a TextView and a LinearLayout in a fixed order and constructs the
 * binding only when every one is found. If one is absent, bind throws with that view's resource
 * name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentUnlockVipWatchAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGiftRewardTitle;

  @NonNull
  public final TextView tvInfo;

  /**
   * Bound as a LinearLayout despite its prefix, so the view under tv_watch_ad must be a
   * LinearLayout and offers no TextView methods here.
   */
  @NonNull
  public final LinearLayout tvWatchAd;

  private DialogFragmentUnlockVipWatchAdBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cdBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGiftRewardTitle, @NonNull TextView tvInfo,
      @NonNull LinearLayout tvWatchAd) {
    this.rootView = rootView;
    this.cdBg = cdBg;
    this.ivClose = ivClose;
    this.ivGiftRewardTitle = ivGiftRewardTitle;
    this.tvInfo = tvInfo;
    this.tvWatchAd = tvWatchAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static DialogFragmentUnlockVipWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUnlockVipWatchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching is done by the addView that follows,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_fragment_unlock_vip_watch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUnlockVipWatchAdBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here, and id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.cd_bg;
      CardView cdBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdBg == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the R class in com.ironsource.sdk.mediation.
      // findChildViewById matches on the int value alone, so the view found is the one in this
      // layout whose id equals that value.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift_reward_title;
      AppCompatImageView ivGiftRewardTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      LinearLayout tvWatchAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAd == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DialogFragmentUnlockVipWatchAdBinding((RelativeLayout) rootView, cdBg, ivClose,
          ivGiftRewardTitle, tvInfo, tvWatchAd);
    }
    // Converts the failed id to its resource name for the message. If cd_bg is absent, the first
    // lookup already fails and no other view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
