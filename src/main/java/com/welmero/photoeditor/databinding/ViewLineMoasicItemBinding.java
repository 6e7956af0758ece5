/*
 * Binds the view_line_moasic_item layout to typed fields: a ConstraintLayout root whose required
 * children are an AppCompatImageView, an ImageView, a CardView and a plain View. Callers obtain a
 * binding through inflate, which inflates the layout and immediately binds it, or through bind on
 * an already inflated tree. bind searches for the children in declaration order and throws at the
 * first absent one, so a returned binding always has all five references set.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewLineMoasicItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; its declared type fixes the cast made in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollageIsVipFlag;

  @NonNull
  public final ImageView layoutCollage;

  @NonNull
  public final CardView layoutCollageBackground;

  @NonNull
  public final View viewBorder;

  private ViewLineMoasicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollageIsVipFlag, @NonNull ImageView layoutCollage,
      @NonNull CardView layoutCollageBackground, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivCollageIsVipFlag = ivCollageIsVipFlag;
    this.layoutCollage = layoutCollage;
    this.layoutCollageBackground = layoutCollageBackground;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineMoasicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineMoasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_moasic_item, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than inside inflate keeps root pointing at the layout's
      // own top view, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineMoasicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup; that variable is what the failure path reads to
      // build the message.
      id = R.id.iv_collage_is_vip_flag;
      AppCompatImageView ivCollageIsVipFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollageIsVipFlag == null) {
        break missingId;
      }

      id = R.id.layout_collage;
      ImageView layoutCollage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollage == null) {
        break missingId;
      }

      id = R.id.layout_collage_background;
      CardView layoutCollageBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollageBackground == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root element is
      // changed to another type.
      return new ViewLineMoasicItemBinding((ConstraintLayout) rootView, ivCollageIsVipFlag,
          layoutCollage, layoutCollageBackground, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
