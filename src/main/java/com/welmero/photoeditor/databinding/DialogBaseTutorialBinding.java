/*
 * Binds the dialog_base_tutorial layout: it finds a card, a background image and three text views
 * under a ConstraintLayout root and keeps them as final fields. Both inflate overloads end in
 * bind, which creates an instance only when all five children are present with the expected types.
 * Otherwise it throws and names the first id it could not find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogBaseTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivPhotoBg;

  @NonNull
  public final TextView tvTutorialBtn;

  @NonNull
  public final TextView tvTutorialContent;

  @NonNull
  public final TextView tvTutorialTitle;

  private DialogBaseTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvContainer, @NonNull ImageView ivPhotoBg, @NonNull TextView tvTutorialBtn,
      @NonNull TextView tvTutorialContent, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivPhotoBg = ivPhotoBg;
    this.tvTutorialBtn = tvTutorialBtn;
    this.tvTutorialContent = tvTutorialContent;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching waits for the explicit addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A break therefore leaves id naming the view that
    // failed, and the checks run in declaration order.
    missingId: {
      id = R.id.cv_container;
      // The lookup searches only below rootView, and the cast throws ClassCastException if the
      // view found under cv_container is not a CardView.
      CardView cvContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_photo_bg;
      ImageView ivPhotoBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoBg == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_btn;
      TextView tvTutorialBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialBtn == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_content;
      TextView tvTutorialContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialContent == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type fails this cast even when
      // every child was found.
      return new DialogBaseTutorialBinding((ConstraintLayout) rootView, cvContainer, ivPhotoBg,
          tvTutorialBtn, tvTutorialContent, tvTutorialTitle);
    }
    // Example: with cv_container and iv_photo_bg present but tv_tutorial_btn absent, the third
    // check breaks out and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
