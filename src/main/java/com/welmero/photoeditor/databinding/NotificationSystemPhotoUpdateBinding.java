/*
 * Binds the views of the notification_system_photo_update layout to typed, final fields, so the
 * rest of the app can fill that layout without looking up ids again. There are two ways in:
 * inflate builds the layout and passes its root to bind, or bind is called directly on a view tree
 * that already exists. bind looks up seventeen required children in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names that view. Only when every lookup
 * succeeds does it cast the root to RelativeLayout and build the instance. The private constructor
 * sets each field once, so an instance never changes which views it holds.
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
public final class NotificationSystemPhotoUpdateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot hands back exactly
   * this view, which is the one to attach or display.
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
   * Although the name starts with iv, this view is typed as a TextView, so the layout's
   * iv_photo_new_flag view must be a TextView or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivPhotoNewFlag;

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

  @NonNull
  public final TextView tvPhotoTip;

  /**
   * The constructor is private, so instances come only from bind, and bind calls it only after
   * every lookup has returned a non-null view.
   */
  private NotificationSystemPhotoUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLastPhoto, @NonNull FrameLayout flLineContainer,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4, @NonNull ImageView ivPhotoFg,
      @NonNull TextView ivPhotoNewFlag, @NonNull LinearLayout llPhotos,
      @NonNull LinearLayout llTextContent, @NonNull TextView splitLine, @NonNull TextView tvAppName,
      @NonNull TextView tvBtn, @NonNull TextView tvOtherCount, @NonNull TextView tvPhotoCount,
      @NonNull TextView tvPhotoTip) {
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
    this.tvPhotoTip = tvPhotoTip;
  }

  /**
   * This narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSystemPhotoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a view or host itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSystemPhotoUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is forced to false. With true, inflate would return the parent instead of the
    // layout's own root, and bind would then search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.notification_system_photo_update, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSystemPhotoUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Any break skips the return and falls through
    // to the throw, with id still holding the failed lookup. For example, if iv_photo_2 is absent,
    // the first four lookups succeed, id is set to R.id.iv_photo_2, the null check breaks, and the
    // message names that view.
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

      // This id comes from another package's R class rather than the app's, so the layout's icon
      // view has to carry that id for the lookup to succeed.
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
      TextView ivPhotoNewFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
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

      // Like the icon lookup, the app-name view uses the other package's id.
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

      id = R.id.tv_photo_tip;
      TextView tvPhotoTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTip == null) {
        break missingId;
      }

      // This line runs only after all seventeen checks pass. rootView must itself be a
      // RelativeLayout, or this cast throws ClassCastException even though every child was found.
      return new NotificationSystemPhotoUpdateBinding((RelativeLayout) rootView, flLastPhoto,
          flLineContainer, ivAppIcon, ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, ivPhotoFg,
          ivPhotoNewFlag, llPhotos, llTextContent, splitLine, tvAppName, tvBtn, tvOtherCount,
          tvPhotoCount, tvPhotoTip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as id/tv_btn instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
