/*
 * Declares the data-binding class for the fragment_remove_guide layout: one public field per view
 * with an id, plus a nested binding for the bottom banner placeholder. It also holds the showType
 * variable, a RemoveMode. setShowType is abstract, so a generated subclass stores the value and
 * applies it to the views. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Those calls choose
 * and create the concrete binding.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.ai.remove.data.RemoveMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Guide 界面
 *
 */
public abstract class FragmentRemoveGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Unlike the other fields, this is a binding for the banner placeholder view, not a view itself;
   * its own fields give access to the placeholder's children.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final RelativeLayout editContent;

  @NonNull
  public final AppCompatImageView ivEraserPreview;

  @NonNull
  public final CardView ivListCard;

  @NonNull
  public final AppCompatImageView ivRestorePreview;

  @NonNull
  public final AppCompatImageView ivVideoGuideClose;

  @NonNull
  public final AppCompatImageView ivVideoRestoreGuideClose;

  @NonNull
  public final RecyclerView recyclerviewBottomFunction;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlVideoGuideLeftContainer;

  @NonNull
  public final RelativeLayout rlVideoGuideRightContainer;

  @NonNull
  public final RelativeLayout rlVipTipContainer;

  @NonNull
  public final RelativeLayout topToolBar;

  @NonNull
  public final AppCompatTextView tvLeftDescription;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvRightDescription;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewRestorePlaceholder;

  @NonNull
  public final VideoView vvEraser;

  @NonNull
  public final VideoView vvRestore;

  /**
   * The bound variable. The subclass writes it in setShowType and reads it when rebinding to
   * decide which guide containers are visible. getShowType returns it, and it stays null until
   * first set.
   */
  protected RemoveMode mShowType;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the generated subclass
   * passes 0. The remaining arguments are stored as-is, in declaration order, into the final
   * fields.
   */
  public FragmentRemoveGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adsBottomCardContainer, ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      RelativeLayout editContent, AppCompatImageView ivEraserPreview, CardView ivListCard,
      AppCompatImageView ivRestorePreview, AppCompatImageView ivVideoGuideClose,
      AppCompatImageView ivVideoRestoreGuideClose, RecyclerView recyclerviewBottomFunction,
      RelativeLayout rlRootView, RelativeLayout rlVideoGuideLeftContainer,
      RelativeLayout rlVideoGuideRightContainer, RelativeLayout rlVipTipContainer,
      RelativeLayout topToolBar, AppCompatTextView tvLeftDescription,
      AppCompatTextView tvLeftTitle, AppCompatTextView tvRightDescription,
      AppCompatTextView tvRightTitle, LinearLayout viewAdBottomContainer, View viewPlaceholder,
      View viewRestorePlaceholder, VideoView vvEraser, VideoView vvRestore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.editContent = editContent;
    this.ivEraserPreview = ivEraserPreview;
    this.ivListCard = ivListCard;
    this.ivRestorePreview = ivRestorePreview;
    this.ivVideoGuideClose = ivVideoGuideClose;
    this.ivVideoRestoreGuideClose = ivVideoRestoreGuideClose;
    this.recyclerviewBottomFunction = recyclerviewBottomFunction;
    this.rlRootView = rlRootView;
    this.rlVideoGuideLeftContainer = rlVideoGuideLeftContainer;
    this.rlVideoGuideRightContainer = rlVideoGuideRightContainer;
    this.rlVipTipContainer = rlVipTipContainer;
    this.topToolBar = topToolBar;
    this.tvLeftDescription = tvLeftDescription;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightDescription = tvRightDescription;
    this.tvRightTitle = tvRightTitle;
    this.viewAdBottomContainer = viewAdBottomContainer;
    this.viewPlaceholder = viewPlaceholder;
    this.viewRestorePlaceholder = viewRestorePlaceholder;
    this.vvEraser = vvEraser;
    this.vvRestore = vvRestore;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the visibility change
   * is applied on a later executeBindings rather than immediately.
   */
  public abstract void setShowType(@Nullable RemoveMode showType);

  @Nullable
  public RemoveMode getShowType() {
    return mShowType;
  }

  @NonNull
  public static FragmentRemoveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, which keeps the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentRemoveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() into the hierarchy.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_remove_guide and returns the binding created for that
    // layout, cast to this type; here it never attaches to a parent.
    return (FragmentRemoveGuideBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_remove_guide, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRemoveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same as above, but with a parent for layout params and optional attachment when attachToRoot
    // is true.
    return (FragmentRemoveGuideBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_remove_guide, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fragment_remove_guide; uses a null binding component.
   */
  public static FragmentRemoveGuideBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRemoveGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id over the given view, cast to
    // this type.
    return (FragmentRemoveGuideBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_remove_guide);
  }
}
