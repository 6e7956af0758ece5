/*
 * Binds the splicing sort item layout. inflate loads the LinearLayout rooted view, and bind
 * fetches the image plus the delete and more icons by id and hands them to the private
 * constructor. The image field uses RatioImageView rather than a plain ImageView, so the view with
 * that id must be of that class or the cast in bind fails. Any absent view stops bind with a
 * NullPointerException naming it.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvelix.photoeditor.tools.splicing.RatioImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ItemSplicingSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RatioImageView so callers reach that class's own methods without casting; bind
   * performs the cast once.
   */
  @NonNull
  public final RatioImageView ivImage;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final ImageView ivImageMore;

  private ItemSplicingSortBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView ivImage,
      @NonNull ImageView ivImageDelete, @NonNull ImageView ivImageMore) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageDelete = ivImageDelete;
    this.ivImageMore = ivImageMore;
  }

  @NonNull
  public static ItemSplicingSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplicingSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.item_splicing_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplicingSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up before the two icons, so a layout missing several of them reports
      // iv_image first.
      id = R.id.iv_image;
      RatioImageView ivImage = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_delete;
      ImageView ivImageDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_more;
      ImageView ivImageMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageMore == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ItemSplicingSortBinding((LinearLayout) rootView, ivImage, ivImageDelete, ivImageMore);
    }
    // id still holds the failed lookup's id, for example iv_image_more when only that icon is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
