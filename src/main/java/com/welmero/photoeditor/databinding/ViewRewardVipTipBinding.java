/*
 * Binds a tip layout whose AspectRatioFrameLayout root holds a Lottie animation view and a plain
 * background view. bind looks both up by id and throws, naming the missing resource, if either is
 * absent. inflate builds the tree first and then defers to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.view.AspectRatioFrameLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewRewardVipTipBinding implements ViewBinding {
  @NonNull
  private final AspectRatioFrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieVipTip;

  @NonNull
  public final View viewBackgroundColor;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewRewardVipTipBinding(@NonNull AspectRatioFrameLayout rootView,
      @NonNull LottieAnimationView lottieVipTip, @NonNull View viewBackgroundColor) {
    this.rootView = rootView;
    this.lottieVipTip = lottieVipTip;
    this.viewBackgroundColor = viewBackgroundColor;
  }

  @Override
  @NonNull
  public AspectRatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_reward_vip_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardVipTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lottie_vip_tip;
      LottieAnimationView lottieVipTip =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieVipTip == null) {
        break missingId;
      }

      id = R.id.view_background_color;
      // There is no cast here because the field is typed as View, so any view type with this id is
      // accepted.
      View viewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundColor == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is some other type.
      return new ViewRewardVipTipBinding((AspectRatioFrameLayout) rootView, lottieVipTip,
          viewBackgroundColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
