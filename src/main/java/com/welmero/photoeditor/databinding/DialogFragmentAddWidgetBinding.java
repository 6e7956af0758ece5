/*
 * Binds the dialog_fragment_add_widget layout. Under a RelativeLayout root it finds a CardView,
 * two AppCompatImageViews and three AppCompatTextViews. Callers either use an inflate overload,
 * which inflates the layout and then calls bind, or call bind on a view inflated elsewhere. bind
 * looks the children up in a fixed order and creates an instance only when all six are present
 * with the expected types. At the first absent child it throws an exception that names that
 * child's id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentAddWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdBg;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShareClose;

  @NonNull
  public final AppCompatTextView tvShareButton;

  @NonNull
  public final AppCompatTextView tvShareContent;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  private DialogFragmentAddWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cdBg, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivShareClose, @NonNull AppCompatTextView tvShareButton,
      @NonNull AppCompatTextView tvShareContent, @NonNull AppCompatTextView tvShareTitle) {
    this.rootView = rootView;
    this.cdBg = cdBg;
    this.ivShare = ivShare;
    this.ivShareClose = ivShareClose;
    this.tvShareButton = tvShareButton;
    this.tvShareContent = tvShareContent;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build fitting layout params, but it is told not to
    // attach. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddWidgetBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break skips the rest of this block, and id keeps the value it had
    // when that lookup ran.
    missingId: {
      id = R.id.cd_bg;
      // findChildViewById returns null when no view below the root has this id, or when the root
      // is not a ViewGroup. A view of another class makes the cast throw ClassCastException.
      CardView cdBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdBg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_close;
      AppCompatImageView ivShareClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareClose == null) {
        break missingId;
      }

      id = R.id.tv_share_button;
      AppCompatTextView tvShareButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareButton == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      AppCompatTextView tvShareContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AppCompatTextView tvShareTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeeded. A root that is not a
      // RelativeLayout fails this cast.
      return new DialogFragmentAddWidgetBinding((RelativeLayout) rootView, cdBg, ivShare,
          ivShareClose, tvShareButton, tvShareContent, tvShareTitle);
    }
    // Example: if cd_bg and iv_share are found but iv_share_close is absent, the third check
    // breaks out. getResourceName turns that id into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
