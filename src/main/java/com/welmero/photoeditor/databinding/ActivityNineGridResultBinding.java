/*
 * Holds typed references to the views of the activity_nine_grid_result layout. Its
 * ConstraintLayout root doubles as the clNineGridResult field. Both inflate overloads inflate that
 * layout and pass the root to bind. bind takes the root itself and then looks up twelve child
 * views by ID, in a fixed order. The first absent ID ends the search with a NullPointerException
 * naming it; otherwise the private constructor stores every reference.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ActivityNineGridResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it instead of
   * searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout clNineGridResult;

  @NonNull
  public final AppCompatImageView ivResultActivityBack;

  @NonNull
  public final AppCompatImageView ivResultActivityCutShow;

  @NonNull
  public final LinearLayout layoutResultActivityCutShow;

  @NonNull
  public final LinearLayout layoutResultActivityCutShowIntroduction1;

  @NonNull
  public final LinearLayout layoutResultActivityCutShowIntroduction2;

  @NonNull
  public final LinearLayout layoutResultActivityCutShowIntroduction3;

  @NonNull
  public final LinearLayout layoutResultActivityCutShowPicSelect;

  @NonNull
  public final LinearLayout layoutResultActivityCutShowText;

  @NonNull
  public final AppCompatTextView tvNineGridShareIntroductionContent;

  @NonNull
  public final AppCompatTextView tvResultActivitySaveBackground;

  @NonNull
  public final AppCompatTextView tvResultActivityTap;

  /**
   * Typed only as View, so bind stores whatever view carries view_result_activity_top_background
   * without a cast.
   */
  @NonNull
  public final View viewResultActivityTopBackground;

  /**
   * Private, so the only way to get an instance is bind, which calls this after every lookup
   * succeeded.
   */
  private ActivityNineGridResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNineGridResult, @NonNull AppCompatImageView ivResultActivityBack,
      @NonNull AppCompatImageView ivResultActivityCutShow,
      @NonNull LinearLayout layoutResultActivityCutShow,
      @NonNull LinearLayout layoutResultActivityCutShowIntroduction1,
      @NonNull LinearLayout layoutResultActivityCutShowIntroduction2,
      @NonNull LinearLayout layoutResultActivityCutShowIntroduction3,
      @NonNull LinearLayout layoutResultActivityCutShowPicSelect,
      @NonNull LinearLayout layoutResultActivityCutShowText,
      @NonNull AppCompatTextView tvNineGridShareIntroductionContent,
      @NonNull AppCompatTextView tvResultActivitySaveBackground,
      @NonNull AppCompatTextView tvResultActivityTap,
      @NonNull View viewResultActivityTopBackground) {
    this.rootView = rootView;
    this.clNineGridResult = clNineGridResult;
    this.ivResultActivityBack = ivResultActivityBack;
    this.ivResultActivityCutShow = ivResultActivityCutShow;
    this.layoutResultActivityCutShow = layoutResultActivityCutShow;
    this.layoutResultActivityCutShowIntroduction1 = layoutResultActivityCutShowIntroduction1;
    this.layoutResultActivityCutShowIntroduction2 = layoutResultActivityCutShowIntroduction2;
    this.layoutResultActivityCutShowIntroduction3 = layoutResultActivityCutShowIntroduction3;
    this.layoutResultActivityCutShowPicSelect = layoutResultActivityCutShowPicSelect;
    this.layoutResultActivityCutShowText = layoutResultActivityCutShowText;
    this.tvNineGridShareIntroductionContent = tvNineGridShareIntroductionContent;
    this.tvResultActivitySaveBackground = tvResultActivitySaveBackground;
    this.tvResultActivityTap = tvResultActivityTap;
    this.viewResultActivityTopBackground = viewResultActivityTopBackground;
  }

  /**
   * Returns the same ConstraintLayout object as clNineGridResult.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityNineGridResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that bind receives the layout's root instead of parent.
   * attachToParent true then adds the root by hand and requires a non-null parent.
   */
  @NonNull
  public static ActivityNineGridResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nine_grid_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding the twelve IDs below, whether built
   * by inflate or elsewhere.
   */
  @NonNull
  public static ActivityNineGridResultBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      // The root is taken as clNineGridResult with no lookup. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any child is checked.
      ConstraintLayout clNineGridResult = (ConstraintLayout) rootView;

      // First assignment of id, so it holds a valid ID before any break can reach the report
      // below.
      id = R.id.iv_result_activity_back;
      AppCompatImageView ivResultActivityBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultActivityBack == null) {
        break missingId;
      }

      id = R.id.iv_result_activity_cut_show;
      AppCompatImageView ivResultActivityCutShow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResultActivityCutShow == null) {
        break missingId;
      }

      // The six layout_result_activity_cut_show views are each found by their own ID. Their
      // nesting in the layout is not checked here, only that each occurs somewhere under the root.
      id = R.id.layout_result_activity_cut_show;
      LinearLayout layoutResultActivityCutShow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResultActivityCutShow == null) {
        break missingId;
      }

      id = R.id.layout_result_activity_cut_show_introduction_1;
      LinearLayout layoutResultActivityCutShowIntroduction1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResultActivityCutShowIntroduction1 == null) {
        break missingId;
      }

      id = R.id.layout_result_activity_cut_show_introduction_2;
      LinearLayout layoutResultActivityCutShowIntroduction2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResultActivityCutShowIntroduction2 == null) {
        break missingId;
      }

      id = R.id.layout_result_activity_cut_show_introduction_3;
      LinearLayout layoutResultActivityCutShowIntroduction3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResultActivityCutShowIntroduction3 == null) {
        break missingId;
      }

      id = R.id.layout_result_activity_cut_show_pic_select;
      LinearLayout layoutResultActivityCutShowPicSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResultActivityCutShowPicSelect == null) {
        break missingId;
      }

      id = R.id.layout_result_activity_cut_show_text;
      LinearLayout layoutResultActivityCutShowText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutResultActivityCutShowText == null) {
        break missingId;
      }

      id = R.id.tv_nine_grid_share_introduction_content;
      AppCompatTextView tvNineGridShareIntroductionContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNineGridShareIntroductionContent == null) {
        break missingId;
      }

      // A view found under this ID but of another type than AppCompatTextView throws
      // ClassCastException, not the missing-view exception.
      id = R.id.tv_result_activity_save_background;
      AppCompatTextView tvResultActivitySaveBackground = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultActivitySaveBackground == null) {
        break missingId;
      }

      id = R.id.tv_result_activity_tap;
      AppCompatTextView tvResultActivityTap = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResultActivityTap == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself. No cast follows, because
      // the field is a plain View.
      id = R.id.view_result_activity_top_background;
      View viewResultActivityTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewResultActivityTopBackground == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as clNineGridResult, so
      // both fields end up holding one object.
      return new ActivityNineGridResultBinding((ConstraintLayout) rootView, clNineGridResult,
          ivResultActivityBack, ivResultActivityCutShow, layoutResultActivityCutShow,
          layoutResultActivityCutShowIntroduction1, layoutResultActivityCutShowIntroduction2,
          layoutResultActivityCutShowIntroduction3, layoutResultActivityCutShowPicSelect,
          layoutResultActivityCutShowText, tvNineGridShareIntroductionContent,
          tvResultActivitySaveBackground, tvResultActivityTap, viewResultActivityTopBackground);
    }
    // For example, if only layout_result_activity_cut_show_text is absent, the five earlier
    // lookups succeed and id still holds that ID. The message then ends with a name of the form
    // package:id/layout_result_activity_cut_show_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
