/*
 * Wraps a list item layout with a LinearLayout root and a single title TextView. inflate builds
 * the layout from the app R and passes it to bind. bind finds the title using an ID from the
 * imported croppylib R. If the title is absent, bind throws a NullPointerException carrying the
 * resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvalia.croppylib.R;

public final class ListItemFileTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ListItemFileTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFileTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from the app R, while the only looked-up ID comes from the library
    // R.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.list_item_file_type_dialog,
        parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFileTypeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after the title is found. The cast throws a ClassCastException if the root is
      // not a LinearLayout.
      return new ListItemFileTypeDialogBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
