/*
 * Wraps the item_web_promotion_feature layout: a LinearLayout root with one text view for the
 * feature name. inflate creates the layout and hands the root to bind. bind looks up that text
 * view and either returns the holder or throws a NullPointerException naming its id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ItemWebPromotionFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvWebPromotionFeatureItemName;

  private ItemWebPromotionFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvWebPromotionFeatureItemName) {
    this.rootView = rootView;
    this.tvWebPromotionFeatureItemName = tvWebPromotionFeatureItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebPromotionFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebPromotionFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_web_promotion_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebPromotionFeatureBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Only one lookup sits in this block, so a break here always reports
    // tv_web_promotion_feature_item_name.
    missingId: {
      id = R.id.tv_web_promotion_feature_item_name;
      AppCompatTextView tvWebPromotionFeatureItemName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebPromotionFeatureItemName == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type fails this cast.
      return new ItemWebPromotionFeatureBinding((LinearLayout) rootView,
          tvWebPromotionFeatureItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
