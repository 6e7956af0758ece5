/*
 * Binds the splicing ratio item layout, a RelativeLayout with one ratio image, through inflate and
 * then bind, which throws a NullPointerException if that image view is absent.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ItemSplicingRatioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRatio;

  private ItemSplicingRatioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRatio) {
    this.rootView = rootView;
    this.ivRatio = ivRatio;
  }

  @NonNull
  public static ItemSplicingRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplicingRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches only on request and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.item_splicing_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplicingRatioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the error path can only ever report iv_ratio.
      id = R.id.iv_ratio;
      ImageView ivRatio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemSplicingRatioBinding((RelativeLayout) rootView, ivRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
