/*
 * Binds the view_mirror_set_src_bitmap layout: a CardView root holding an icon ImageView and a
 * plain View used as a selection border. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and call bind. bind checks both children in order and throws
 * NullPointerException naming the first one that is missing. The layout and border id are named
 * through the fully qualified photoeditor R class, while the icon id comes from
 * com.elvalia.croppylib.R.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvalia.croppylib.R;

public final class ViewMirrorSetSrcBitmapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as plain View, so no cast is applied in bind and any view type under this id is
   * accepted.
   */
  @NonNull
  public final View viewSelectedBorder;

  private ViewMirrorSetSrcBitmapBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull View viewSelectedBorder) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.viewSelectedBorder = viewSelectedBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMirrorSetSrcBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMirrorSetSrcBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so inflate returns the CardView root itself, not the
    // parent, which bind then casts.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_mirror_set_src_bitmap, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMirrorSetSrcBitmapBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the missing view. For example, if
    // the icon resolves but view_selected_border does not, the message names view_selected_border.
    missingId: {
      id = com.elvalia.croppylib.R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_selected_border;
      View viewSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBorder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a CardView.
      return new ViewMirrorSetSrcBitmapBinding((CardView) rootView, ivIcon, viewSelectedBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
