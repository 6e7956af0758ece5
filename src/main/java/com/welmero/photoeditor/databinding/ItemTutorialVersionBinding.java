/*
 * Holds direct references to the views of the item_tutorial_version layout so callers can use them
 * without repeated lookups. Either inflate method builds the layout and hands its root to bind.
 * bind finds each required child by id and builds the holder through the private constructor. If a
 * child is missing, bind throws a NullPointerException that names that child's id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.welvelix.photoeditor.ai.remove.view.FixedTextureVideoView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Instances are created only by bind, so every public field is non-null once an instance exists.
 */
public final class ItemTutorialVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView ivListCard;

  @NonNull
  public final AppCompatImageView ivListCardPhotoBorderPreview;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * bind casts whatever view carries this id to FixedTextureVideoView, so a view of another type
   * there fails with ClassCastException.
   */
  @NonNull
  public final FixedTextureVideoView vvListCardPhotoBorder;

  private ItemTutorialVersionBinding(@NonNull FrameLayout rootView, @NonNull CardView ivListCard,
      @NonNull AppCompatImageView ivListCardPhotoBorderPreview,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull FixedTextureVideoView vvListCardPhotoBorder) {
    this.rootView = rootView;
    this.ivListCard = ivListCard;
    this.ivListCardPhotoBorderPreview = ivListCardPhotoBorderPreview;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vvListCardPhotoBorder = vvListCardPhotoBorder;
  }

  /**
   * Returns the layout's top-level view, which bind has already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ItemTutorialVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets LayoutInflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.item_tutorial_version, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialVersionBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was looking up,
    // so only the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_list_card;
      CardView ivListCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCard == null) {
        break missingId;
      }

      id = R.id.iv_list_card_photo_border_preview;
      AppCompatImageView ivListCardPhotoBorderPreview =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivListCardPhotoBorderPreview == null) {
        break missingId;
      }

      // The description and title ids come from com.elvalia.croppylib.R rather than the app's R
      // class, so the layout must use ids with those values.
      id = com.elvalia.croppylib.R.id.tv_description;
      AppCompatTextView tvDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_list_card_photo_border;
      FixedTextureVideoView vvListCardPhotoBorder =
          (FixedTextureVideoView) ViewBindings.findChildViewById(rootView, id);
      if (vvListCardPhotoBorder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout.
      return new ItemTutorialVersionBinding((FrameLayout) rootView, ivListCard,
          ivListCardPhotoBorderPreview, tvDescription, tvTitle, vvListCardPhotoBorder);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing preview
    // image gives a message ending in id/iv_list_card_photo_border_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
