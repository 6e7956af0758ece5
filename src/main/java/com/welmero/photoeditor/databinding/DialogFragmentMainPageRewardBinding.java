/*
 * Holds typed references to the views of the dialog_fragment_main_page_reward layout: a
 * LinearLayout root containing a CircleProgressBar, image and text views, and three container
 * layouts. The inflate overloads feed bind, which looks up nine children by id in field order.
 * bind then either builds the binding or throws an exception naming the first id it failed to
 * find. One lookup takes its id from another package's R class rather than the app's own, so that
 * lookup depends on that package's resources.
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

import com.welvelix.photoeditor.main.ui.view.CircleProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentMainPageRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar cpbAdLoading;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImgTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockConfirm;

  @NonNull
  public final FrameLayout viewAdClickContainer;

  @NonNull
  public final RelativeLayout viewAdLoading;

  @NonNull
  public final LinearLayout viewWatchRewardContainer;

  /**
   * Only stores its arguments; bind has already checked each of them for null before calling this.
   */
  private DialogFragmentMainPageRewardBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar cpbAdLoading, @NonNull ImageView ivCancel,
      @NonNull ImageView ivImgTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlockConfirm, @NonNull FrameLayout viewAdClickContainer,
      @NonNull RelativeLayout viewAdLoading, @NonNull LinearLayout viewWatchRewardContainer) {
    this.rootView = rootView;
    this.cpbAdLoading = cpbAdLoading;
    this.ivCancel = ivCancel;
    this.ivImgTitle = ivImgTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUnlockConfirm = tvUnlockConfirm;
    this.viewAdClickContainer = viewAdClickContainer;
    this.viewAdLoading = viewAdLoading;
    this.viewWatchRewardContainer = viewWatchRewardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMainPageRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMainPageRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it shape the LayoutParams; the view is
    // attached only through the addView call below, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_main_page_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMainPageRewardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, for the error message below.
    int id;
    // The checks run in field order. Example: with view_ad_loading and view_watch_reward_container
    // both absent, id holds R.id.view_ad_loading at the break, so the exception names only that
    // id.
    missingId: {
      id = R.id.cpb_ad_loading;
      // A child that has this id but is not a CircleProgressBar fails here with
      // ClassCastException, not with the missing-view exception.
      CircleProgressBar cpbAdLoading = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (cpbAdLoading == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_img_title;
      ImageView ivImgTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This id comes from another package's R class, so the lookup succeeds only if the title
      // view in the layout carries that exact integer id.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_confirm;
      TextView tvUnlockConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockConfirm == null) {
        break missingId;
      }

      id = R.id.view_ad_click_container;
      FrameLayout viewAdClickContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdClickContainer == null) {
        break missingId;
      }

      id = R.id.view_ad_loading;
      RelativeLayout viewAdLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdLoading == null) {
        break missingId;
      }

      id = R.id.view_watch_reward_container;
      LinearLayout viewWatchRewardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewWatchRewardContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentMainPageRewardBinding((LinearLayout) rootView, cpbAdLoading, ivCancel,
          ivImgTitle, tvSubtitle, tvTitle, tvUnlockConfirm, viewAdClickContainer, viewAdLoading,
          viewWatchRewardContainer);
    }
    // getResourceName turns the id left by the break into a readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
