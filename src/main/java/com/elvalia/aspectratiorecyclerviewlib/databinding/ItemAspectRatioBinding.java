/*
 * Abstract data-binding holder for the item_aspect_ratio layout: it keeps a nullable
 * AspectRatioViewState plus final references to two image views, a background RelativeLayout and a
 * text view, all supplied by a subclass through the constructor. The static bind and inflate
 * factories all end in the ViewDataBinding helpers with R.layout.item_aspect_ratio, and the
 * overloads without a component first read DataBindingUtil's default component. Applying a state
 * to the views is left to the subclass's setViewState, while getViewState only returns the stored
 * field.
 */
package com.elvalia.aspectratiorecyclerviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioViewState;
import com.elvalia.croppylib.R;

/**
 * A databinding auto generated class
 */
public abstract class ItemAspectRatioBinding extends ViewDataBinding {

  /**
   * Null until a subclass stores a state; getViewState returns it as is.
   */
  protected AspectRatioViewState mViewState;

  /**
   * Each view argument becomes a public final field; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  public ItemAspectRatioBinding(Object _bindingComponent, View _root, int _localFieldCount, 
      AppCompatImageView ivShowImage, AppCompatImageView ivSpecialShowImage, RelativeLayout layoutBackground,
      AppCompatTextView textViewAspectRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShowImage = ivShowImage;
    this.ivSpecialShowImage = ivSpecialShowImage;
    this.layoutBackground = layoutBackground;
    this.textViewAspectRatio = textViewAspectRatio;
  }

  @Nullable
  public AspectRatioViewState getViewState() {
    return mViewState;
  }

  public abstract void setViewState(@Nullable AspectRatioViewState viewState);

  @NonNull
  public final AppCompatImageView ivShowImage;

  @NonNull
  public final AppCompatImageView ivSpecialShowImage;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final AppCompatTextView textViewAspectRatio;

  /**
   * Binds to an already inflated view of item_aspect_ratio with the default binding component.
   */
  public static ItemAspectRatioBinding bind(@NonNull View view) {
    // Reads the default mapper and binds with it.
    Object component = DataBindingUtil.getDefaultComponent();
    // The default component is passed on to the binding.
    return bind(view, component);
  }

  @Deprecated
  public static ItemAspectRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was generated for item_aspect_ratio; a view from another
    // layout would fail the cast.
    return (ItemAspectRatioBinding)bind(component, view, R.layout.item_aspect_ratio);
  }

  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default mapper and inflates with it.
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout params and the view stays detached.
    return (ItemAspectRatioBinding)inflateInternal(inflater, R.layout.item_aspect_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default mapper and inflates with it.
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  @Deprecated
  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false leaves the inflated view detached and without parent layout
    // params.
    return (ItemAspectRatioBinding)inflateInternal(inflater, R.layout.item_aspect_ratio, null, false, component);
  }
}
