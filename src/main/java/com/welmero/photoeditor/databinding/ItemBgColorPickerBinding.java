/*
 * Declares the data-binding base type for a colour-picker item, with four view fields and one
 * nullable Boolean variable, mSelected. The generated subclass implements setSelected and fills
 * the fields. Every static inflate and bind overload routes to ViewDataBinding with this layout,
 * either with the default binding component or with one supplied by the caller.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class ItemBgColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final View viewFgPick;

  /**
   * Holds the last value passed to setSelected. It stays null until a value is set, and
   * getSelected returns it as is.
   */
  protected Boolean mSelected;

  public ItemBgColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivIcon, ImageView ivVipTag, View viewFgPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivIcon = ivIcon;
    this.ivVipTag = ivVipTag;
    this.viewFgPick = viewFgPick;
  }

  /**
   * Implemented by the generated subclass, which stores the value and schedules a rebind that
   * shows or hides viewFgPick.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemBgColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper runs the binding utility's static setup
    Object component = DataBindingUtil.getDefaultComponent();
    // Passes the default binding component on to the deprecated overload.
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * The one-argument inflate creates a tree with no parent and no attaching, then uses the default
   * component.
   */
  @NonNull
  public static ItemBgColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * Binding an existing view goes through the component-taking overload below, which checks the
   * view against this layout.
   */
  public static ItemBgColorPickerBinding bind(@NonNull View view) {
    Object component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  @NonNull
  public static ItemBgColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the generated binding, so the cast to this
    // abstract type holds for this layout.
    return (ItemBgColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bg_color_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBgColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBgColorPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bg_color_picker, null, false, component);
  }

  @Deprecated
  public static ItemBgColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the view to its generated binding using the layout id. This makes
    // the view and the layout id a matched pair.
    return (ItemBgColorPickerBinding)bind(component, view, R.layout.item_bg_color_picker);
  }
}
