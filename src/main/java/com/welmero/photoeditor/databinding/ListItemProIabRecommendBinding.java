/*
 * Binds a list item with a RelativeLayout root that holds one text and a border view. inflate
 * builds the layout and passes it to bind. bind checks the text first and the border second, then
 * builds the binding. If a view is missing, bind throws a NullPointerException naming the first
 * one not found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ListItemProIabRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTryToUse;

  /**
   * Typed as a plain View, so only a missing view, never a type mismatch, can fail its lookup.
   */
  @NonNull
  public final View viewBorder;

  private ListItemProIabRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTryToUse, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.tvTryToUse = tvTryToUse;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProIabRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProIabRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item root. If attachToParent is true, parent
    // must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.list_item_pro_iab_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProIabRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.tv_try_to_use;
      TextView tvTryToUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryToUse == null) {
        break missingId;
      }

      // This ID is also used by another layout's binding. That causes no clash, because the lookup
      // only searches rootView's descendants.
      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ListItemProIabRecommendBinding((RelativeLayout) rootView, tvTryToUse, viewBorder);
    }
    // Converts the failed ID to its resource name for the message; an unknown ID throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
