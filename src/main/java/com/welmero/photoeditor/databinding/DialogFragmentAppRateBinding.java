/*
 * Binds the dialog_fragment_app_rate layout through the data binding library rather than through
 * direct id lookups. An abstract class holds final references to the dialog's buttons, five star
 * images, text fields, the list and the scroll view. It also keeps two bindable variables, score
 * and whether "others" is selected. A concrete subclass supplies the setters. The inflate and bind
 * overloads pass this layout's id to the shared ViewDataBinding helpers, which choose the concrete
 * binding and return it through this type.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class DialogFragmentAppRateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etOthers;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LottieAnimationView lavRateEmoji;

  @NonNull
  public final LinearLayout llCardContent;

  @NonNull
  public final LinearLayout llRateStars;

  @NonNull
  public final RecyclerView rvRateReasons;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * getScore reads this value. It stays null until something in a subclass or in this package
   * assigns it.
   */
  protected Integer mScore;

  protected Boolean mIsOthersSelected;

  /**
   * The component, root and local field count go to ViewDataBinding first. The view fields are
   * assigned after that call returns.
   */
  public DialogFragmentAppRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etOthers, ImageView ivClose, ImageView ivStar1, ImageView ivStar2,
      ImageView ivStar3, ImageView ivStar4, ImageView ivStar5, LottieAnimationView lavRateEmoji,
      LinearLayout llCardContent, LinearLayout llRateStars, RecyclerView rvRateReasons,
      NestedScrollView scrollView, TextView tvRate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etOthers = etOthers;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.lavRateEmoji = lavRateEmoji;
    this.llCardContent = llCardContent;
    this.llRateStars = llRateStars;
    this.rvRateReasons = rvRateReasons;
    this.scrollView = scrollView;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here: only a subclass decides how a new score is stored and how it reaches the
   * layout.
   */
  public abstract void setScore(@Nullable Integer score);

  @Nullable
  public Integer getScore() {
    return mScore;
  }

  public abstract void setIsOthersSelected(@Nullable Boolean isOthersSelected);

  @Nullable
  public Boolean getIsOthersSelected() {
    return mIsOthersSelected;
  }

  @NonNull
  public static DialogFragmentAppRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper before inflating with no binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogFragmentAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared binder mapper before inflating with no binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is passed explicitly, so the shared helper inflates dialog_fragment_app_rate
    // and returns the binding for it. The component given here is passed on unchanged.
    return ViewDataBinding.<DialogFragmentAppRateBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_rate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentAppRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogFragmentAppRateBinding>inflateInternal(inflater, R.layout.dialog_fragment_app_rate, null, false, component);
  }

  public static DialogFragmentAppRateBinding bind(@NonNull View view) {
    // Reads the shared binder mapper before binding with no binding component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogFragmentAppRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind is given this layout's id. Its result is cast to this type, so a view
    // inflated from another layout would end in a ClassCastException or a lookup failure rather
    // than a usable binding.
    return (DialogFragmentAppRateBinding)bind(component, view, R.layout.dialog_fragment_app_rate);
  }
}
