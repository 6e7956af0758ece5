/*
 * Data-binding holder for the dialog_guide_message layout. It exposes four bound views as final
 * fields, plus two nullable Float variables for horizontal and vertical bias. The static inflate
 * and bind entry points all pass the layout id to ViewDataBinding, which creates and returns the
 * concrete instance. The getters read protected fields that only a subclass can write, through the
 * abstract setters.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Abstract, so callers get an instance only from the static factories or from a DataBindingUtil
 * call on this layout.
 */
public abstract class DialogGuideMessageBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter stores a value; getHorizontalBias returns it unchanged.
   */
  protected Float mHorizontalBias;

  protected Float mVerticalBias;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView ivTopTriangle;

  @NonNull
  public final TextView tvMessage;

  /**
   * The view arguments must already have been looked up in the inflated tree. The first three
   * arguments are passed straight to ViewDataBinding.
   */
  public DialogGuideMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, View clickView, ImageView ivTopTriangle, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clickView = clickView;
    this.ivTopTriangle = ivTopTriangle;
    this.tvMessage = tvMessage;
  }

  /**
   * Implemented by the subclass. A direct call and setVariable with the matching variable id both
   * end here.
   */
  public abstract void setHorizontalBias(@Nullable Float horizontalBias);

  @Nullable
  public Float getHorizontalBias() {
    return mHorizontalBias;
  }

  public abstract void setVerticalBias(@Nullable Float verticalBias);

  @Nullable
  public Float getVerticalBias() {
    return mVerticalBias;
  }

  @NonNull
  public static DialogGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the overload below falls back to the library's default component
    // handling.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogGuideMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of binding class are both keyed on R.layout.dialog_guide_message.
    // Inflating a different layout through this path does not yield this type.
    return ViewDataBinding.<DialogGuideMessageBinding>inflateInternal(inflater, R.layout.dialog_guide_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogGuideMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGuideMessageBinding>inflateInternal(inflater, R.layout.dialog_guide_message, null, false, component);
  }

  public static DialogGuideMessageBinding bind(@NonNull View view) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogGuideMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library maps the view's layout to this binding type. Otherwise
    // it throws ClassCastException.
    return (DialogGuideMessageBinding)bind(component, view, R.layout.dialog_guide_message);
  }
}
