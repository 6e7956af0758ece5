/*
 * Binds the reshape-tutorial dialog layout to an image placeholder, three text views and a
 * FixedTextureVideoView. The inflate overloads inflate the ConstraintLayout-rooted layout and pass
 * it to bind. bind searches for the five ids in order and throws a NullPointerException naming the
 * first missing one; otherwise the private constructor stores all five references.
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
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class DialogFragmentReshapeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as FixedTextureVideoView, so bind fails with ClassCastException if the layout puts a
   * different view class under vv_context.
   */
  @NonNull
  public final FixedTextureVideoView vvContext;

  private DialogFragmentReshapeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvContent, @NonNull TextView tvExit,
      @NonNull TextView tvTitle, @NonNull FixedTextureVideoView vvContext) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
    this.vvContext = vvContext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReshapeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReshapeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind. Attaching happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_reshape_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReshapeTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, which is what the error message reports
    // after a break.
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // tv_content and tv_title are taken from the croppylib R class while the other ids come from
      // the app's R, so the layout must carry views with those library id values.
      id = com.elvalia.croppylib.R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, com.elvalia.croppylib.R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_exit);
      if (tvExit == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, com.elvalia.croppylib.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_context;
      FixedTextureVideoView vvContext = (FixedTextureVideoView) ViewBindings.findChildViewById(rootView, R.id.vv_context);
      if (vvContext == null) {
        break missingId;
      }

      // Reached only when all five views were found, and the root must be a ConstraintLayout for
      // this cast.
      return new DialogFragmentReshapeTutorialBinding((ConstraintLayout) rootView, ivPlaceholder,
          tvContent, tvExit, tvTitle, vvContext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
