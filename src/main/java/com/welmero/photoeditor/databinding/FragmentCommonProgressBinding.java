/*
 * Wraps the views of the fragment_common_progress layout so callers get typed references instead
 * of repeated findViewById calls. inflate builds the view tree from that layout and hands its root
 * to bind. bind looks up every required child by id and only then runs the private constructor, so
 * an instance exists only when all children were found. getRoot returns the outer RelativeLayout,
 * and the other fields are fixed at construction.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentCommonProgressBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the passed root to RelativeLayout, so a root of any other
   * type fails with ClassCastException before this is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final FrameLayout frProgressContainer;

  @NonNull
  public final LottieAnimationView ivFunIcon;

  @NonNull
  public final LinearLayout llProcess;

  /**
   * Kept as a plain View, so no cast is applied when it is looked up.
   */
  @NonNull
  public final View progressView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContextText;

  @NonNull
  public final TextView tvProcess;

  private FragmentCommonProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer, @NonNull FrameLayout frProgressContainer,
      @NonNull LottieAnimationView ivFunIcon, @NonNull LinearLayout llProcess,
      @NonNull View progressView, @NonNull TextView tvCancel, @NonNull TextView tvContextText,
      @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.frProgressContainer = frProgressContainer;
    this.ivFunIcon = ivFunIcon;
    this.llProcess = llProcess;
    this.progressView = progressView;
    this.tvCancel = tvCancel;
    this.tvContextText = tvContextText;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view gets no parent LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attach is false
    // here because inflating with attach true would return the parent rather than the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_common_progress, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonProgressBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried, so control lands on the error lines below. Only a full success returns from inside.
    missingId: {
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.fr_progress_container;
      FrameLayout frProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fr_progress_container);
      if (frProgressContainer == null) {
        break missingId;
      }

      id = R.id.iv_fun_icon;
      LottieAnimationView ivFunIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_fun_icon);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_process);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's own, so it must still
      // match the id on that view in the inflated layout.
      id = net.pubnative.lite.sdk.R.id.tv_context_text;
      TextView tvContextText = (TextView) ViewBindings.findChildViewById(rootView, net.pubnative.lite.sdk.R.id.tv_context_text);
      if (tvContextText == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_process);
      if (tvProcess == null) {
        break missingId;
      }

      return new FragmentCommonProgressBinding((RelativeLayout) rootView, adsBottomCardContainer,
          frProgressContainer, ivFunIcon, llProcess, progressView, tvCancel, tvContextText,
          tvProcess);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, the name ends in id/tv_cancel when the cancel label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
