/*
 * Holds references to the five views of the fragmnet_splicing layout: two RecyclerViews, a
 * RelativeLayout inside the tree, a TextView and an ImageView. inflate builds the tree and hands
 * its root to bind. bind finds each child by id in a fixed order and stops with an exception at
 * the first one missing; only when all five exist does it create the object through the private
 * constructor. The root itself must be a RelativeLayout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmnetSplicingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to RelativeLayout, so a tree with another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewSplicingContainer;

  @NonNull
  public final RecyclerView recyclerviewSplicingRatio;

  @NonNull
  public final RelativeLayout rlToolBarContainer;

  @NonNull
  public final TextView splicingIvNext;

  @NonNull
  public final ImageView splicingLeftBack;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmnetSplicingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewSplicingContainer,
      @NonNull RecyclerView recyclerviewSplicingRatio,
      @NonNull RelativeLayout rlToolBarContainer, @NonNull TextView splicingIvNext,
      @NonNull ImageView splicingLeftBack) {
    this.rootView = rootView;
    this.recyclerviewSplicingContainer = recyclerviewSplicingContainer;
    this.recyclerviewSplicingRatio = recyclerviewSplicingRatio;
    this.rlToolBarContainer = rlToolBarContainer;
    this.splicingIvNext = splicingIvNext;
    this.splicingLeftBack = splicingLeftBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetSplicingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetSplicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root rather than
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragmnet_splicing, parent, false);
    // Attaching is done by hand after inflation, and parent must then be non-null or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches only below rootView, so an id
   * placed on the root itself is not found.
   */
  @NonNull
  public static FragmnetSplicingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The order of the lookups decides which id the exception reports. If both RecyclerViews are
    // missing, only recyclerview_splicing_container is named, because the block is left at the
    // first null.
    missingId: {
      id = R.id.recyclerview_splicing_container;
      // The cast also checks the view's type. A view with this id that is not a RecyclerView
      // throws ClassCastException rather than the missing-view exception.
      RecyclerView recyclerviewSplicingContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSplicingContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_splicing_ratio;
      RecyclerView recyclerviewSplicingRatio = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSplicingRatio == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar_container;
      RelativeLayout rlToolBarContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlToolBarContainer == null) {
        break missingId;
      }

      id = R.id.splicing_iv_next;
      TextView splicingIvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (splicingIvNext == null) {
        break missingId;
      }

      id = R.id.splicing_left_back;
      ImageView splicingLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splicingLeftBack == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast happens here, after the
      // children were found.
      return new FragmnetSplicingBinding((RelativeLayout) rootView, recyclerviewSplicingContainer,
          recyclerviewSplicingRatio, rlToolBarContainer, splicingIvNext, splicingLeftBack);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which makes
    // the message readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
