/*
 * Binds the activity_scan_big_files layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up fourteen child views by id and hands them, with the
 * root, to the private constructor. bind requires every one of those views to exist and the root
 * to be a RelativeLayout. A missing id ends in a NullPointerException naming the resource, and a
 * view of another type fails its cast; fields are final, so one binding belongs to one view tree.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.photoeditor.common.ui.view.ScanAnimationView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityScanElviFenBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button ivRecycleDelete;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ScanAnimationView preparingScanView;

  @NonNull
  public final LinearLayout rlPreparing;

  @NonNull
  public final ThinkRecyclerView rvFiles;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final RelativeLayout vScan;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   */
  private ActivityScanElviFenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ivRecycleDelete, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llTime, @NonNull LinearLayout llType,
      @NonNull ScanAnimationView preparingScanView, @NonNull LinearLayout rlPreparing,
      @NonNull ThinkRecyclerView rvFiles, @NonNull TitleBar titleBar,
      @NonNull TextView tvEmptyView, @NonNull TextView tvSize, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull RelativeLayout vScan) {
    this.rootView = rootView;
    this.ivRecycleDelete = ivRecycleDelete;
    this.llHeader = llHeader;
    this.llSize = llSize;
    this.llTime = llTime;
    this.llType = llType;
    this.preparingScanView = preparingScanView;
    this.rlPreparing = rlPreparing;
    this.rvFiles = rvFiles;
    this.titleBar = titleBar;
    this.tvEmptyView = tvEmptyView;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vScan = vScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root params are not resolved against any container.
   */
  @NonNull
  public static ActivityScanElviFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanElviFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout itself rather than the parent, and
    // the view is then attached by hand. attachToParent true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_scan_big_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanElviFenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the
    // exception below, with id still holding the resource that failed.
    missingId: {
      id = R.id.iv_recycle_delete;
      Button ivRecycleDelete = (Button) ViewBindings.findChildViewById(rootView, R.id.iv_recycle_delete);
      if (ivRecycleDelete == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_size);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_time);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_type);
      if (llType == null) {
        break missingId;
      }

      id = R.id.preparing_scan_view;
      ScanAnimationView preparingScanView = (ScanAnimationView) ViewBindings.findChildViewById(rootView, R.id.preparing_scan_view);
      if (preparingScanView == null) {
        break missingId;
      }

      id = R.id.rl_preparing;
      LinearLayout rlPreparing = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_preparing);
      if (rlPreparing == null) {
        break missingId;
      }

      id = R.id.rv_files;
      ThinkRecyclerView rvFiles = (ThinkRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_files);
      if (rvFiles == null) {
        break missingId;
      }

      // This id is taken from a library's R class rather than the app's own, and the title bar
      // view must carry that exact id.
      id = com.ironsource.sdk.mediation.R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, com.ironsource.sdk.mediation.R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty_view);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_scan;
      RelativeLayout vScan = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.v_scan);
      if (vScan == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout.
      return new ActivityScanElviFenBinding((RelativeLayout) rootView, ivRecycleDelete, llHeader,
          llSize, llTime, llType, preparingScanView, rlPreparing, rvFiles, titleBar, tvEmptyView,
          tvSize, tvTime, tvType, vScan);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
