/*
 * Binds the remove object item layout to typed fields. inflate creates the LinearLayout rooted
 * view, and bind resolves the card container, the image and the icon by id, passing them to the
 * private constructor. Both inflate overloads route through bind. bind stops at the first view it
 * cannot find and throws a NullPointerException carrying that view's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ItemRemoveObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as AppCompatImageView; bind casts the view with id tv_used_icon to that type, so the
   * layout must declare it as an image view.
   */
  @NonNull
  public final AppCompatImageView tvUsedIcon;

  private ItemRemoveObjectBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContainer,
      @NonNull ImageView ivImage, @NonNull AppCompatImageView tvUsedIcon) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivImage = ivImage;
    this.tvUsedIcon = tvUsedIcon;
  }

  @NonNull
  public static ItemRemoveObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; the parent only supplies layout params,
    // and the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_remove_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveObjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run card, image, icon in that order; the first null jumps past the return to the
      // error path, with id set to the failing view's id.
      id = R.id.cv_container;
      CardView cvContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_used_icon;
      AppCompatImageView tvUsedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsedIcon == null) {
        break missingId;
      }

      // All three views were found here; the root cast assumes a LinearLayout top element.
      return new ItemRemoveObjectBinding((LinearLayout) rootView, cvContainer, ivImage,
          tvUsedIcon);
    }
    // Turns the numeric id into its full resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
