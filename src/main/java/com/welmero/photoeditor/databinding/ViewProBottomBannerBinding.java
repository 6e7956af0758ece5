/*
 * Binds the bottom banner layout: a ConstraintLayout root with a close icon, a leading icon and a
 * message text view. The inflate overloads inflate the layout unattached, add it to the parent on
 * request, and always finish in bind. bind looks up the three children in order and records each
 * id before searching. The first missing one aborts construction with an exception naming it, so
 * callers never see a partly filled binding.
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
public final class ViewProBottomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProBottomBannerClose;

  @NonNull
  public final AppCompatImageView ivProBottomBannerIcon;

  @NonNull
  public final AppCompatTextView tvProBottomBannerMsg;

  private ViewProBottomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProBottomBannerClose,
      @NonNull AppCompatImageView ivProBottomBannerIcon,
      @NonNull AppCompatTextView tvProBottomBannerMsg) {
    this.rootView = rootView;
    this.ivProBottomBannerClose = ivProBottomBannerClose;
    this.ivProBottomBannerIcon = ivProBottomBannerIcon;
    this.tvProBottomBannerMsg = tvProBottomBannerMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach request, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the banner's own root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.view_pro_bottom_banner, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent cannot be null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProBottomBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_pro_bottom_banner_close;
      // The view found under this id must be an AppCompatImageView, or the cast throws before the
      // null check runs.
      AppCompatImageView ivProBottomBannerClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProBottomBannerClose == null) {
        break missingId;
      }

      id = R.id.iv_pro_bottom_banner_icon;
      AppCompatImageView ivProBottomBannerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProBottomBannerIcon == null) {
        break missingId;
      }

      id = R.id.tv_pro_bottom_banner_msg;
      AppCompatTextView tvProBottomBannerMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProBottomBannerMsg == null) {
        break missingId;
      }

      // Reached only once all three children are present. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ViewProBottomBannerBinding((ConstraintLayout) rootView, ivProBottomBannerClose,
          ivProBottomBannerIcon, tvProBottomBannerMsg);
    }
    // For example, if the close and icon views resolve but tv_pro_bottom_banner_msg does not, id
    // is that message id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
