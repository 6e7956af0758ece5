/*
 * Holds typed references to the twenty-three views of the activity_nine_grid_image_editor layout
 * under its ConstraintLayout root. The root plus these views make twenty-four fields. Either
 * inflate overload inflates that layout and hands the result to bind. bind finds each view by ID
 * in a fixed order and stops at the first one not found. In that case it throws a
 * NullPointerException naming that ID; otherwise it passes every view to the private constructor.
 * A caller never holds a partly filled instance, so all public fields can be used without null
 * checks.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.tools.ninegrid.view.TouchZoomImgView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityNineGridImageEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind stores whatever view carries this ID without any cast.
   */
  @NonNull
  public final View activityMainIntroduction;

  @NonNull
  public final AppCompatButton btnActivityImageEditorIntroduction14;

  @NonNull
  public final AppCompatImageView imageview;

  @NonNull
  public final AppCompatImageView ivActivityImageEditorIntroduction11;

  /**
   * Despite the iv prefix, this field and the other introduction fields ending in 2 or 3 hold
   * AppCompatTextView instances, matching the casts in bind.
   */
  @NonNull
  public final AppCompatTextView ivActivityImageEditorIntroduction12;

  @NonNull
  public final AppCompatTextView ivActivityImageEditorIntroduction13;

  @NonNull
  public final AppCompatImageView ivActivityImageEditorIntroduction21;

  @NonNull
  public final AppCompatTextView ivActivityImageEditorIntroduction22;

  @NonNull
  public final AppCompatTextView ivActivityImageEditorIntroduction23;

  @NonNull
  public final AppCompatImageView ivActivityImageEditorIntroduction31;

  @NonNull
  public final AppCompatTextView ivActivityImageEditorIntroduction32;

  @NonNull
  public final AppCompatTextView ivActivityImageEditorIntroduction33;

  @NonNull
  public final AppCompatImageView ivImageEditorBackground;

  @NonNull
  public final AppCompatImageView ivImageEditorOK;

  @NonNull
  public final AppCompatImageView ivImageEditorPreview;

  @NonNull
  public final AppCompatImageView ivImageEditorReturnSelectImg;

  /**
   * Also an AppCompatTextView despite its iv prefix; bind casts the view found under
   * iv_image_editor_return_select_name to that type.
   */
  @NonNull
  public final AppCompatTextView ivImageEditorReturnSelectName;

  @NonNull
  public final AppCompatImageView ivImageEditorTurnLeft;

  @NonNull
  public final AppCompatImageView ivImageEditorTurnRight;

  /**
   * The layout must declare a TouchZoomImgView for this ID, or the cast in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TouchZoomImgView ivImageEditorZoom;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvActivityImageEditor;

  @NonNull
  public final AppCompatTextView tvImageEditorBottomBackground;

  @NonNull
  public final AppCompatTextView tvImageEditorTopBackground;

  /**
   * Private, so instances come only from bind after every lookup has returned a view; the
   * constructor only stores its arguments.
   */
  private ActivityNineGridImageEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityMainIntroduction, @NonNull AppCompatButton btnActivityImageEditorIntroduction14,
      @NonNull AppCompatImageView imageview, @NonNull AppCompatImageView ivActivityImageEditorIntroduction11,
      @NonNull AppCompatTextView ivActivityImageEditorIntroduction12,
      @NonNull AppCompatTextView ivActivityImageEditorIntroduction13,
      @NonNull AppCompatImageView ivActivityImageEditorIntroduction21,
      @NonNull AppCompatTextView ivActivityImageEditorIntroduction22,
      @NonNull AppCompatTextView ivActivityImageEditorIntroduction23,
      @NonNull AppCompatImageView ivActivityImageEditorIntroduction31,
      @NonNull AppCompatTextView ivActivityImageEditorIntroduction32,
      @NonNull AppCompatTextView ivActivityImageEditorIntroduction33,
      @NonNull AppCompatImageView ivImageEditorBackground,
      @NonNull AppCompatImageView ivImageEditorOK, @NonNull AppCompatImageView ivImageEditorPreview,
      @NonNull AppCompatImageView ivImageEditorReturnSelectImg,
      @NonNull AppCompatTextView ivImageEditorReturnSelectName,
      @NonNull AppCompatImageView ivImageEditorTurnLeft,
      @NonNull AppCompatImageView ivImageEditorTurnRight,
      @NonNull TouchZoomImgView ivImageEditorZoom, @NonNull RecyclerView rvActivityImageEditor,
      @NonNull AppCompatTextView tvImageEditorBottomBackground,
      @NonNull AppCompatTextView tvImageEditorTopBackground) {
    this.rootView = rootView;
    this.activityMainIntroduction = activityMainIntroduction;
    this.btnActivityImageEditorIntroduction14 = btnActivityImageEditorIntroduction14;
    this.imageview = imageview;
    this.ivActivityImageEditorIntroduction11 = ivActivityImageEditorIntroduction11;
    this.ivActivityImageEditorIntroduction12 = ivActivityImageEditorIntroduction12;
    this.ivActivityImageEditorIntroduction13 = ivActivityImageEditorIntroduction13;
    this.ivActivityImageEditorIntroduction21 = ivActivityImageEditorIntroduction21;
    this.ivActivityImageEditorIntroduction22 = ivActivityImageEditorIntroduction22;
    this.ivActivityImageEditorIntroduction23 = ivActivityImageEditorIntroduction23;
    this.ivActivityImageEditorIntroduction31 = ivActivityImageEditorIntroduction31;
    this.ivActivityImageEditorIntroduction32 = ivActivityImageEditorIntroduction32;
    this.ivActivityImageEditorIntroduction33 = ivActivityImageEditorIntroduction33;
    this.ivImageEditorBackground = ivImageEditorBackground;
    this.ivImageEditorOK = ivImageEditorOK;
    this.ivImageEditorPreview = ivImageEditorPreview;
    this.ivImageEditorReturnSelectImg = ivImageEditorReturnSelectImg;
    this.ivImageEditorReturnSelectName = ivImageEditorReturnSelectName;
    this.ivImageEditorTurnLeft = ivImageEditorTurnLeft;
    this.ivImageEditorTurnRight = ivImageEditorTurnRight;
    this.ivImageEditorZoom = ivImageEditorZoom;
    this.rvActivityImageEditor = rvActivityImageEditor;
    this.tvImageEditorBottomBackground = tvImageEditorBottomBackground;
    this.tvImageEditorTopBackground = tvImageEditorTopBackground;
  }

  /**
   * Returns the ConstraintLayout given to bind, the top of the inflated tree that holds every
   * other field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityNineGridImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachToRoot, and attaching is done here by addView. That
   * way, bind receives the layout's own root rather than parent. attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityNineGridImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nine_grid_image_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere. The root must be a ConstraintLayout, and each of the
   * twenty-three IDs below must occur under it.
   */
  @NonNull
  public static ActivityNineGridImageEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.activity_main_introduction;
      // findChildViewById searches below rootView, not rootView itself. If the same ID appears
      // twice, whichever view that search returns first is kept.
      View activityMainIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (activityMainIntroduction == null) {
        break missingId;
      }

      id = R.id.btn_activity_image_editor_introduction_1_4;
      // If a view with this ID exists but is not an AppCompatButton, the cast throws
      // ClassCastException instead of reaching the missing-ID report.
      AppCompatButton btnActivityImageEditorIntroduction14 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnActivityImageEditorIntroduction14 == null) {
        break missingId;
      }

      id = R.id.imageview;
      AppCompatImageView imageview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The nine introduction IDs run row by row from 1_1 to 3_3. In each row, the _1 view is cast
      // to AppCompatImageView and the _2 and _3 views to AppCompatTextView. Swapping a widget type
      // in the layout therefore breaks the matching cast.
      id = R.id.iv_activity_image_editor_introduction_1_1;
      AppCompatImageView ivActivityImageEditorIntroduction11 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction11 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_1_2;
      AppCompatTextView ivActivityImageEditorIntroduction12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction12 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_1_3;
      AppCompatTextView ivActivityImageEditorIntroduction13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction13 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_2_1;
      AppCompatImageView ivActivityImageEditorIntroduction21 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction21 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_2_2;
      AppCompatTextView ivActivityImageEditorIntroduction22 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction22 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_2_3;
      AppCompatTextView ivActivityImageEditorIntroduction23 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction23 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_3_1;
      AppCompatImageView ivActivityImageEditorIntroduction31 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction31 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_3_2;
      AppCompatTextView ivActivityImageEditorIntroduction32 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction32 == null) {
        break missingId;
      }

      id = R.id.iv_activity_image_editor_introduction_3_3;
      AppCompatTextView ivActivityImageEditorIntroduction33 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImageEditorIntroduction33 == null) {
        break missingId;
      }

      id = R.id.iv_image_editor_background;
      AppCompatImageView ivImageEditorBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorBackground == null) {
        break missingId;
      }

      // The resource name has an upper-case OK, so the layout ID must match iv_image_editor_OK
      // exactly, case included.
      id = R.id.iv_image_editor_OK;
      AppCompatImageView ivImageEditorOK = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorOK == null) {
        break missingId;
      }

      id = R.id.iv_image_editor_preview;
      AppCompatImageView ivImageEditorPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorPreview == null) {
        break missingId;
      }

      id = R.id.iv_image_editor_return_select_img;
      AppCompatImageView ivImageEditorReturnSelectImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorReturnSelectImg == null) {
        break missingId;
      }

      id = R.id.iv_image_editor_return_select_name;
      AppCompatTextView ivImageEditorReturnSelectName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorReturnSelectName == null) {
        break missingId;
      }

      id = R.id.iv_image_editor_turn_left;
      AppCompatImageView ivImageEditorTurnLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorTurnLeft == null) {
        break missingId;
      }

      id = R.id.iv_image_editor_turn_right;
      AppCompatImageView ivImageEditorTurnRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorTurnRight == null) {
        break missingId;
      }

      // A failed cast here surfaces as ClassCastException, whereas a view absent under this ID
      // reaches the report below with this ID.
      id = R.id.iv_image_editor_zoom;
      TouchZoomImgView ivImageEditorZoom = (TouchZoomImgView) ViewBindings.findChildViewById(rootView, id);
      if (ivImageEditorZoom == null) {
        break missingId;
      }

      id = R.id.rv_activity_image_editor;
      RecyclerView rvActivityImageEditor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActivityImageEditor == null) {
        break missingId;
      }

      id = R.id.tv_image_editor_bottom_background;
      AppCompatTextView tvImageEditorBottomBackground = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageEditorBottomBackground == null) {
        break missingId;
      }

      // Last lookup: if only this view is absent, the exception names
      // tv_image_editor_top_background, because id still holds it.
      id = R.id.tv_image_editor_top_background;
      AppCompatTextView tvImageEditorTopBackground = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageEditorTopBackground == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only here, after all lookups. A root of another type that
      // contains every ID fails with ClassCastException, not with the missing-view message.
      return new ActivityNineGridImageEditorBinding((ConstraintLayout) rootView,
          activityMainIntroduction, btnActivityImageEditorIntroduction14, imageview,
          ivActivityImageEditorIntroduction11, ivActivityImageEditorIntroduction12,
          ivActivityImageEditorIntroduction13, ivActivityImageEditorIntroduction21,
          ivActivityImageEditorIntroduction22, ivActivityImageEditorIntroduction23,
          ivActivityImageEditorIntroduction31, ivActivityImageEditorIntroduction32,
          ivActivityImageEditorIntroduction33, ivImageEditorBackground, ivImageEditorOK,
          ivImageEditorPreview, ivImageEditorReturnSelectImg, ivImageEditorReturnSelectName,
          ivImageEditorTurnLeft, ivImageEditorTurnRight, ivImageEditorZoom,
          rvActivityImageEditor, tvImageEditorBottomBackground, tvImageEditorTopBackground);
    }
    // For example, if the lookup of iv_image_editor_OK returned null, the break skips every later
    // lookup. id still equals R.id.iv_image_editor_OK, so the message ends with a name of the form
    // package:id/iv_image_editor_OK.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind or either inflate overload
    // never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
