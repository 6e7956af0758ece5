/*
 * Binds the views of a list row whose root is a RelativeLayout. Code that fills the row's texts,
 * icons and checkbox uses these fields. inflate creates the row and hands it to bind. bind looks
 * up each child by ID in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. IDs come from two R classes: the imported croppylib R and the fully qualified app
 * R, which also supplies the layout resource.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elvalia.croppylib.R;

public final class ListItemBigFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only caller, and it has already checked every view for null. The
   * constructor only stores them.
   */
  private ListItemBigFileBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llInfo, @NonNull TextView tvName, @NonNull TextView tvPath,
      @NonNull TextView tvSize, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.llInfo = llInfo;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBigFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the row root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBigFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app R, not from the imported croppylib R that the unqualified IDs
    // below use. attachToRoot is false, so the returned view is the row itself.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.list_item_big_file,
        parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. If attachToParent is true and parent is null, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBigFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed; only the first
    // missing view is reported.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // From here, some IDs come from the app R and some from the imported one. Each lookup
      // succeeds only if a descendant of rootView carries that exact ID value.
      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_path;
      TextView tvPath = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.v_divider;
      // There is no cast here, so the divider may be any View subclass; only its absence can make
      // this step fail.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException even though
      // every lookup succeeded.
      return new ListItemBigFileBinding((RelativeLayout) rootView, cbSelect, flIcon, ivIcon, ivPlay,
          llInfo, tvName, tvPath, tvSize, vDivider);
    }
    // The failed ID is turned into its resource name for the message; an ID unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
