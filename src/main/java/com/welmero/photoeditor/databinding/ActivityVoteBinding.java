/*
 * Holds typed references to the views of the activity_vote layout so callers don't repeat id
 * lookups. Each inflate overload builds the view tree and hands its root to bind. Bind looks up
 * six required child views in a fixed order and passes them to the private constructor. Bind also
 * accepts a root that was inflated elsewhere. An absent view ends binding with a
 * NullPointerException naming the first missing id, and a root that is not a RelativeLayout fails
 * the cast in bind.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityVoteBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; its declared type matches the cast that bind
   * applies to the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llVoteBottom;

  @NonNull
  public final LinearLayoutCompat llVoteTop;

  @NonNull
  public final RecyclerView rcyVoteList;

  @NonNull
  public final AppCompatTextView tvActivityConfirm;

  @NonNull
  public final AppCompatImageView tvVoteActivityClose;

  @NonNull
  public final AppCompatTextView tvVoteActivitySelectedIndex;

  /**
   * Private, so instances come only from bind after every lookup has found a view; the arguments
   * are stored without further checks.
   */
  private ActivityVoteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llVoteBottom, @NonNull LinearLayoutCompat llVoteTop,
      @NonNull RecyclerView rcyVoteList, @NonNull AppCompatTextView tvActivityConfirm,
      @NonNull AppCompatImageView tvVoteActivityClose,
      @NonNull AppCompatTextView tvVoteActivitySelectedIndex) {
    this.rootView = rootView;
    this.llVoteBottom = llVoteBottom;
    this.llVoteTop = llVoteTop;
    this.rcyVoteList = rcyVoteList;
    this.tvActivityConfirm = tvActivityConfirm;
    this.tvVoteActivityClose = tvVoteActivityClose;
    this.tvVoteActivitySelectedIndex = tvVoteActivitySelectedIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attaching is left to the explicit addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups run in field order, so when several ids are absent only the first one reached is
    // reported; with ll_vote_top and rcy_vote_list both gone, id still holds ll_vote_top when the
    // break jumps out.
    missingId: {
      id = R.id.ll_vote_bottom;
      LinearLayoutCompat llVoteBottom = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llVoteBottom == null) {
        break missingId;
      }

      id = R.id.ll_vote_top;
      LinearLayoutCompat llVoteTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llVoteTop == null) {
        break missingId;
      }

      id = R.id.rcy_vote_list;
      RecyclerView rcyVoteList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcyVoteList == null) {
        break missingId;
      }

      id = R.id.tv_activity_confirm;
      AppCompatTextView tvActivityConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActivityConfirm == null) {
        break missingId;
      }

      id = R.id.tv_vote_activity_close;
      AppCompatImageView tvVoteActivityClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteActivityClose == null) {
        break missingId;
      }

      id = R.id.tv_vote_activity_selected_index;
      AppCompatTextView tvVoteActivitySelectedIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteActivitySelectedIndex == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; rootView must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ActivityVoteBinding((RelativeLayout) rootView, llVoteBottom, llVoteTop, rcyVoteList,
          tvActivityConfirm, tvVoteActivityClose, tvVoteActivitySelectedIndex);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
