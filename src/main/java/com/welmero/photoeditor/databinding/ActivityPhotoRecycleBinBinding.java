/*
 * Gives typed access to the views of the activity_photo_recycle_bin layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and then delegate to bind, the one
 * place that resolves views. bind walks fourteen ids in a fixed order, keeps the latest id in a
 * shared local, and throws on the first id that has no matching descendant. A binding is created
 * only after all fourteen views are found, so every public field is set and final.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvelix.common.ui.view.SwallowTouchRelativeLayout;
import com.welvelix.common.ui.view.ThinkRecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ActivityPhotoRecycleBinBinding implements ViewBinding {
  /**
   * The only field not found by id: it is the view handed to bind, cast to ConstraintLayout, and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final AppCompatImageView ivDeleteAll;

  @NonNull
  public final AppCompatImageView ivRecycleDelete;

  @NonNull
  public final AppCompatImageView ivRestore;

  @NonNull
  public final AppCompatImageView ivSimilarCleanClose;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayout llBtnBg;

  @NonNull
  public final SwallowTouchRelativeLayout rlEmptyView;

  @NonNull
  public final ThinkRecyclerView trvRecycledPhotos;

  @NonNull
  public final AppCompatTextView tvDeleteAll;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout vCenter;

  private ActivityPhotoRecycleBinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBottomBg,
      @NonNull AppCompatImageView ivDeleteAll, @NonNull AppCompatImageView ivRecycleDelete,
      @NonNull AppCompatImageView ivRestore, @NonNull AppCompatImageView ivSimilarCleanClose,
      @NonNull AppCompatImageView ivTitle, @NonNull LinearLayout llBtnBg,
      @NonNull SwallowTouchRelativeLayout rlEmptyView,
      @NonNull ThinkRecyclerView trvRecycledPhotos, @NonNull AppCompatTextView tvDeleteAll,
      @NonNull TextView tvEmptyMsg, @NonNull TextView tvTip, @NonNull LinearLayout vCenter) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBottomBg = ivBottomBg;
    this.ivDeleteAll = ivDeleteAll;
    this.ivRecycleDelete = ivRecycleDelete;
    this.ivRestore = ivRestore;
    this.ivSimilarCleanClose = ivSimilarCleanClose;
    this.ivTitle = ivTitle;
    this.llBtnBg = llBtnBg;
    this.rlEmptyView = rlEmptyView;
    this.trvRecycledPhotos = trvRecycledPhotos;
    this.tvDeleteAll = tvDeleteAll;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvTip = tvTip;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means bind always receives the layout's own
    // root rather than the parent. The parent, when given, only supplies layout params, and it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRecycleBinBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // id is updated before every lookup so the code after the block can name whichever view was
      // absent. For example, if iv_restore is missing, the first four lookups pass, id holds
      // iv_restore when the break runs, and none of the later ids are tried.
      id = R.id.iv_bg;
      // The cast assumes the view with this id has the declared type. A view of another class
      // fails with ClassCastException rather than being reported as missing.
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      AppCompatImageView ivBottomBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      AppCompatImageView ivDeleteAll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      id = R.id.iv_recycle_delete;
      AppCompatImageView ivRecycleDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleDelete == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      AppCompatImageView ivRestore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.iv_similar_clean_close;
      AppCompatImageView ivSimilarCleanClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSimilarCleanClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn_bg;
      LinearLayout llBtnBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnBg == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      // Found by id like the others; the cast succeeds only if the layout declares this custom
      // class, or a subclass, for rl_empty_view.
      SwallowTouchRelativeLayout rlEmptyView = (SwallowTouchRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.trv_recycled_photos;
      ThinkRecyclerView trvRecycledPhotos = (ThinkRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trvRecycledPhotos == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      AppCompatTextView tvDeleteAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_center;
      LinearLayout vCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Every local here is non-null, because each null check above breaks out first. The root is
      // cast to ConstraintLayout, which throws ClassCastException if the layout's root is another
      // class.
      return new ActivityPhotoRecycleBinBinding((ConstraintLayout) rootView, ivBg, ivBottomBg,
          ivDeleteAll, ivRecycleDelete, ivRestore, ivSimilarCleanClose, ivTitle, llBtnBg,
          rlEmptyView, trvRecycledPhotos, tvDeleteAll, tvEmptyMsg, tvTip, vCenter);
    }
    // Only reached through a break, so id holds the first missing view, and getResourceName turns
    // it into a readable package-qualified id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partly filled binding, so callers never see a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
