/*
 * Binds the view_show_more_layout_item layout to typed fields: a ConstraintLayout root holding an
 * ImageView flag, a SquareLayoutView, a CardView and a plain View. Callers either inflate the
 * layout, which then hands the new root to bind, or pass an existing root straight to bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.layout.SquareLayoutView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewShowMoreLayoutItemBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout, so a layout whose top view has another
   * type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollageIsVipFlag;

  @NonNull
  public final SquareLayoutView layoutCollage;

  @NonNull
  public final CardView layoutCollageBackground;

  @NonNull
  public final View mSelector;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ViewShowMoreLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollageIsVipFlag, @NonNull SquareLayoutView layoutCollage,
      @NonNull CardView layoutCollageBackground, @NonNull View mSelector) {
    this.rootView = rootView;
    this.ivCollageIsVipFlag = ivCollageIsVipFlag;
    this.layoutCollage = layoutCollage;
    this.layoutCollageBackground = layoutCollageBackground;
    this.mSelector = mSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowMoreLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowMoreLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_show_more_layout_item, parent, false);
    // Attaching is done by hand, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowMoreLayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_collage_is_vip_flag;
      ImageView ivCollageIsVipFlag = ViewBindings.findChildViewById(rootView, R.id.iv_collage_is_vip_flag);
      if (ivCollageIsVipFlag == null) {
        break missingId;
      }

      id = R.id.layout_collage;
      SquareLayoutView layoutCollage = ViewBindings.findChildViewById(rootView, R.id.layout_collage);
      if (layoutCollage == null) {
        break missingId;
      }

      id = R.id.layout_collage_background;
      CardView layoutCollageBackground = ViewBindings.findChildViewById(rootView, R.id.layout_collage_background);
      if (layoutCollageBackground == null) {
        // For example, if the flag and layout_collage are found but layout_collage_background is
        // not, id still holds R.id.layout_collage_background at this break, so the message names
        // that view.
        break missingId;
      }

      id = R.id.m_selector;
      View mSelector = ViewBindings.findChildViewById(rootView, R.id.m_selector);
      if (mSelector == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ViewShowMoreLayoutItemBinding((ConstraintLayout) rootView, ivCollageIsVipFlag,
          layoutCollage, layoutCollageBackground, mSelector);
    }
    // getResourceName turns the recorded int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
