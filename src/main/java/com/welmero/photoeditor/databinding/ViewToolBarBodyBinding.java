/*
 * Binds the body-editing toolbar: a RelativeLayout root with the iv_edit_body_finish and iv_line
 * images, a classify container, a RecyclerTabLayout, a ViewPager and an included reward-tip layout
 * wrapped in its own binding. bind looks up the six ids in declaration order and stops at the
 * first one missing, so the NullPointerException names the earliest absent view. The included
 * layout is found as a plain View and then handed to ViewLayoutRewardVipTipExtraBinding.bind, so
 * this binding holds a nested one.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewToolBarBodyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEditBodyFinish;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final RelativeLayout rlClassifyContainer;

  @NonNull
  public final RecyclerTabLayout rvEditBodyClassify;

  @NonNull
  public final ViewPager rvMaterial;

  /**
   * Nested binding for the included layout rather than a raw View, so callers reach that layout's
   * children through viewExtra.
   */
  @NonNull
  public final ViewLayoutRewardVipTipExtraBinding viewExtra;

  private ViewToolBarBodyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEditBodyFinish, @NonNull ImageView ivLine,
      @NonNull RelativeLayout rlClassifyContainer, @NonNull RecyclerTabLayout rvEditBodyClassify,
      @NonNull ViewPager rvMaterial, @NonNull ViewLayoutRewardVipTipExtraBinding viewExtra) {
    this.rootView = rootView;
    this.ivEditBodyFinish = ivEditBodyFinish;
    this.ivLine = ivLine;
    this.rlClassifyContainer = rlClassifyContainer;
    this.rvEditBodyClassify = rvEditBodyClassify;
    this.rvMaterial = rvMaterial;
    this.viewExtra = viewExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarBodyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Example: if iv_line and rv_material are both absent, iv_edit_body_finish passes, iv_line
      // fails, and the message names iv_line; rv_material is never checked.
      id = R.id.iv_edit_body_finish;
      ImageView ivEditBodyFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditBodyFinish == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rl_classify_container;
      RelativeLayout rlClassifyContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClassifyContainer == null) {
        break missingId;
      }

      id = R.id.rv_edit_body_classify;
      // RecyclerTabLayout is a custom view type, so the layout must declare this id with that
      // class or a subclass for the cast to succeed.
      RecyclerTabLayout rvEditBodyClassify = (RecyclerTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvEditBodyClassify == null) {
        break missingId;
      }

      id = R.id.rv_material;
      ViewPager rvMaterial = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.view_extra;
      // Fetched as a plain View with no cast; only its presence is checked here before it goes to
      // the nested binding.
      View viewExtra = ViewBindings.findChildViewById(rootView, id);
      if (viewExtra == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here. It propagates straight out of this
      // method instead of reaching the missing-id branch below.
      ViewLayoutRewardVipTipExtraBinding binding_viewExtra = ViewLayoutRewardVipTipExtraBinding.bind(viewExtra);

      return new ViewToolBarBodyBinding((RelativeLayout) rootView, ivEditBodyFinish, ivLine,
          rlClassifyContainer, rvEditBodyClassify, rvMaterial, binding_viewExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
