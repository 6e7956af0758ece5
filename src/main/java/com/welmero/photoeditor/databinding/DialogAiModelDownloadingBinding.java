/*
 * Binds the dialog_ai_model_downloading layout, a RelativeLayout tree holding a frame container, a
 * custom progress bar, an animation view and three text views. Inflate creates the tree and hands
 * its root to bind. Bind looks up all six children, two of them by ids taken from the croppylib R
 * class rather than the app's own, and stores them through the private constructor. A missing
 * child stops binding with a NullPointerException that names its id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.photoeditor.main.ui.view.MyHorizontalProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogAiModelDownloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final MyHorizontalProgressBar horizontalProgressBar;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, after all six lookups succeed, can build an instance.
   */
  private DialogAiModelDownloadingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull MyHorizontalProgressBar horizontalProgressBar,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvContent,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.horizontalProgressBar = horizontalProgressBar;
    this.lottieView = lottieView;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiModelDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiModelDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and the addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_model_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiModelDownloadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Lookup order decides the message: if lottie_view and tv_progress are both missing, the break
    // happens at lottie_view and only that id is reported.
    missingId: {
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_progress_bar;
      MyHorizontalProgressBar horizontalProgressBar = (MyHorizontalProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // This id is taken from com.elvalia.croppylib.R, so the layout must use that
      // library's tv_content id for the lookup to match.
      id = com.elvalia.croppylib.R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // tv_title also comes from the croppylib R class, while tv_progress just above uses the
      // app's R, so the two text ids must come from different resource sources.
      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogAiModelDownloadingBinding((RelativeLayout) rootView, adsBottomCardContainer,
          horizontalProgressBar, lottieView, tvContent, tvProgress, tvTitle);
    }
    // For the two croppylib ids, getResourceName reports the name under which that id is
    // registered in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
