/*
 * Wraps an inflated tool-bar sub-menu layout so callers reach its RecyclerView and its nested
 * extra panel through typed fields. Both inflate overloads end in bind, which resolves each
 * required child in turn and either builds the holder or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEffectFun;

  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  /**
   * Private, so every instance comes from bind after both views have been checked.
   */
  private ViewToolBarSubMenuBinding(@NonNull LinearLayout rootView,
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
  public static ViewToolBarSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the returned view is the layout's own root and bind can cast it.
    View root = inflater.inflate(R.layout.view_tool_bar_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarSubMenuBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path, with id still holding the ID
    // that failed.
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
      // The extra panel's own children are checked by that binding's bind, and any exception it
      // throws passes straight out of this call.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      return new ViewToolBarSubMenuBinding((LinearLayout) rootView, rvEffectFun, binding_viewExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
