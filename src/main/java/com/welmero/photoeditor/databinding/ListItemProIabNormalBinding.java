/*
 * Binds a list item with a RelativeLayout root that holds a selection image, three price-related
 * texts and a border view. inflate creates the layout and always goes through bind. bind looks up
 * the five children in a fixed order and throws a NullPointerException naming the first missing
 * one. The binding keeps only final references, so whatever state the views carry lives in the
 * views themselves.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ListItemProIabNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectFlag;

  @NonNull
  public final TextView tvPeriodPrice;

  @NonNull
  public final TextView tvPricePer;

  @NonNull
  public final TextView tvSavePercent;

  /**
   * Typed as a plain View, so bind accepts any view type with this ID.
   */
  @NonNull
  public final View viewBorder;

  private ListItemProIabNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectFlag, @NonNull TextView tvPeriodPrice,
      @NonNull TextView tvPricePer, @NonNull TextView tvSavePercent, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivSelectFlag = ivSelectFlag;
    this.tvPeriodPrice = tvPeriodPrice;
    this.tvPricePer = tvPricePer;
    this.tvSavePercent = tvSavePercent;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProIabNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProIabNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item root. A given parent only supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.list_item_pro_iab_normal, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProIabNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // id tracks the current lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.iv_select_flag;
      ImageView ivSelectFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFlag == null) {
        break missingId;
      }

      id = R.id.tv_period_price;
      TextView tvPeriodPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_per;
      TextView tvPricePer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPricePer == null) {
        break missingId;
      }

      id = R.id.tv_save_percent;
      TextView tvSavePercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercent == null) {
        break missingId;
      }

      id = R.id.view_border;
      // There is no cast, so only absence can fail this step. view_border IDs in other layouts do
      // not clash, because the search stays within rootView's tree.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws a ClassCastException if the
      // root is not a RelativeLayout.
      return new ListItemProIabNormalBinding((RelativeLayout) rootView, ivSelectFlag,
          tvPeriodPrice, tvPricePer, tvSavePercent, viewBorder);
    }
    // Converts the failed ID to its resource name for the message; an unknown ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
