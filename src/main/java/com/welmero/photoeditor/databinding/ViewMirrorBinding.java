/*
 * Binds the view_mirror layout and exposes nineteen of its views as typed final fields: five
 * LinearLayout containers and fourteen TouchMirrorView instances. By name, they form groups of two
 * horizontal, two vertical, three horizontal, three vertical and four. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, then call bind. bind looks up
 * every id in field order and builds the binding only if all nineteen are present. On the first
 * miss it throws NullPointerException carrying that view's resource name, so one absent id makes
 * the whole binding fail.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvelix.photoeditor.components.effects.mirror.view.TouchMirrorView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Every field is final and assigned only in the private constructor, so a binding always holds all
 * nineteen views or is never created.
 */
public final class ViewMirrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the five LinearLayout fields; the TouchMirrorView fields declared after each
   * container carry that container's name prefix.
   */
  @NonNull
  public final LinearLayout img2Horizontal;

  /**
   * Each TouchMirrorView field is filled by a cast in bind, so the layout must declare that exact
   * type (or a subclass) under the matching id.
   */
  @NonNull
  public final TouchMirrorView img2HorizontalShow1;

  @NonNull
  public final TouchMirrorView img2HorizontalShow2;

  /**
   * Container for the img_2_vertical ids, bound right after the two img_2_horizontal views.
   */
  @NonNull
  public final LinearLayout img2Vertical;

  @NonNull
  public final TouchMirrorView img2VerticalShow1;

  @NonNull
  public final TouchMirrorView img2VerticalShow2;

  /**
   * The img_3 groups hold three TouchMirrorView fields each, where the img_2 groups hold two.
   */
  @NonNull
  public final LinearLayout img3Horizontal;

  @NonNull
  public final TouchMirrorView img3HorizontalShow1;

  @NonNull
  public final TouchMirrorView img3HorizontalShow2;

  @NonNull
  public final TouchMirrorView img3HorizontalShow3;

  @NonNull
  public final LinearLayout img3Vertical;

  @NonNull
  public final TouchMirrorView img3VerticalShow1;

  @NonNull
  public final TouchMirrorView img3VerticalShow2;

  @NonNull
  public final TouchMirrorView img3VerticalShow3;

  /**
   * The img_4 container is the last group and has four TouchMirrorView fields, bringing the total
   * to fourteen.
   */
  @NonNull
  public final LinearLayout img4;

  @NonNull
  public final TouchMirrorView img4Show1;

  @NonNull
  public final TouchMirrorView img4Show2;

  @NonNull
  public final TouchMirrorView img4Show3;

  @NonNull
  public final TouchMirrorView img4Show4;

  /**
   * Private, so bind is the only way to build a binding. Callers therefore never hold one with a
   * missing view.
   */
  private ViewMirrorBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout img2Horizontal,
      @NonNull TouchMirrorView img2HorizontalShow1, @NonNull TouchMirrorView img2HorizontalShow2,
      @NonNull LinearLayout img2Vertical, @NonNull TouchMirrorView img2VerticalShow1,
      @NonNull TouchMirrorView img2VerticalShow2, @NonNull LinearLayout img3Horizontal,
      @NonNull TouchMirrorView img3HorizontalShow1, @NonNull TouchMirrorView img3HorizontalShow2,
      @NonNull TouchMirrorView img3HorizontalShow3, @NonNull LinearLayout img3Vertical,
      @NonNull TouchMirrorView img3VerticalShow1, @NonNull TouchMirrorView img3VerticalShow2,
      @NonNull TouchMirrorView img3VerticalShow3, @NonNull LinearLayout img4,
      @NonNull TouchMirrorView img4Show1, @NonNull TouchMirrorView img4Show2,
      @NonNull TouchMirrorView img4Show3, @NonNull TouchMirrorView img4Show4) {
    this.rootView = rootView;
    this.img2Horizontal = img2Horizontal;
    this.img2HorizontalShow1 = img2HorizontalShow1;
    this.img2HorizontalShow2 = img2HorizontalShow2;
    this.img2Vertical = img2Vertical;
    this.img2VerticalShow1 = img2VerticalShow1;
    this.img2VerticalShow2 = img2VerticalShow2;
    this.img3Horizontal = img3Horizontal;
    this.img3HorizontalShow1 = img3HorizontalShow1;
    this.img3HorizontalShow2 = img3HorizontalShow2;
    this.img3HorizontalShow3 = img3HorizontalShow3;
    this.img3Vertical = img3Vertical;
    this.img3VerticalShow1 = img3VerticalShow1;
    this.img3VerticalShow2 = img3VerticalShow2;
    this.img3VerticalShow3 = img3VerticalShow3;
    this.img4 = img4;
    this.img4Show1 = img4Show1;
    this.img4Show2 = img4Show2;
    this.img4Show3 = img4Show3;
    this.img4Show4 = img4Show4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so inflate returns the layout root that bind casts to
    // RelativeLayout, not the parent.
    View root = inflater.inflate(R.layout.view_mirror, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMirrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. id always
    // holds the id most recently tried.
    missingId: {
      // Lookups run in the order the fields are declared, so the reported id is the earliest
      // missing one in that order. For example, if img_2_horizontal is found but
      // img_2_horizontal_show_1 is not, the message names img_2_horizontal_show_1 even if later
      // ids are also absent.
      id = R.id.img_2_horizontal;
      // A view with this id but of another class throws ClassCastException here rather than the
      // NullPointerException below.
      LinearLayout img2Horizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (img2Horizontal == null) {
        break missingId;
      }

      id = R.id.img_2_horizontal_show_1;
      TouchMirrorView img2HorizontalShow1 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img2HorizontalShow1 == null) {
        break missingId;
      }

      id = R.id.img_2_horizontal_show_2;
      TouchMirrorView img2HorizontalShow2 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img2HorizontalShow2 == null) {
        break missingId;
      }

      id = R.id.img_2_vertical;
      LinearLayout img2Vertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (img2Vertical == null) {
        break missingId;
      }

      id = R.id.img_2_vertical_show_1;
      TouchMirrorView img2VerticalShow1 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img2VerticalShow1 == null) {
        break missingId;
      }

      id = R.id.img_2_vertical_show_2;
      TouchMirrorView img2VerticalShow2 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img2VerticalShow2 == null) {
        break missingId;
      }

      id = R.id.img_3_horizontal;
      LinearLayout img3Horizontal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (img3Horizontal == null) {
        break missingId;
      }

      id = R.id.img_3_horizontal_show_1;
      TouchMirrorView img3HorizontalShow1 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img3HorizontalShow1 == null) {
        break missingId;
      }

      id = R.id.img_3_horizontal_show_2;
      TouchMirrorView img3HorizontalShow2 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img3HorizontalShow2 == null) {
        break missingId;
      }

      id = R.id.img_3_horizontal_show_3;
      TouchMirrorView img3HorizontalShow3 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img3HorizontalShow3 == null) {
        break missingId;
      }

      id = R.id.img_3_vertical;
      LinearLayout img3Vertical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (img3Vertical == null) {
        break missingId;
      }

      id = R.id.img_3_vertical_show_1;
      TouchMirrorView img3VerticalShow1 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img3VerticalShow1 == null) {
        break missingId;
      }

      id = R.id.img_3_vertical_show_2;
      TouchMirrorView img3VerticalShow2 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img3VerticalShow2 == null) {
        break missingId;
      }

      id = R.id.img_3_vertical_show_3;
      TouchMirrorView img3VerticalShow3 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img3VerticalShow3 == null) {
        break missingId;
      }

      // The img_4 group is checked last, so a missing img_4 is reported only after all the img_2
      // and img_3 ids have resolved.
      id = R.id.img_4;
      LinearLayout img4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_4_show_1;
      TouchMirrorView img4Show1 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img4Show1 == null) {
        break missingId;
      }

      id = R.id.img_4_show_2;
      TouchMirrorView img4Show2 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img4Show2 == null) {
        break missingId;
      }

      id = R.id.img_4_show_3;
      TouchMirrorView img4Show3 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img4Show3 == null) {
        break missingId;
      }

      // Last of the nineteen lookups; getting past this check means every field is non-null.
      id = R.id.img_4_show_4;
      TouchMirrorView img4Show4 = (TouchMirrorView) ViewBindings.findChildViewById(rootView, id);
      if (img4Show4 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two TouchMirrorView
      // arguments would still compile but would bind the wrong views.
      return new ViewMirrorBinding((RelativeLayout) rootView, img2Horizontal, img2HorizontalShow1,
          img2HorizontalShow2, img2Vertical, img2VerticalShow1, img2VerticalShow2, img3Horizontal,
          img3HorizontalShow1, img3HorizontalShow2, img3HorizontalShow3, img3Vertical,
          img3VerticalShow1, img3VerticalShow2, img3VerticalShow3, img4, img4Show1, img4Show2,
          img4Show3, img4Show4);
    }
    // Runs only after a break, with id left on the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
