/*
 * Inflates and binds the filter item layout, exposing its card, download progress bar, image, flag
 * views and selection marker as public final fields. Both inflate overloads end in bind, which
 * checks nine child ids in a fixed order and throws on the first one missing. The root view is
 * stored twice: privately for getRoot and in the public rootView field, both holding the same
 * RelativeLayout passed to bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welvelix.photoeditor.main.ui.view.DownloadProgressBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import www.linwg.org.lib.LCardView;

public final class ViewToolBarFilterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same instance as the public rootView field below, since bind
   * passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LCardView cardviewFilter;

  @NonNull
  public final DownloadProgressBar dpbFilterItemDownload;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivFavoritesFlag;

  @NonNull
  public final AppCompatImageView ivFilterImage;

  @NonNull
  public final ImageView ivProFlag;

  @NonNull
  public final RelativeLayout rlFlagContainer;

  /**
   * Not a child lookup: bind fills it with the root itself, so it equals getRoot() rather than
   * some inner RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvFilterFlag;

  @NonNull
  public final View viewFilterSelected;

  private ViewToolBarFilterItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull LCardView cardviewFilter, @NonNull DownloadProgressBar dpbFilterItemDownload,
      @NonNull LinearLayout itemContainer, @NonNull ImageView ivFavoritesFlag,
      @NonNull AppCompatImageView ivFilterImage, @NonNull ImageView ivProFlag,
      @NonNull RelativeLayout rlFlagContainer, @NonNull RelativeLayout rootView,
      @NonNull TextView tvFilterFlag, @NonNull View viewFilterSelected) {
    this.rootView_ = rootView_;
    this.cardviewFilter = cardviewFilter;
    this.dpbFilterItemDownload = dpbFilterItemDownload;
    this.itemContainer = itemContainer;
    this.ivFavoritesFlag = ivFavoritesFlag;
    this.ivFilterImage = ivFilterImage;
    this.ivProFlag = ivProFlag;
    this.rlFlagContainer = rlFlagContainer;
    this.rootView = rootView;
    this.tvFilterFlag = tvFilterFlag;
    this.viewFilterSelected = viewFilterSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewToolBarFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tool_bar_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so whichever break fires, id names that first absent
    // child; for example a layout missing only tv_filter_flag gets past the seven earlier lookups
    // and fails naming tv_filter_flag.
    missingId: {
      id = R.id.cardview_filter;
      LCardView cardviewFilter = (LCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardviewFilter == null) {
        break missingId;
      }

      id = R.id.dpb_filter_item_download;
      DownloadProgressBar dpbFilterItemDownload = (DownloadProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (dpbFilterItemDownload == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_favorites_flag;
      ImageView ivFavoritesFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavoritesFlag == null) {
        break missingId;
      }

      id = R.id.iv_filter_image;
      AppCompatImageView ivFilterImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilterImage == null) {
        break missingId;
      }

      id = R.id.iv_pro_flag;
      ImageView ivProFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProFlag == null) {
        break missingId;
      }

      id = R.id.rl_flag_container;
      RelativeLayout rlFlagContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFlagContainer == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a non-RelativeLayout root throws
      // ClassCastException even when tv_filter_flag or view_filter_selected would be missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_filter_flag;
      TextView tvFilterFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterFlag == null) {
        break missingId;
      }

      id = R.id.view_filter_selected;
      // Kept as a plain View, so any view type under this id is accepted with no cast.
      View viewFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterSelected == null) {
        break missingId;
      }

      // The first and ninth constructor arguments are the same root, once cast inline and once as
      // the earlier local.
      return new ViewToolBarFilterItemBinding((RelativeLayout) rootView, cardviewFilter,
          dpbFilterItemDownload, itemContainer, ivFavoritesFlag, ivFilterImage, ivProFlag,
          rlFlagContainer, rootView_, tvFilterFlag, viewFilterSelected);
    }
    // The message carries the full resource name of the missing id from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
