/*
 * Binds a small item layout rooted at a ConstraintLayout with four required descendants: a
 * RelativeLayout container, an icon, a name label and a selection-border view. The inflate
 * overloads inflate the layout and call bind, which looks up each descendant in order. bind
 * returns a binding holding all four, or throws naming the first one absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewBgBlurModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewSelectedBorder;

  private ViewBgBlurModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull ImageView ivIcon, @NonNull TextView tvName,
      @NonNull View viewSelectedBorder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBgBlurModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBgBlurModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The parent, when given, only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.view_bg_blur_model, parent, false);
    if (attachToParent) {
      // The view joins the parent only here. A true flag requires a non-null parent, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBgBlurModelBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the value that was not
    // found.
    missingId: {
      id = R.id.card_view;
      RelativeLayout cardView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // These two ids are taken from the com.elvalia.croppylib constants, unlike card_view and
      // view_selected_border. If the layout uses a different id value, the lookup returns null and
      // is reported as missing.
      id = com.elvalia.croppylib.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_selected_border;
      // No cast is applied here, so any view type under this id is accepted.
      View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBorder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, only after
      // all four lookups have succeeded.
      return new ViewBgBlurModelBinding((ConstraintLayout) rootView, cardView, ivIcon, tvName,
          viewSelectedBorder);
    }
    // For example, if tv_name is absent, id holds the tv_name value when the break fires, so the
    // message names that view even if view_selected_border is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
