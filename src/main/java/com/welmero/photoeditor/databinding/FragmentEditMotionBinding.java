/*
 * Gives typed, final references to the views of the fragment_edit_motion layout, plus one nullable
 * Boolean variable, isSingleFunction. The field for that variable lives here, but its setter is
 * abstract, so the concrete binding decides how a new value reaches the views. The public inflate
 * and bind overloads all chain into the deprecated versions that take a component. Those pass
 * R.layout.fragment_edit_motion to ViewDataBinding, which builds the binding and returns it cast
 * to this type. Fields are assigned once in the constructor and never reassigned.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvelix.photoeditor.components.effects.motion.view.MotionRootView;
import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class FragmentEditMotionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final RelativeLayout flLoadingView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompared;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final LinearLayout llSaveContainer;

  @NonNull
  public final ProgressBar motionProgressBar;

  @NonNull
  public final MotionRootView motionView;

  @NonNull
  public final LinearLayout rlBottomFunContainer;

  @NonNull
  public final RelativeLayout rlMotionTipContainer;

  @NonNull
  public final RelativeLayout rlRootContainer;

  @NonNull
  public final RelativeLayout seekbarContainer;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TickSeekBar tsbMotionCount;

  @NonNull
  public final TickSeekBar tsbMotionOpacity;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvMotionCount;

  @NonNull
  public final TextView tvMotionCountTitle;

  @NonNull
  public final TextView tvMotionOpacity;

  @NonNull
  public final TextView tvMotionOpacityTitle;

  @NonNull
  public final TextView tvMotionProgress;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final ImageView tvSeekBarMask;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final View viewTop;

  /**
   * Holds the value behind isSingleFunction. It is null until the subclass setter stores
   * something, and getIsSingleFunction returns it as is, including null.
   */
  protected Boolean mIsSingleFunction;

  /**
   * The constructor only assigns. The first three arguments go straight to ViewDataBinding, and
   * each view argument is stored in the field of the same name.
   */
  public FragmentEditMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsBottomCardContainer, ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      RelativeLayout flLoadingView, ImageView ivClose, ImageView ivCompared, ImageView ivNext,
      ImageView ivTutorial, LinearLayout llSaveContainer, ProgressBar motionProgressBar,
      MotionRootView motionView, LinearLayout rlBottomFunContainer,
      RelativeLayout rlMotionTipContainer, RelativeLayout rlRootContainer,
      RelativeLayout seekbarContainer, RelativeLayout topTitleContainer, TickSeekBar tsbMotionCount,
      TickSeekBar tsbMotionOpacity, TextView tvFunTitle, TextView tvMotionCount,
      TextView tvMotionCountTitle, TextView tvMotionOpacity, TextView tvMotionOpacityTitle,
      TextView tvMotionProgress, TextView tvRightSave, ImageView tvSeekBarMask,
      LinearLayout viewAdBottomContainer, View viewBottom,
      ViewLayoutRewardVipTipExtraBinding viewExtra, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.flLoadingView = flLoadingView;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivNext = ivNext;
    this.ivTutorial = ivTutorial;
    this.llSaveContainer = llSaveContainer;
    this.motionProgressBar = motionProgressBar;
    this.motionView = motionView;
    this.rlBottomFunContainer = rlBottomFunContainer;
    this.rlMotionTipContainer = rlMotionTipContainer;
    this.rlRootContainer = rlRootContainer;
    this.seekbarContainer = seekbarContainer;
    this.topTitleContainer = topTitleContainer;
    this.tsbMotionCount = tsbMotionCount;
    this.tsbMotionOpacity = tsbMotionOpacity;
    this.tvFunTitle = tvFunTitle;
    this.tvMotionCount = tvMotionCount;
    this.tvMotionCountTitle = tvMotionCountTitle;
    this.tvMotionOpacity = tvMotionOpacity;
    this.tvMotionOpacityTitle = tvMotionOpacityTitle;
    this.tvMotionProgress = tvMotionProgress;
    this.tvRightSave = tvRightSave;
    this.tvSeekBarMask = tvSeekBarMask;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewBottom = viewBottom;
    this.viewExtra = viewExtra;
    this.viewTop = viewTop;
  }

  /**
   * This is abstract so the concrete binding can store the value in mIsSingleFunction and also
   * schedule the view updates that depend on it.
   */
  public abstract void setIsSingleFunction(@Nullable Boolean isSingleFunction);

  @Nullable
  public Boolean getIsSingleFunction() {
    return mIsSingleFunction;
  }

  @NonNull
  public static FragmentEditMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentEditMotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with null. That inflates with no parent and attachToRoot
    // false, so the returned root is attached to no ViewGroup.
    return inflate(inflater, null);
  }

  public static FragmentEditMotionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, passing no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentEditMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the next overload. inflateInternal inflates the given
    // layout id and returns the binding already typed as this class.
    return ViewDataBinding.<FragmentEditMotionBinding>inflateInternal(inflater, R.layout.fragment_edit_motion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false are fixed here, so this path never attaches the
    // inflated root.
    return ViewDataBinding.<FragmentEditMotionBinding>inflateInternal(inflater, R.layout.fragment_edit_motion, null, false, component);
  }

  @Deprecated
  public static FragmentEditMotionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id ties
    // the view to this binding class.
    return (FragmentEditMotionBinding)bind(component, view, R.layout.fragment_edit_motion);
  }
}
