/*
 * Binds the collage item layout: a ConstraintLayout root with two image views, a SquareLayoutView
 * and a CardView. The inflate overloads inflate the layout detached, add it to the parent only on
 * request, and then call bind. bind checks the four children in order and keeps the id of the
 * current lookup. The first failure ends the lookups and throws with that id's name, so a returned
 * binding always holds all four views.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.layout.SquareLayoutView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewNewStartEditLayoutContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollageIsVipFlag;

  @NonNull
  public final AppCompatImageView ivShadowLayout;

  @NonNull
  public final SquareLayoutView layoutCollage;

  @NonNull
  public final CardView layoutCollageBackground;

  private ViewNewStartEditLayoutContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollageIsVipFlag, @NonNull AppCompatImageView ivShadowLayout,
      @NonNull SquareLayoutView layoutCollage, @NonNull CardView layoutCollageBackground) {
    this.rootView = rootView;
    this.ivCollageIsVipFlag = ivCollageIsVipFlag;
    this.ivShadowLayout = ivShadowLayout;
    this.layoutCollage = layoutCollage;
    this.layoutCollageBackground = layoutCollageBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewStartEditLayoutContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated root carries no parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewStartEditLayoutContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value as the item root and not the parent, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.view_new_start_edit_layout_content_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewStartEditLayoutContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_collage_is_vip_flag;
      // The cast assumes the view with this id is an AppCompatImageView; a different class in the
      // layout would throw ClassCastException here, not the missing-view exception.
      AppCompatImageView ivCollageIsVipFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollageIsVipFlag == null) {
        break missingId;
      }

      id = R.id.iv_shadow_layout;
      AppCompatImageView ivShadowLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShadowLayout == null) {
        break missingId;
      }

      id = R.id.layout_collage;
      SquareLayoutView layoutCollage = (SquareLayoutView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollage == null) {
        break missingId;
      }

      id = R.id.layout_collage_background;
      CardView layoutCollageBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollageBackground == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast requires a
      // ConstraintLayout.
      return new ViewNewStartEditLayoutContentItemBinding((ConstraintLayout) rootView,
          ivCollageIsVipFlag, ivShadowLayout, layoutCollage, layoutCollageBackground);
    }
    // id still holds the value from the lookup that broke out. For example, if only layout_collage
    // is missing, id is R.id.layout_collage and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
