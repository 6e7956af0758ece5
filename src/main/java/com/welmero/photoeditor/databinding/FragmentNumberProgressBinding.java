/*
 * Gives typed, non-null access to the nine views of the fragment_number_progress layout, whose
 * root is a RelativeLayout. inflate creates the hierarchy and passes its root to bind, which looks
 * up each child in a fixed order and builds the holder only when all are present. If one is
 * missing, bind throws a NullPointerException naming the first such id. The set includes a custom
 * horizontal progress bar and an animation view alongside the text and container views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.view.MyHorizontalProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FragmentNumberProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final FrameLayout frProgressContainer;

  /**
   * Typed as the app's own progress bar class, so the view under horizontal_progress_bar must be
   * that class or a subclass.
   */
  @NonNull
  public final MyHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final LottieAnimationView ivFunIcon;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContextText;

  @NonNull
  public final TextView tvProcess;

  /**
   * Private; only bind calls it, and only after all nine lookups have returned non-null views.
   */
  private FragmentNumberProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer, @NonNull FrameLayout frProgressContainer,
      @NonNull MyHorizontalProgressBar horizontalProgressBar, @NonNull LottieAnimationView ivFunIcon,
      @NonNull LinearLayout llProcess, @NonNull View progressView, @NonNull TextView tvCancel,
      @NonNull TextView tvContextText, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.frProgressContainer = frProgressContainer;
    this.horizontalProgressBar = horizontalProgressBar;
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
  public static FragmentNumberProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand because inflating with attach set to true would return the parent
    // rather than the layout root that bind expects. When attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_number_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, skipping
    // the constructor. Only the first missing view in this order reaches the message.
    missingId: {
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.fr_progress_container;
      FrameLayout frProgressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frProgressContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      // The cast requires the view with this id to be the custom progress bar class; a stock
      // ProgressBar here throws ClassCastException.
      MyHorizontalProgressBar horizontalProgressBar = (MyHorizontalProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_fun_icon;
      LottieAnimationView ivFunIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This id constant comes from a dependency's R class, so the view is found only if it
      // carries that same id value.
      id = net.pubnative.lite.sdk.R.id.tv_context_text;
      TextView tvContextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContextText == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a RelativeLayout. Arguments must
      // follow the constructor's order, since several share the TextView and FrameLayout types.
      return new FragmentNumberProgressBinding((RelativeLayout) rootView, adsBottomCardContainer,
          frProgressContainer, horizontalProgressBar, ivFunIcon, llProcess, progressView, tvCancel,
          tvContextText, tvProcess);
    }
    // Maps the id to its package:type/entry name. For example, if tv_cancel is absent and every
    // earlier view is found, the message ends in ":id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
