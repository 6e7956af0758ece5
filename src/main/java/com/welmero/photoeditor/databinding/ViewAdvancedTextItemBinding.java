/*
 * Binds one advanced-text item row: a RelativeLayout root holding a text label and a VIP marker
 * image. inflate builds the row and hands its root to bind. bind requires both children and throws
 * if either is missing.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAdvancedTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnhanceVip;

  @NonNull
  public final TextView tvItemText;

  private ViewAdvancedTextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnhanceVip, @NonNull TextView tvItemText) {
    this.rootView = rootView;
    this.ivEnhanceVip = ivEnhanceVip;
    this.tvItemText = tvItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvancedTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the row root. It is then added to parent
    // only when asked, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_advanced_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvancedTextItemBinding bind(@NonNull View rootView) {
    int id;
    // The marker image is looked up first, then the text. A row missing both reports
    // iv_enhance_vip, because the first failure ends the search.
    missingId: {
      id = R.id.iv_enhance_vip;
      ImageView ivEnhanceVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnhanceVip == null) {
        break missingId;
      }

      id = R.id.tv_item_text;
      TextView tvItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after both
      // children were found.
      return new ViewAdvancedTextItemBinding((RelativeLayout) rootView, ivEnhanceVip, tvItemText);
    }
    // getResourceName turns the last id tried into a readable name, such as
    // "<package>:id/tv_item_text", for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
