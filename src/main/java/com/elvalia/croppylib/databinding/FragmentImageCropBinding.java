/*
 * Abstract binding for the fragment_image_crop layout that holds a nullable CropFragmentViewState
 * and ten view references: app bar, coordinator root, width and height size buttons, CropView,
 * apply and cancel images, the loading frame with its Lottie animation, and the aspect-ratio
 * recycler. FragmentImageCropBindingImpl in this document fills these fields from its mapped
 * bindings array and writes the state's text into the two size buttons. The static bind and
 * inflate overloads all resolve to the ViewDataBinding helpers with R.layout.fragment_image_crop,
 * and those without a component first fetch DataBindingUtil's default component. getViewState only
 * returns the stored field; storing and applying a state belong to the subclass.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;
import com.elvalia.croppylib.state.CropFragmentViewState;

/**
 * A databinding auto generated class
 */
public abstract class FragmentImageCropBinding extends ViewDataBinding {

  /**
   * Read by the subclass's executeBindings to build the width and height button text; while null,
   * both buttons get null text.
   */
  protected CropFragmentViewState mViewState;

  /**
   * FragmentImageCropBindingImpl calls this with views cast from its bindings array, so each
   * argument's slot must match that array's order.
   */
  public FragmentImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      AppBarLayout appBarLayout, AppCompatTextView buttonSizeHeight, AppCompatTextView buttonSizeWidth, CoordinatorLayout coordinatorLayout,
      CropView cropView, FrameLayout flLoadingContainer, AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      LottieAnimationView lavLoading, AspectRatioRecyclerView recyclerViewAspectRatios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonSizeHeight = buttonSizeHeight;
    this.buttonSizeWidth = buttonSizeWidth;
    this.coordinatorLayout = coordinatorLayout;
    this.cropView = cropView;
    this.flLoadingContainer = flLoadingContainer;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.lavLoading = lavLoading;
    this.recyclerViewAspectRatios = recyclerViewAspectRatios;
  }

  @Nullable
  public CropFragmentViewState getViewState() {
    return mViewState;
  }

  /**
   * FragmentImageCropBindingImpl stores the state, marks bit 0x1 dirty and requests a rebind.
   */
  public abstract void setViewState(@Nullable CropFragmentViewState viewState);

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView buttonSizeHeight;

  @NonNull
  public final AppCompatTextView buttonSizeWidth;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final FrameLayout flLoadingContainer;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatios;

  public static FragmentImageCropBinding bind(@NonNull View view) {
    // Reads the default mapper and passes it on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_image_crop; any other layout's binding
    // would fail it.
    return (FragmentImageCropBinding)bind(component, view, R.layout.fragment_image_crop);
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default mapper and passes it on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater.inflate meaning.
    return (FragmentImageCropBinding)inflateInternal(inflater, R.layout.fragment_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default mapper and passes it on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached view with no parent layout params.
    return (FragmentImageCropBinding)inflateInternal(inflater, R.layout.fragment_image_crop, null, false, component);
  }
}
