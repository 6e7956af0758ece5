/*
 * Binds a result-screen card layout whose ConstraintLayout root holds a card, two images, a title,
 * a description and a video view. inflate produces the tree and passes it to bind. bind resolves
 * the six children one at a time by id and either returns a binding holding all of them or throws
 * naming the first one it could not find. The fields are final and set once, so the binding keeps
 * pointing at the views of the tree it was built from.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;
import com.welvelix.photoeditor.main.ui.view.RadiusCardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewResultRecommendFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusCardView cardView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivFunIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FixedTextureVideoView vvRecommendFunctionContext;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ViewResultRecommendFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusCardView cardView, @NonNull ImageView ivBtn, @NonNull ImageView ivFunIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull FixedTextureVideoView vvRecommendFunctionContext) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBtn = ivBtn;
    this.ivFunIcon = ivFunIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vvRecommendFunctionContext = vvRecommendFunctionContext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultRecommendFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultRecommendFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the root pick up layout parameters from that
    // parent while leaving it to the caller whether to add it.
    View root = inflater.inflate(R.layout.view_result_recommend_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultRecommendFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's id. For
    // example, a missing tv_title leaves id at the title id, and vv_recommend_function_context is
    // never looked up.
    missingId: {
      id = R.id.card_view;
      RadiusCardView cardView = (RadiusCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_fun_icon;
      ImageView ivFunIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_recommend_function_context;
      // The cast throws ClassCastException if the view with this id is not a
      // FixedTextureVideoView.
      FixedTextureVideoView vvRecommendFunctionContext =
          (FixedTextureVideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvRecommendFunctionContext == null) {
        break missingId;
      }

      return new ViewResultRecommendFunctionBinding((ConstraintLayout) rootView, cardView, ivBtn,
          ivFunIcon, tvDescription, tvTitle, vvRecommendFunctionContext);
    }
    // Resolving the name puts the view's package-qualified resource name in the message in place
    // of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
