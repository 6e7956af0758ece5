/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which is why the
 * only inflate overload requires one and there is no detached variant. The parent then acts as the
 * root, and bind looks up five containers (one image view and four relative layouts) beneath it.
 * Because the root is typed as plain View, any parent type is accepted. A missing container raises
 * an exception with its resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewPosterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewBackgroundContainer;

  @NonNull
  public final RelativeLayout viewIconContainer;

  @NonNull
  public final RelativeLayout viewIconModifyContainer;

  @NonNull
  public final RelativeLayout viewPhotoContainer;

  @NonNull
  public final RelativeLayout viewStickerContainer;

  private ViewPosterViewBinding(@NonNull View rootView,
      @NonNull ImageView viewBackgroundContainer, @NonNull RelativeLayout viewIconContainer,
      @NonNull RelativeLayout viewIconModifyContainer,
      @NonNull RelativeLayout viewPhotoContainer,
      @NonNull RelativeLayout viewStickerContainer) {
    this.rootView = rootView;
    this.viewBackgroundContainer = viewBackgroundContainer;
    this.viewIconContainer = viewIconContainer;
    this.viewIconModifyContainer = viewIconModifyContainer;
    this.viewPhotoContainer = viewPhotoContainer;
    this.viewStickerContainer = viewStickerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or whatever view was given to bind, not a view created
    // by this layout.
    return rootView;
  }

  @NonNull
  public static ViewPosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required at runtime as well as by annotation, since the layout's views are
    // inflated into it and it is the view that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent immediately, so no separate
    // addView step follows.
    inflater.inflate(R.layout.view_poster_view, parent);
    // The search runs under the parent, because the parent now holds the inflated children. The
    // inflater's return value is not needed.
    return bind(parent);
  }

  @NonNull
  public static ViewPosterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.view_background_container;
      ImageView viewBackgroundContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.view_icon_container;
      RelativeLayout viewIconContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewIconContainer == null) {
        break missingId;
      }

      id = R.id.view_icon_modify_container;
      RelativeLayout viewIconModifyContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewIconModifyContainer == null) {
        break missingId;
      }

      id = R.id.view_photo_container;
      RelativeLayout viewPhotoContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoContainer == null) {
        break missingId;
      }

      id = R.id.view_sticker_container;
      RelativeLayout viewStickerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewStickerContainer == null) {
        break missingId;
      }

      // Unlike the other bindings, there is no cast on the root, so any View that contains all
      // five ids binds successfully.
      return new ViewPosterViewBinding(rootView, viewBackgroundContainer, viewIconContainer,
          viewIconModifyContainer, viewPhotoContainer, viewStickerContainer);
    }
    // id comes from the step that broke out, and getResourceName resolves it into the text used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
