/*
 * Gives typed access to the views of the item_more_function layout. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind finds two image views and two
 * text views beneath the root and stores them, together with the ConstraintLayout root, in final
 * fields. Callers either inflate a fresh item or call bind on a root that is already inflated.
 * Either path throws instead of returning a binding with a missing view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemMoreFunctionBinding implements ViewBinding {
  /**
   * The layout root itself; getRoot returns it so the caller can add or display the whole item.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public view fields, this is never null, because bind only constructs an
   * instance after every lookup succeeded.
   */
  @NonNull
  public final AppCompatImageView ivMoreFunctionItemAd;

  @NonNull
  public final AppCompatImageView ivMoreFunctionItemBg;

  @NonNull
  public final AppCompatTextView tvMoreFunctionItemDescription;

  @NonNull
  public final AppCompatTextView tvMoreFunctionItemTitle;

  private ItemMoreFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMoreFunctionItemAd,
      @NonNull AppCompatImageView ivMoreFunctionItemBg,
      @NonNull AppCompatTextView tvMoreFunctionItemDescription,
      @NonNull AppCompatTextView tvMoreFunctionItemTitle) {
    this.rootView = rootView;
    this.ivMoreFunctionItemAd = ivMoreFunctionItemAd;
    this.ivMoreFunctionItemBg = ivMoreFunctionItemBg;
    this.tvMoreFunctionItemDescription = tvMoreFunctionItemDescription;
    this.tvMoreFunctionItemTitle = tvMoreFunctionItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view. Inflating with attach set to true would return the parent rather
    // than the layout root, so attaching is done separately below and bind always gets the item
    // root.
    View root = inflater.inflate(R.layout.item_more_function, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_more_function_item_ad;
      // findChildViewById searches the views below rootView, not rootView itself.
      AppCompatImageView ivMoreFunctionItemAd = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreFunctionItemAd == null) {
        break missingId;
      }

      id = R.id.iv_more_function_item_bg;
      AppCompatImageView ivMoreFunctionItemBg = ViewBindings.findChildViewById(rootView, id);
      // id is reassigned before every lookup, so after a break it still names the view that
      // failed. For example, if the background image is absent, the block is left here with id
      // equal to R.id.iv_more_function_item_bg, and the two text views are never looked up.
      if (ivMoreFunctionItemBg == null) {
        break missingId;
      }

      id = R.id.tv_more_function_item_description;
      AppCompatTextView tvMoreFunctionItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFunctionItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_more_function_item_title;
      AppCompatTextView tvMoreFunctionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFunctionItemTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, else a ClassCastException is thrown.
      return new ItemMoreFunctionBinding((ConstraintLayout) rootView, ivMoreFunctionItemAd,
          ivMoreFunctionItemBg, tvMoreFunctionItemDescription, tvMoreFunctionItemTitle);
    }
    // Runs only after a break, and turns the numeric id back into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
