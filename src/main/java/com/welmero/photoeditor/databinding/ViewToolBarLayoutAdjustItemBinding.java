/*
 * Binds the layout adjust item layout, a RelativeLayout holding an adjust icon, a title and a
 * selection marker view. Each inflate path inflates the layout and passes the root to bind. bind
 * resolves the three children in order and throws a NullPointerException with the first missing
 * id's name if any lookup fails. Otherwise it returns an instance whose fields are all non-null.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ViewToolBarLayoutAdjustItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final TextView tvAdjustTitle;

  /**
   * Typed as plain View, so the layout may use any view class for this marker.
   */
  @NonNull
  public final View viewSelectedPoint;

  private ViewToolBarLayoutAdjustItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdjust, @NonNull TextView tvAdjustTitle,
      @NonNull View viewSelectedPoint) {
    this.rootView = rootView;
    this.ivAdjust = ivAdjust;
    this.tvAdjustTitle = tvAdjustTitle;
    this.viewSelectedPoint = viewSelectedPoint;
  }

  @NonNull
  public static ViewToolBarLayoutAdjustItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here, leaving id set to that view's id for the error message. If
    // the icon and title are present but the marker is not, the message names view_selected_point.
    missingId: {
      id = R.id.iv_adjust;
      ImageView ivAdjust = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_adjust);
      if (ivAdjust == null) {
        break missingId;
      }

      id = R.id.tv_adjust_title;
      TextView tvAdjustTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_adjust_title);
      if (tvAdjustTitle == null) {
        break missingId;
      }

      id = R.id.view_selected_point;
      // No cast is applied, so this lookup can fail only by returning null, never by a
      // ClassCastException.
      View viewSelectedPoint = ViewBindings.findChildViewById(rootView, R.id.view_selected_point);
      if (viewSelectedPoint == null) {
        break missingId;
      }

      return new ViewToolBarLayoutAdjustItemBinding((RelativeLayout) rootView, ivAdjust,
          tvAdjustTitle, viewSelectedPoint);
    }
    // If id were not a known resource, getResourceName would throw Resources.NotFoundException
    // instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewToolBarLayoutAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarLayoutAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the attachment happens through
    // addView, so bind always gets the inflated root. A null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.view_tool_bar_layout_adjust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
