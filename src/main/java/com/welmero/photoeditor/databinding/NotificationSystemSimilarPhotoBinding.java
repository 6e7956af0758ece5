/*
 * Holds typed references to the views of the notification_system_similar_photo layout, so callers
 * can set photos, counts and text in it directly. inflate creates the layout from its resource and
 * passes the new root to bind. bind can also be called on its own for a tree built elsewhere. bind
 * walks seventeen child ids in a fixed order; the first one not found ends the walk and raises an
 * exception that carries that view's resource name. Once all seventeen are found, the root is cast
 * to RelativeLayout and handed, together with the children, to the private constructor, which
 * stores them in final fields.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class NotificationSystemSimilarPhotoBinding implements ViewBinding {
  /**
   * getRoot returns this exact reference: the view given to bind, seen as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLastPhoto;

  @NonNull
  public final FrameLayout flLineContainer;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final ImageView ivPhotoFg;

  /**
   * In this binding the new-flag view is an ImageView, so this layout's iv_photo_new_flag must be
   * an ImageView for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView ivPhotoNewFlag;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final LinearLayout llTextContent;

  @NonNull
  public final TextView splitLine;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * This layout has tv_similar_count as its last required view; a layout that lacks it fails in
   * bind at that final lookup.
   */
  @NonNull
  public final TextView tvSimilarCount;

  /**
   * The constructor can be reached only through bind, which checks every child for null before
   * calling it.
   */
  private NotificationSystemSimilarPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLastPhoto, @NonNull FrameLayout flLineContainer,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhotoFg,
      @NonNull ImageView ivPhotoNewFlag, @NonNull LinearLayout llPhotos,
      @NonNull LinearLayout llTextContent, @NonNull TextView splitLine, @NonNull TextView tvAppName,
      @NonNull TextView tvBtn, @NonNull TextView tvOtherCount, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvSimilarCount) {
    this.rootView = rootView;
    this.flLastPhoto = flLastPhoto;
    this.flLineContainer = flLineContainer;
    this.ivAppIcon = ivAppIcon;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivPhotoFg = ivPhotoFg;
    this.ivPhotoNewFlag = ivPhotoNewFlag;
    this.llPhotos = llPhotos;
    this.llTextContent = llTextContent;
    this.splitLine = splitLine;
    this.tvAppName = tvAppName;
    this.tvBtn = tvBtn;
    this.tvOtherCount = tvOtherCount;
    this.tvPhotoCount = tvPhotoCount;
    this.tvSimilarCount = tvSimilarCount;
  }

  /**
   * The override returns RelativeLayout rather than View, matching the cast applied to the root in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSystemSimilarPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container and attaches nothing, so the root starts without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSystemSimilarPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent,
    // and bind needs the layout's own root. The parent, when given, is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.notification_system_similar_photo, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException. The view is
    // attached before binding, so if bind then throws, the root has already been added to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSystemSimilarPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, which skips the return. Control falls through
    // to the code after the block, where id names the failed lookup. Suppose tv_other_count is
    // missing: fourteen lookups pass, id becomes R.id.tv_other_count, and the exception message
    // reports that name.
    missingId: {
      id = R.id.fl_last_photo;
      FrameLayout flLastPhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLastPhoto == null) {
        break missingId;
      }

      id = R.id.fl_line_container;
      FrameLayout flLineContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLineContainer == null) {
        break missingId;
      }

      // This lookup and the app-name lookup below take their ids from another package's R class,
      // not the app's, so the layout must use those ids for both views.
      id = com.ironsource.sdk.mediation.R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo_1;
      ImageView ivPhoto1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_2;
      ImageView ivPhoto2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_3;
      ImageView ivPhoto3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.iv_photo_4;
      ImageView ivPhoto4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      id = R.id.iv_photo_fg;
      ImageView ivPhotoFg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFg == null) {
        break missingId;
      }

      id = R.id.iv_photo_new_flag;
      ImageView ivPhotoNewFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoNewFlag == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.ll_text_content;
      LinearLayout llTextContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTextContent == null) {
        break missingId;
      }

      id = R.id.split_line;
      TextView splitLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = com.ironsource.sdk.mediation.R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_other_count;
      TextView tvOtherCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_similar_count;
      TextView tvSimilarCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimilarCount == null) {
        break missingId;
      }

      // This is reached only when no lookup failed. If rootView is not a RelativeLayout, the cast
      // throws ClassCastException rather than the missing-view exception.
      return new NotificationSystemSimilarPhotoBinding((RelativeLayout) rootView, flLastPhoto,
          flLineContainer, ivAppIcon, ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, ivPhotoFg,
          ivPhotoNewFlag, llPhotos, llTextContent, splitLine, tvAppName, tvBtn, tvOtherCount,
          tvPhotoCount, tvSimilarCount);
    }
    // The numeric id is resolved to its resource name, which has the form package:id/entry, so the
    // failure names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
