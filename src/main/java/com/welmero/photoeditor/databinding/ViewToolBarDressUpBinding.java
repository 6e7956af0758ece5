/*
 * Binds the dress-up tool bar, a LinearLayout root with an effect list and a nested extra section.
 * inflate produces the tree. bind finds both children by ID and wraps the extra section in its own
 * binding, or throws naming the first missing ID.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarDressUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEffectFun;

  /**
   * A nested binding; the extra section's children are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarDressUpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEffectFun, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.rvEffectFun = rvEffectFun;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachToParent decides adding, and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.view_tool_bar_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarDressUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rv_effect_fun is missing, the block exits with id still set to it, and view_extra is
    // never looked up.
    missingId: {
      id = R.id.rv_effect_fun;
      RecyclerView rvEffectFun = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvEffectFun == null) {
        break missingId;
      }

      id = R.id.view_extra;
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a found view.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      // The root cast to LinearLayout follows the lookups, so a root of another type raises
      // ClassCastException here.
      return new ViewToolBarDressUpBinding((LinearLayout) rootView, rvEffectFun, binding_viewExtra);
    }
    // Names the missing view by its full resource name in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
