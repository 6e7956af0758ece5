/*
 * Binds the dialog_confirm_clean_similar_photos layout by finding three text views under a
 * LinearLayout root. The inflate overloads inflate the layout and then call bind, which checks the
 * views in a fixed order and throws at the first absent one.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogConfirmCleanSimilarPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvSelectedCountDesc;

  @NonNull
  public final TextView tvTotalSizeDesc;

  private DialogConfirmCleanSimilarPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRemind, @NonNull TextView tvSelectedCountDesc,
      @NonNull TextView tvTotalSizeDesc) {
    this.rootView = rootView;
    this.tvRemind = tvRemind;
    this.tvSelectedCountDesc = tvSelectedCountDesc;
    this.tvTotalSizeDesc = tvTotalSizeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCleanSimilarPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCleanSimilarPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from the parent, and attaching is left to addView. With
    // attachToParent true, a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_confirm_clean_similar_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCleanSimilarPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early when a lookup fails, and id keeps the id that failed, which the
    // code after the block uses for the error message.
    missingId: {
      id = R.id.tv_remind;
      TextView tvRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_selected_count_desc;
      TextView tvSelectedCountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_size_desc;
      TextView tvTotalSizeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSizeDesc == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded. It throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogConfirmCleanSimilarPhotosBinding((LinearLayout) rootView, tvRemind,
          tvSelectedCountDesc, tvTotalSizeDesc);
    }
    // Example: if only tv_total_size_desc is absent, the first two checks pass and the third
    // breaks out, so the message names tv_total_size_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
