/*
 * Holds typed references to the views of the fragment_cutout_guide layout, plus three nullable
 * Boolean variables (isFirstGuide, isSecondGuide and isThirdGuide) whose setters are abstract and
 * supplied by a concrete subclass. The constructor only stores the views it is handed. Building
 * them is done through ViewDataBinding.inflateInternal in the inflate overloads, or through
 * ViewDataBinding.bind in the bind overloads, both keyed by that layout id. The overloads without
 * a component pass null as the binding component. Because every field is final, each one refers to
 * the same view for the life of the binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public abstract class FragmentCutoutGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * A nested binding object rather than a view, so its own views are reached through its fields.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final RelativeLayout cutRlTopBar;

  @NonNull
  public final AppCompatImageView ivEraserPreview;

  @NonNull
  public final CardView ivListCard;

  @NonNull
  public final ImageView ivOffsetGuidLine;

  @NonNull
  public final AppCompatImageView ivRestorePreview;

  @NonNull
  public final AppCompatImageView ivVideoGuideClose;

  @NonNull
  public final AppCompatImageView ivVideoRestoreGuideClose;

  @NonNull
  public final RelativeLayout llBrushOffsetSeekbarContainer;

  @NonNull
  public final RelativeLayout llBrushWidthSeekbarContainer;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlVideoEraserGuideContainer;

  @NonNull
  public final RelativeLayout rlVideoRestoreGuideContainer;

  /**
   * Typed as a TickSeekBar from the tickseekbar library, so callers get that widget's own API
   * without casting.
   */
  @NonNull
  public final TickSeekBar seekBarOffset;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOffsetGuideClose;

  @NonNull
  public final TextView tvOffsetGuideTipContent;

  @NonNull
  public final TextView tvOffsetTitle;

  @NonNull
  public final AppCompatTextView tvRestoreDescription;

  @NonNull
  public final AppCompatTextView tvRestoreTitle;

  @NonNull
  public final TextView tvSizeOffset;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final RelativeLayout viewDrawContainer;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewRecycleMask;

  @NonNull
  public final View viewRestorePlaceholder;

  /**
   * Held as VideoView, so callers reach playback methods on these two views directly.
   */
  @NonNull
  public final VideoView vvEraser;

  @NonNull
  public final VideoView vvRestore;

  /**
   * Each of the three guide variables is null until its setter runs. The getters return the raw
   * value, so callers must allow for null.
   */
  protected Boolean mIsFirstGuide;

  protected Boolean mIsSecondGuide;

  protected Boolean mIsThirdGuide;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are assigned by
   * position to the same-named fields, so their order must match this signature.
   */
  public FragmentCutoutGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsBottomCardContainer, ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      RelativeLayout cutRlTopBar, AppCompatImageView ivEraserPreview, CardView ivListCard,
      ImageView ivOffsetGuidLine, AppCompatImageView ivRestorePreview,
      AppCompatImageView ivVideoGuideClose, AppCompatImageView ivVideoRestoreGuideClose,
      RelativeLayout llBrushOffsetSeekbarContainer, RelativeLayout llBrushWidthSeekbarContainer,
      LinearLayout progressContainer, RecyclerView recyclerViewBottom,
      RelativeLayout rlRootView, RelativeLayout rlVideoEraserGuideContainer,
      RelativeLayout rlVideoRestoreGuideContainer, TickSeekBar seekBarOffset,
      AppCompatTextView tvDescription, TextView tvEmpty, TextView tvOffsetGuideClose,
      TextView tvOffsetGuideTipContent, TextView tvOffsetTitle,
      AppCompatTextView tvRestoreDescription, AppCompatTextView tvRestoreTitle,
      TextView tvSizeOffset, AppCompatTextView tvTitle, LinearLayout viewAdBottomContainer,
      RelativeLayout viewDrawContainer, View viewPlaceholder, View viewRecycleMask,
      View viewRestorePlaceholder, VideoView vvEraser, VideoView vvRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.cutRlTopBar = cutRlTopBar;
    this.ivEraserPreview = ivEraserPreview;
    this.ivListCard = ivListCard;
    this.ivOffsetGuidLine = ivOffsetGuidLine;
    this.ivRestorePreview = ivRestorePreview;
    this.ivVideoGuideClose = ivVideoGuideClose;
    this.ivVideoRestoreGuideClose = ivVideoRestoreGuideClose;
    this.llBrushOffsetSeekbarContainer = llBrushOffsetSeekbarContainer;
    this.llBrushWidthSeekbarContainer = llBrushWidthSeekbarContainer;
    this.progressContainer = progressContainer;
    this.recyclerViewBottom = recyclerViewBottom;
    this.rlRootView = rlRootView;
    this.rlVideoEraserGuideContainer = rlVideoEraserGuideContainer;
    this.rlVideoRestoreGuideContainer = rlVideoRestoreGuideContainer;
    this.seekBarOffset = seekBarOffset;
    this.tvDescription = tvDescription;
    this.tvEmpty = tvEmpty;
    this.tvOffsetGuideClose = tvOffsetGuideClose;
    this.tvOffsetGuideTipContent = tvOffsetGuideTipContent;
    this.tvOffsetTitle = tvOffsetTitle;
    this.tvRestoreDescription = tvRestoreDescription;
    this.tvRestoreTitle = tvRestoreTitle;
    this.tvSizeOffset = tvSizeOffset;
    this.tvTitle = tvTitle;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewDrawContainer = viewDrawContainer;
    this.viewPlaceholder = viewPlaceholder;
    this.viewRecycleMask = viewRecycleMask;
    this.viewRestorePlaceholder = viewRestorePlaceholder;
    this.vvEraser = vvEraser;
    this.vvRestore = vvRestore;
  }

  /**
   * Declared abstract so the concrete binding decides how a new value is stored and applied.
   * getIsFirstGuide only reads mIsFirstGuide.
   */
  public abstract void setIsFirstGuide(@Nullable Boolean isFirstGuide);

  @Nullable
  public Boolean getIsFirstGuide() {
    return mIsFirstGuide;
  }

  public abstract void setIsSecondGuide(@Nullable Boolean isSecondGuide);

  @Nullable
  public Boolean getIsSecondGuide() {
    return mIsSecondGuide;
  }

  public abstract void setIsThirdGuide(@Nullable Boolean isThirdGuide);

  @Nullable
  public Boolean getIsThirdGuide() {
    return mIsThirdGuide;
  }

  @NonNull
  public static FragmentCutoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // static read of DataBindingUtil's mapper; the value is unused
    DataBindingUtil.getDefaultComponent();
    // Like the other component-free shortcuts, this lands on the deprecated overload with a null
    // component, inflating with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCutoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // static read of DataBindingUtil's mapper; the value is unused
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCutoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class for fragment_cutout_guide and returns it typed as
    // this class. With a null root, LayoutInflater gives no parent LayoutParams and ignores
    // attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cutout_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCutoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cutout_guide, null, false, component);
  }

  public static FragmentCutoutGuideBinding bind(@NonNull View view) {
    // static read of DataBindingUtil's mapper; the value is unused
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCutoutGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast back to this class.
    return (FragmentCutoutGuideBinding)bind(component, view, R.layout.fragment_cutout_guide);
  }
}
