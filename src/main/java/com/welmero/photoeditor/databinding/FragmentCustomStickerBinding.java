/*
 * Declares the typed view fields and the nullable isEmpty variable for the fragment_custom_sticker
 * layout, and leaves setIsEmpty to a subclass that applies the value to the views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads go
 * through ViewDataBinding.bind. The data binding library, not this class, therefore chooses the
 * concrete binding that is returned.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class FragmentCustomStickerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStickerBg;

  @NonNull
  public final ImageView ivAddSticker;

  @NonNull
  public final RecyclerView rvCustomStickers;

  @NonNull
  public final TextView tvAddStickerTip;

  /**
   * Null until setIsEmpty is first called. getIsEmpty hands it back unchanged, so callers must
   * handle null.
   */
  protected Boolean mIsEmpty;

  public FragmentCustomStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStickerBg, ImageView ivAddSticker, RecyclerView rvCustomStickers,
      TextView tvAddStickerTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStickerBg = clStickerBg;
    this.ivAddSticker = ivAddSticker;
    this.rvCustomStickers = rvCustomStickers;
    this.tvAddStickerTip = tvAddStickerTip;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  @NonNull
  public static FragmentCustomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // static read of DataBindingUtil's mapper; the value is unused
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument overload with a null component, so the view is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // static read of DataBindingUtil's mapper; the value is unused
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component, so the library's default is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates, and the result is
    // returned typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_sticker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_sticker, null, false, component);
  }

  public static FragmentCustomStickerBinding bind(@NonNull View view) {
    // static read of DataBindingUtil's mapper; the value is unused
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCustomStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the cast to this class.
    return (FragmentCustomStickerBinding)bind(component, view, R.layout.fragment_custom_sticker);
  }
}
