/*
 * Binds the tutorial list card layout to nine required child views: a card, four image views, a
 * LinearLayout, a progress bar, a top text view and a video view. inflate loads the FrameLayout
 * rooted layout and passes it to bind, which looks each view up in a fixed order and stops at the
 * first one missing. The private constructor only stores the found views, so every binding that
 * exists has all nine fields set.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ItemTutorialNewVersionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's top element to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView ivListCard;

  @NonNull
  public final AppCompatImageView ivListCardPhotoBorder;

  @NonNull
  public final AppCompatImageView ivListCardPhotoBorderBg;

  @NonNull
  public final AppCompatImageView ivListCardPhotoBorderBottom;

  @NonNull
  public final AppCompatImageView ivListCardPhotoBorderPreview;

  /**
   * The LinearLayout and the ProgressBar below are separate required lookups, and each is checked
   * on its own.
   */
  @NonNull
  public final LinearLayout llTutorialPb;

  @NonNull
  public final ProgressBar pbTutorial;

  @NonNull
  public final AppCompatTextView tvListCardTopText;

  /**
   * Typed as the platform VideoView, so the view with this id must be a VideoView or the cast in
   * bind fails.
   */
  @NonNull
  public final VideoView vvListCardPhotoBorder;

  private ItemTutorialNewVersionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView ivListCard, @NonNull AppCompatImageView ivListCardPhotoBorder,
      @NonNull AppCompatImageView ivListCardPhotoBorderBg,
      @NonNull AppCompatImageView ivListCardPhotoBorderBottom,
      @NonNull AppCompatImageView ivListCardPhotoBorderPreview, @NonNull LinearLayout llTutorialPb,
      @NonNull ProgressBar pbTutorial, @NonNull AppCompatTextView tvListCardTopText,
      @NonNull VideoView vvListCardPhotoBorder) {
    this.rootView = rootView;
    this.ivListCard = ivListCard;
    this.ivListCardPhotoBorder = ivListCardPhotoBorder;
    this.ivListCardPhotoBorderBg = ivListCardPhotoBorderBg;
    this.ivListCardPhotoBorderBottom = ivListCardPhotoBorderBottom;
    this.ivListCardPhotoBorderPreview = ivListCardPhotoBorderPreview;
    this.llTutorialPb = llTutorialPb;
    this.pbTutorial = pbTutorial;
    this.tvListCardTopText = tvListCardTopText;
    this.vvListCardPhotoBorder = vvListCardPhotoBorder;
  }

  @NonNull
  public static ItemTutorialNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is always the inflated layout; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_tutorial_new_version, parent, false);
    if (attachToParent) {
      // Runs only when asked and needs a non-null parent, or it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialNewVersionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, on failure, it names the view that was being searched
    // for.
    int id;
    // Nine lookups in sequence; a null from any of them breaks out of this block and skips the
    // ones after it.
    missingId: {
      // The card is checked first, so a layout missing every view reports iv_list_card.
      id = R.id.iv_list_card;
      CardView ivListCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCard == null) {
        break missingId;
      }

      id = R.id.iv_list_card_photo_border;
      AppCompatImageView ivListCardPhotoBorder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCardPhotoBorder == null) {
        break missingId;
      }

      id = R.id.iv_list_card_photo_border_bg;
      AppCompatImageView ivListCardPhotoBorderBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCardPhotoBorderBg == null) {
        break missingId;
      }

      id = R.id.iv_list_card_photo_border_bottom;
      AppCompatImageView ivListCardPhotoBorderBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCardPhotoBorderBottom == null) {
        break missingId;
      }

      id = R.id.iv_list_card_photo_border_preview;
      AppCompatImageView ivListCardPhotoBorderPreview = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCardPhotoBorderPreview == null) {
        break missingId;
      }

      id = R.id.ll_tutorial_pb;
      LinearLayout llTutorialPb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTutorialPb == null) {
        break missingId;
      }

      // Found independently of ll_tutorial_pb; both ids must exist in the layout.
      id = R.id.pb_tutorial;
      ProgressBar pbTutorial = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbTutorial == null) {
        break missingId;
      }

      id = R.id.tv_list_card_top_text;
      AppCompatTextView tvListCardTopText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListCardTopText == null) {
        break missingId;
      }

      // Last lookup; it fails only when the eight views before it were all found.
      id = R.id.vv_list_card_photo_border;
      VideoView vvListCardPhotoBorder = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvListCardPhotoBorder == null) {
        break missingId;
      }

      // Every argument here is non-null, because each one passed its check above.
      return new ItemTutorialNewVersionBinding((FrameLayout) rootView, ivListCard,
          ivListCardPhotoBorder, ivListCardPhotoBorderBg, ivListCardPhotoBorderBottom,
          ivListCardPhotoBorderPreview, llTutorialPb, pbTutorial, tvListCardTopText,
          vvListCardPhotoBorder);
    }
    // Builds the message from the full resource name, for example ending in tv_list_card_top_text
    // when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
