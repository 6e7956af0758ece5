/*
 * Binds the activity_more_function layout to typed view references, with a LinearLayout as the
 * root. inflate creates the tree and passes its root to bind. bind checks each required id in a
 * fixed order, stops at the first one that is absent, and reports that id's resource name in a
 * NullPointerException. The native ad border include is wrapped in its own
 * IncludeNativeAdBorderBinding. A constructed instance therefore holds a non-null value in every
 * field.
 */
package com.minebex.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmero.photoeditor.databinding.IncludeNativeAdBorderBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Holds one final reference per required view; the references are set once by the constructor and
 * never change.
 */
public final class ActivityMoreFunctionBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the given root to that class; callers reach it
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adCardContainer;

  @NonNull
  public final LinearLayout adsListBottomCardContainer;

  @NonNull
  public final ImageView ivAiIcon;

  @NonNull
  public final AppCompatImageView ivMoreFunctionBack;

  @NonNull
  public final LinearLayout llToolsAiCartoon;

  @NonNull
  public final LinearLayout llToolsAvatars;

  @NonNull
  public final LinearLayout llToolsChangeBg;

  @NonNull
  public final LinearLayout llToolsNineGrid;

  @NonNull
  public final LinearLayout llToolsPhotoEnhance;

  @NonNull
  public final LinearLayout llToolsRemove;

  @NonNull
  public final LinearLayout llToolsScrapbook;

  @NonNull
  public final LinearLayout llToolsSplice;

  @NonNull
  public final LinearLayout llToolsVideo;

  /**
   * Typed LinearLayout; the field's type, not its name, decides which methods are available.
   */
  @NonNull
  public final LinearLayout rlToolBar;

  /**
   * Nested binding for the included ad border layout, so that layout's children are reached
   * through this object.
   */
  @NonNull
  public final IncludeNativeAdBorderBinding viewListBottomCardPadding;

  /**
   * Private, so only bind, after checking every lookup for null, can create an instance.
   */
  private ActivityMoreFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adCardContainer, @NonNull LinearLayout adsListBottomCardContainer,
      @NonNull ImageView ivAiIcon, @NonNull AppCompatImageView ivMoreFunctionBack,
      @NonNull LinearLayout llToolsAiCartoon, @NonNull LinearLayout llToolsAvatars,
      @NonNull LinearLayout llToolsChangeBg, @NonNull LinearLayout llToolsNineGrid,
      @NonNull LinearLayout llToolsPhotoEnhance, @NonNull LinearLayout llToolsRemove,
      @NonNull LinearLayout llToolsScrapbook, @NonNull LinearLayout llToolsSplice,
      @NonNull LinearLayout llToolsVideo, @NonNull LinearLayout rlToolBar,
      @NonNull IncludeNativeAdBorderBinding viewListBottomCardPadding) {
    this.rootView = rootView;
    this.adCardContainer = adCardContainer;
    this.adsListBottomCardContainer = adsListBottomCardContainer;
    this.ivAiIcon = ivAiIcon;
    this.ivMoreFunctionBack = ivMoreFunctionBack;
    this.llToolsAiCartoon = llToolsAiCartoon;
    this.llToolsAvatars = llToolsAvatars;
    this.llToolsChangeBg = llToolsChangeBg;
    this.llToolsNineGrid = llToolsNineGrid;
    this.llToolsPhotoEnhance = llToolsPhotoEnhance;
    this.llToolsRemove = llToolsRemove;
    this.llToolsScrapbook = llToolsScrapbook;
    this.llToolsSplice = llToolsSplice;
    this.llToolsVideo = llToolsVideo;
    this.rlToolBar = rlToolBar;
    this.viewListBottomCardPadding = viewListBottomCardPadding;
  }

  /**
   * Returns the exact LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes from the XML are not turned into
   * LayoutParams here.
   */
  @NonNull
  public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent; the
    // parent is used only to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_more_function, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from activity_more_function. Example: if ll_tools_remove and
   * rl_tool_bar are both missing, only ll_tools_remove is reported, because its check comes first.
   */
  @NonNull
  public static ActivityMoreFunctionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once a break happens it still names the view that was not
    // found.
    int id;
    // A failed check breaks out of this labeled block, skipping the constructor and falling
    // through to the throw that follows; the label and the later String local may share a name
    // because Java keeps them apart.
    missingId: {
      id = R.id.ad_card_container;
      FrameLayout adCardContainer = ViewBindings.findChildViewById(rootView, R.id.ad_card_container);
      if (adCardContainer == null) {
        break missingId;
      }

      id = R.id.ads_list_bottom_card_container;
      LinearLayout adsListBottomCardContainer = ViewBindings.findChildViewById(rootView, R.id.ads_list_bottom_card_container);
      if (adsListBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.iv_ai_icon;
      ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, R.id.iv_ai_icon);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_function_back;
      AppCompatImageView ivMoreFunctionBack = ViewBindings.findChildViewById(rootView, R.id.iv_more_function_back);
      if (ivMoreFunctionBack == null) {
        break missingId;
      }

      id = R.id.ll_tools_ai_cartoon;
      LinearLayout llToolsAiCartoon = ViewBindings.findChildViewById(rootView, R.id.ll_tools_ai_cartoon);
      if (llToolsAiCartoon == null) {
        break missingId;
      }

      id = R.id.ll_tools_avatars;
      LinearLayout llToolsAvatars = ViewBindings.findChildViewById(rootView, R.id.ll_tools_avatars);
      if (llToolsAvatars == null) {
        break missingId;
      }

      id = R.id.ll_tools_change_bg;
      LinearLayout llToolsChangeBg = ViewBindings.findChildViewById(rootView, R.id.ll_tools_change_bg);
      if (llToolsChangeBg == null) {
        break missingId;
      }

      id = R.id.ll_tools_nine_grid;
      LinearLayout llToolsNineGrid = ViewBindings.findChildViewById(rootView, R.id.ll_tools_nine_grid);
      if (llToolsNineGrid == null) {
        break missingId;
      }

      id = R.id.ll_tools_photo_enhance;
      LinearLayout llToolsPhotoEnhance = ViewBindings.findChildViewById(rootView, R.id.ll_tools_photo_enhance);
      if (llToolsPhotoEnhance == null) {
        break missingId;
      }

      id = R.id.ll_tools_remove;
      LinearLayout llToolsRemove = ViewBindings.findChildViewById(rootView, R.id.ll_tools_remove);
      if (llToolsRemove == null) {
        break missingId;
      }

      id = R.id.ll_tools_scrapbook;
      LinearLayout llToolsScrapbook = ViewBindings.findChildViewById(rootView, R.id.ll_tools_scrapbook);
      if (llToolsScrapbook == null) {
        break missingId;
      }

      id = R.id.ll_tools_splice;
      LinearLayout llToolsSplice = ViewBindings.findChildViewById(rootView, R.id.ll_tools_splice);
      if (llToolsSplice == null) {
        break missingId;
      }

      id = R.id.ll_tools_video;
      LinearLayout llToolsVideo = ViewBindings.findChildViewById(rootView, R.id.ll_tools_video);
      if (llToolsVideo == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      LinearLayout rlToolBar = ViewBindings.findChildViewById(rootView, R.id.rl_tool_bar);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.view_list_bottom_card_padding;
      View viewListBottomCardPadding = ViewBindings.findChildViewById(rootView, R.id.view_list_bottom_card_padding);
      if (viewListBottomCardPadding == null) {
        break missingId;
      }
      // The include is found by its include id and then wrapped with
      // IncludeNativeAdBorderBinding.bind; it is the last check made before construction.
      IncludeNativeAdBorderBinding binding_viewListBottomCardPadding = IncludeNativeAdBorderBinding.bind(viewListBottomCardPadding);

      // Runs only after all checks pass; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      return new ActivityMoreFunctionBinding((LinearLayout) rootView, adCardContainer,
          adsListBottomCardContainer, ivAiIcon, ivMoreFunctionBack, llToolsAiCartoon, llToolsAvatars,
          llToolsChangeBg, llToolsNineGrid, llToolsPhotoEnhance, llToolsRemove, llToolsScrapbook,
          llToolsSplice, llToolsVideo, rlToolBar, binding_viewListBottomCardPadding);
    }
    // Converts the integer id that failed into its full package:type/entry resource name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
