/*
 * Binds the item_vote_image layout, whose RelativeLayout root holds two image views, into one
 * object with a field per view. inflate builds the layout and passes its root to bind. bind looks
 * up the background image first and the selection image second. If either is absent, it throws a
 * NullPointerException naming the first id not found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Created only by bind after both lookups succeed, so both image fields are non-null.
 */
public final class ItemVoteImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoteItemBg;

  @NonNull
  public final AppCompatImageView ivVoteItemSel;

  private ItemVoteImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivVoteItemBg, @NonNull AppCompatImageView ivVoteItemSel) {
    this.rootView = rootView;
    this.ivVoteItemBg = ivVoteItemBg;
    this.ivVoteItemSel = ivVoteItemSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; with attachToParent true, the view is added through
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemVoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vote_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteImageBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // On a missing view, the break leaves id set to the failing lookup. For example, if only
    // iv_vote_item_sel is absent, id holds that resource when the message is built.
    missingId: {
      id = R.id.iv_vote_item_bg;
      AppCompatImageView ivVoteItemBg =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoteItemBg == null) {
        break missingId;
      }

      id = R.id.iv_vote_item_sel;
      AppCompatImageView ivVoteItemSel =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoteItemSel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new ItemVoteImageBinding((RelativeLayout) rootView, ivVoteItemBg, ivVoteItemSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
