/*
 * Holds typed references to the views of the dialog_fragment_img_preview layout, whose root is a
 * ConstraintLayout with image, card, text and linear-layout children. A caller either inflates the
 * layout through one of the two inflate overloads, both of which end in bind, or hands an already
 * inflated root straight to bind. bind looks each child up by id in a fixed order. It then either
 * builds the binding with all eighteen public view fields set or throws an exception naming the
 * first id it could not find. Because the constructor is private and only bind calls it, a binding
 * that exists never holds a null view.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances come only from bind, and every field is final, so the view references never change
 * after construction.
 */
public final class DialogFragmentImgPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogFragmentImgPreview;

  @NonNull
  public final AppCompatImageView dialogFragmentImgPreviewIns2;

  @NonNull
  public final AppCompatImageView dialogFragmentImgPreviewIns3;

  @NonNull
  public final AppCompatImageView ivDialogFragmentPreviewButton1;

  @NonNull
  public final AppCompatImageView ivDialogFragmentPreviewButton2;

  @NonNull
  public final AppCompatImageView ivDialogFragmentPreviewButton3;

  @NonNull
  public final AppCompatImageView ivDialogFragmentPreviewHand;

  @NonNull
  public final AppCompatImageView ivDialogFragmentPreviewReturnEditor;

  @NonNull
  public final CardView ivDialogFragmentPreviewReturnEditorBackground;

  @NonNull
  public final LinearLayout layoutImagePreview;

  @NonNull
  public final LinearLayout layoutImagePreview1;

  @NonNull
  public final AppCompatTextView tcDialogFragment10;

  @NonNull
  public final AppCompatTextView tcDialogFragment20;

  @NonNull
  public final AppCompatTextView tcDialogFragmentFollowers;

  @NonNull
  public final AppCompatTextView tcDialogFragmentFollowing;

  @NonNull
  public final AppCompatTextView tvDialogFragment100;

  @NonNull
  public final AppCompatTextView tvDialogFragmentImgPreviewMineBex;

  @NonNull
  public final AppCompatImageView tvDialogFragmentPreviewIns4;

  private DialogFragmentImgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialogFragmentImgPreview,
      @NonNull AppCompatImageView dialogFragmentImgPreviewIns2,
      @NonNull AppCompatImageView dialogFragmentImgPreviewIns3,
      @NonNull AppCompatImageView ivDialogFragmentPreviewButton1,
      @NonNull AppCompatImageView ivDialogFragmentPreviewButton2,
      @NonNull AppCompatImageView ivDialogFragmentPreviewButton3,
      @NonNull AppCompatImageView ivDialogFragmentPreviewHand,
      @NonNull AppCompatImageView ivDialogFragmentPreviewReturnEditor,
      @NonNull CardView ivDialogFragmentPreviewReturnEditorBackground,
      @NonNull LinearLayout layoutImagePreview, @NonNull LinearLayout layoutImagePreview1,
      @NonNull AppCompatTextView tcDialogFragment10, @NonNull AppCompatTextView tcDialogFragment20,
      @NonNull AppCompatTextView tcDialogFragmentFollowers,
      @NonNull AppCompatTextView tcDialogFragmentFollowing,
      @NonNull AppCompatTextView tvDialogFragment100,
      @NonNull AppCompatTextView tvDialogFragmentImgPreviewMineBex,
      @NonNull AppCompatImageView tvDialogFragmentPreviewIns4) {
    this.rootView = rootView;
    this.clDialogFragmentImgPreview = clDialogFragmentImgPreview;
    this.dialogFragmentImgPreviewIns2 = dialogFragmentImgPreviewIns2;
    this.dialogFragmentImgPreviewIns3 = dialogFragmentImgPreviewIns3;
    this.ivDialogFragmentPreviewButton1 = ivDialogFragmentPreviewButton1;
    this.ivDialogFragmentPreviewButton2 = ivDialogFragmentPreviewButton2;
    this.ivDialogFragmentPreviewButton3 = ivDialogFragmentPreviewButton3;
    this.ivDialogFragmentPreviewHand = ivDialogFragmentPreviewHand;
    this.ivDialogFragmentPreviewReturnEditor = ivDialogFragmentPreviewReturnEditor;
    this.ivDialogFragmentPreviewReturnEditorBackground = ivDialogFragmentPreviewReturnEditorBackground;
    this.layoutImagePreview = layoutImagePreview;
    this.layoutImagePreview1 = layoutImagePreview1;
    this.tcDialogFragment10 = tcDialogFragment10;
    this.tcDialogFragment20 = tcDialogFragment20;
    this.tcDialogFragmentFollowers = tcDialogFragmentFollowers;
    this.tcDialogFragmentFollowing = tcDialogFragmentFollowing;
    this.tvDialogFragment100 = tvDialogFragment100;
    this.tvDialogFragmentImgPreviewMineBex = tvDialogFragmentImgPreviewMineBex;
    this.tvDialogFragmentPreviewIns4 = tvDialogFragmentPreviewIns4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentImgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentImgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_img_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentImgPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, for the error message below.
    int id;
    missingId: {
      // This cast runs before any lookup and throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clDialogFragmentImgPreview = (ConstraintLayout) rootView;

      id = R.id.dialog_fragment_img_preview_ins_2;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id. A view that has the id but another class fails the cast with
      // ClassCastException and never reaches the break.
      AppCompatImageView dialogFragmentImgPreviewIns2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentImgPreviewIns2 == null) {
        break missingId;
      }

      id = R.id.dialog_fragment_img_preview_ins_3;
      AppCompatImageView dialogFragmentImgPreviewIns3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogFragmentImgPreviewIns3 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_preview_button_1;
      AppCompatImageView ivDialogFragmentPreviewButton1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentPreviewButton1 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_preview_button_2;
      AppCompatImageView ivDialogFragmentPreviewButton2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentPreviewButton2 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_preview_button_3;
      AppCompatImageView ivDialogFragmentPreviewButton3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentPreviewButton3 == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_preview_hand;
      AppCompatImageView ivDialogFragmentPreviewHand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentPreviewHand == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_preview_return_editor;
      AppCompatImageView ivDialogFragmentPreviewReturnEditor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentPreviewReturnEditor == null) {
        break missingId;
      }

      id = R.id.iv_dialog_fragment_preview_return_editor_background;
      // The found view must be a CardView or a subclass of it for this cast to pass.
      CardView ivDialogFragmentPreviewReturnEditorBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogFragmentPreviewReturnEditorBackground == null) {
        break missingId;
      }

      id = R.id.layout_image_preview;
      LinearLayout layoutImagePreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePreview == null) {
        break missingId;
      }

      id = R.id.layout_image_preview_1;
      LinearLayout layoutImagePreview1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePreview1 == null) {
        break missingId;
      }

      id = R.id.tc_dialog_fragment_1_0;
      AppCompatTextView tcDialogFragment10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tcDialogFragment10 == null) {
        break missingId;
      }

      id = R.id.tc_dialog_fragment_2_0;
      AppCompatTextView tcDialogFragment20 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tcDialogFragment20 == null) {
        break missingId;
      }

      id = R.id.tc_dialog_fragment_followers;
      AppCompatTextView tcDialogFragmentFollowers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tcDialogFragmentFollowers == null) {
        break missingId;
      }

      id = R.id.tc_dialog_fragment_following;
      AppCompatTextView tcDialogFragmentFollowing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tcDialogFragmentFollowing == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_100;
      AppCompatTextView tvDialogFragment100 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragment100 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_img_preview_photo_collage;
      AppCompatTextView tvDialogFragmentImgPreviewMineBex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentImgPreviewMineBex == null) {
        break missingId;
      }

      id = R.id.tv_dialog_fragment_preview_ins_4;
      AppCompatImageView tvDialogFragmentPreviewIns4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogFragmentPreviewIns4 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again here and ends
      // up in both rootView and clDialogFragmentImgPreview.
      return new DialogFragmentImgPreviewBinding((ConstraintLayout) rootView, clDialogFragmentImgPreview,
          dialogFragmentImgPreviewIns2, dialogFragmentImgPreviewIns3, ivDialogFragmentPreviewButton1,
          ivDialogFragmentPreviewButton2, ivDialogFragmentPreviewButton3, ivDialogFragmentPreviewHand,
          ivDialogFragmentPreviewReturnEditor, ivDialogFragmentPreviewReturnEditorBackground,
          layoutImagePreview, layoutImagePreview1, tcDialogFragment10, tcDialogFragment20,
          tcDialogFragmentFollowers, tcDialogFragmentFollowing, tvDialogFragment100,
          tvDialogFragmentImgPreviewMineBex, tvDialogFragmentPreviewIns4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent surfaces as a NullPointerException, so code that builds this
    // binding from another layout gets that exception type, not a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
