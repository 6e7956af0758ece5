/*
 * Wraps the toolbar effects item layout, a RelativeLayout root holding an ImageView and a
 * TextView, and exposes both children as typed fields. Both inflate overloads create the layout
 * unattached and pass its root to bind, which resolves each child by id and either builds the
 * holder or throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarEffectsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFunIcon;

  @NonNull
  public final TextView tvFunTitle;

  private ViewToolBarEffectsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFunIcon, @NonNull TextView tvFunTitle) {
    this.rootView = rootView;
    this.ivFunIcon = ivFunIcon;
    this.tvFunTitle = tvFunTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarEffectsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarEffectsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind needs; parent then only
    // supplies layout params, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_tool_bar_effects_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarEffectsItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // A null lookup breaks out with id still set to that lookup's id; e.g. if only tv_fun_title is
    // absent, the message names tv_fun_title.
    missingId: {
      id = R.id.iv_fun_icon;
      ImageView ivFunIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.tv_fun_title;
      TextView tvFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle == null) {
        break missingId;
      }

      return new ViewToolBarEffectsItemBinding((RelativeLayout) rootView, ivFunIcon, tvFunTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
