/*
 * Binds the vote-image dialog layout to typed, non-null fields for its pager, selection icon, top
 * bar, close icon and index text. Either inflate overload builds the layout and passes its root to
 * bind. bind resolves each child in a fixed order and constructs the binding only after all five
 * are found. A missing child ends with an exception naming it, so a built binding never holds a
 * null field.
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
import androidx.viewpager.widget.ViewPager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentShowVoteImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoteSel;

  @NonNull
  public final LinearLayoutCompat llVoteTop;

  @NonNull
  public final AppCompatImageView tvVoteActivityClose;

  @NonNull
  public final AppCompatTextView tvVoteActivitySelectedIndex;

  @NonNull
  public final ViewPager vpVote;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private DialogFragmentShowVoteImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivVoteSel, @NonNull LinearLayoutCompat llVoteTop,
      @NonNull AppCompatImageView tvVoteActivityClose,
      @NonNull AppCompatTextView tvVoteActivitySelectedIndex, @NonNull ViewPager vpVote) {
    this.rootView = rootView;
    this.ivVoteSel = ivVoteSel;
    this.llVoteTop = llVoteTop;
    this.tvVoteActivityClose = tvVoteActivityClose;
    this.tvVoteActivitySelectedIndex = tvVoteActivitySelectedIndex;
    this.vpVote = vpVote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShowVoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout params that suit it.
   * Attaching is done separately so the returned view is the layout root rather than the parent.
   * When attachToParent is true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static DialogFragmentShowVoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_show_vote_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShowVoteImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw while id still holds
    // that view's ID. For example, if iv_vote_sel is found but ll_vote_top is not, id equals
    // R.id.ll_vote_top and the message names it.
    missingId: {
      id = R.id.iv_vote_sel;
      AppCompatImageView ivVoteSel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vote_sel);
      if (ivVoteSel == null) {
        break missingId;
      }

      id = R.id.ll_vote_top;
      LinearLayoutCompat llVoteTop = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_vote_top);
      if (llVoteTop == null) {
        break missingId;
      }

      id = R.id.tv_vote_activity_close;
      AppCompatImageView tvVoteActivityClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_vote_activity_close);
      if (tvVoteActivityClose == null) {
        break missingId;
      }

      id = R.id.tv_vote_activity_selected_index;
      AppCompatTextView tvVoteActivitySelectedIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_vote_activity_selected_index);
      if (tvVoteActivitySelectedIndex == null) {
        break missingId;
      }

      id = R.id.vp_vote;
      ViewPager vpVote = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.vp_vote);
      if (vpVote == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogFragmentShowVoteImageBinding((RelativeLayout) rootView, ivVoteSel,
          llVoteTop, tvVoteActivityClose, tvVoteActivitySelectedIndex, vpVote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
