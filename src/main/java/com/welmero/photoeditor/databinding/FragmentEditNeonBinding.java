/*
 * Holds typed, final references to the views of the fragment_edit_neon layout, plus one nullable
 * Boolean variable, isSingleFunction. Its field lives here, but its setter is abstract. The public
 * inflate and bind overloads chain into the deprecated versions that take a component. Those pass
 * R.layout.fragment_edit_neon to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * return the result cast to this type. The constructor forwards its first three arguments to
 * ViewDataBinding and stores each view argument in its matching field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.neon.view.NeonContainerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class FragmentEditNeonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * This holds the binding of an included layout rather than a View, so the included views are
   * reached through its fields.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final RelativeLayout flLoadingView;

  @NonNull
  public final ImageView ivCategoryOriginal;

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
  public final ProgressBar neonProgressBar;

  @NonNull
  public final NeonContainerView neonView;

  @NonNull
  public final RelativeLayout rlBottomFunContainer;

  @NonNull
  public final RelativeLayout rlCategoryContainer;

  @NonNull
  public final RelativeLayout rlRootContainer;

  /**
   * This and rvNeonContentView are stored as bare RecyclerView references. This class sets neither
   * an adapter nor a layout manager on them.
   */
  @NonNull
  public final RecyclerView rvNeonCategoryView;

  @NonNull
  public final RecyclerView rvNeonContentView;

  @NonNull
  public final RelativeLayout topTitleContainer;

  @NonNull
  public final TextView tvFunTitle;

  @NonNull
  public final TextView tvRightSave;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewBottom;

  /**
   * This is also an included layout's binding, stored exactly as passed to the constructor.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  @NonNull
  public final View viewTop;

  /**
   * Holds the value behind isSingleFunction. It stays null until a subclass setter writes it, and
   * getIsSingleFunction returns it unchanged.
   */
  protected Boolean mIsSingleFunction;

  public FragmentEditNeonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsBottomCardContainer, ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      RelativeLayout flLoadingView, ImageView ivCategoryOriginal, ImageView ivClose,
      ImageView ivCompared, ImageView ivNext, ImageView ivTutorial, LinearLayout llSaveContainer,
      ProgressBar neonProgressBar, NeonContainerView neonView,
      RelativeLayout rlBottomFunContainer, RelativeLayout rlCategoryContainer,
      RelativeLayout rlRootContainer, RecyclerView rvNeonCategoryView,
      RecyclerView rvNeonContentView, RelativeLayout topTitleContainer, TextView tvFunTitle,
      TextView tvRightSave, LinearLayout viewAdBottomContainer, View viewBottom,
      ViewLayoutRewardVipTipExtraBinding viewExtra, View viewTop) {
    // The binding component, root and local field count go to ViewDataBinding. All other arguments
    // are only stored in their fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.flLoadingView = flLoadingView;
    this.ivCategoryOriginal = ivCategoryOriginal;
    this.ivClose = ivClose;
    this.ivCompared = ivCompared;
    this.ivNext = ivNext;
    this.ivTutorial = ivTutorial;
    this.llSaveContainer = llSaveContainer;
    this.neonProgressBar = neonProgressBar;
    this.neonView = neonView;
    this.rlBottomFunContainer = rlBottomFunContainer;
    this.rlCategoryContainer = rlCategoryContainer;
    this.rlRootContainer = rlRootContainer;
    this.rvNeonCategoryView = rvNeonCategoryView;
    this.rvNeonContentView = rvNeonContentView;
    this.topTitleContainer = topTitleContainer;
    this.tvFunTitle = tvFunTitle;
    this.tvRightSave = tvRightSave;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewBottom = viewBottom;
    this.viewExtra = viewExtra;
    this.viewTop = viewTop;
  }

  /**
   * This is abstract so the concrete binding can store the value and also schedule whatever view
   * updates depend on it.
   */
  public abstract void setIsSingleFunction(@Nullable Boolean isSingleFunction);

  @Nullable
  public Boolean getIsSingleFunction() {
    return mIsSingleFunction;
  }

  @NonNull
  public static FragmentEditNeonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentEditNeonBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with null. That inflates with no parent and attachToRoot
    // false, so the root comes back detached.
    return inflate(inflater, null);
  }

  public static FragmentEditNeonBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, passing no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentEditNeonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the neon layout id under the given parent and returns the binding
    // already typed as this class.
    return ViewDataBinding.<FragmentEditNeonBinding>inflateInternal(inflater, R.layout.fragment_edit_neon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditNeonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent and attachToRoot are fixed to null and false, so this path never attaches the
    // inflated root.
    return ViewDataBinding.<FragmentEditNeonBinding>inflateInternal(inflater, R.layout.fragment_edit_neon, null, false, component);
  }

  @Deprecated
  public static FragmentEditNeonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id links
    // the view to this binding class.
    return (FragmentEditNeonBinding)bind(component, view, R.layout.fragment_edit_neon);
  }
}
