/*
 * Binds the solid-colour header item of the text background list. It has a LinearLayout root with
 * two ImageViews, a CardView and a separate LinearLayout container. bind finds all four children
 * by ID in that order, then wraps them with the root. If a child is absent, bind throws for the
 * first one missing.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ViewToolBarTextBgItemSolidHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSolidCancel;

  @NonNull
  public final ImageView ivSolidPalette;

  @NonNull
  public final CardView viewPaletteContainer;

  /**
   * This container is found among the root's children, so it is a different view from getRoot().
   * In the gradient header binding, by contrast, the two are the same object.
   */
  @NonNull
  public final LinearLayout viewTransparentContainer;

  private ViewToolBarTextBgItemSolidHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSolidCancel, @NonNull ImageView ivSolidPalette,
      @NonNull CardView viewPaletteContainer, @NonNull LinearLayout viewTransparentContainer) {
    this.rootView = rootView;
    this.ivSolidCancel = ivSolidCancel;
    this.ivSolidPalette = ivSolidPalette;
    this.viewPaletteContainer = viewPaletteContainer;
    this.viewTransparentContainer = viewTransparentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolBarTextBgItemSolidHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolBarTextBgItemSolidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_bar_text_bg_item_solid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolBarTextBgItemSolidHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This uses the same iv_solid_cancel ID and field name as the gradient header, so code
      // holding either binding reaches the cancel icon the same way.
      id = R.id.iv_solid_cancel;
      ImageView ivSolidCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSolidCancel == null) {
        break missingId;
      }

      id = R.id.iv_solid_palette;
      ImageView ivSolidPalette = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSolidPalette == null) {
        break missingId;
      }

      id = R.id.view_palette_container;
      // CardView comes from the androidx cardview library, and the cast needs the layout to use
      // that class or a subclass of it for this ID.
      CardView viewPaletteContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewPaletteContainer == null) {
        break missingId;
      }

      id = R.id.view_transparent_container;
      LinearLayout viewTransparentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTransparentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the header layout's top element must be one.
      // Otherwise a ClassCastException is thrown after all four lookups have already passed.
      return new ViewToolBarTextBgItemSolidHeaderBinding((LinearLayout) rootView, ivSolidCancel,
          ivSolidPalette, viewPaletteContainer, viewTransparentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
