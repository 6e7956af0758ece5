/*
 * Binds include_native_ad_border, whose root is a RelativeLayout holding one required child, a
 * padding view. The inflate overloads feed bind, which finds that child by id, throws with its
 * resource name when absent and otherwise returns an instance with both references.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class IncludeNativeAdBorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any widget class carrying view_list_bottom_card_padding satisfies
   * bind.
   */
  @NonNull
  public final View viewListBottomCardPadding;

  private IncludeNativeAdBorderBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewListBottomCardPadding) {
    this.rootView = rootView;
    this.viewListBottomCardPadding = viewListBottomCardPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNativeAdBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNativeAdBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; because of the manual addView below, attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.include_native_ad_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNativeAdBorderBinding bind(@NonNull View rootView) {
    // On a missing view, id names it for the error below.
    int id;
    missingId: {
      id = R.id.view_list_bottom_card_padding;
      View viewListBottomCardPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewListBottomCardPadding == null) {
        break missingId;
      }

      // Casts to RelativeLayout, unlike the ConstraintLayout holders; any other root class throws
      // ClassCastException.
      return new IncludeNativeAdBorderBinding((RelativeLayout) rootView,
          viewListBottomCardPadding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
