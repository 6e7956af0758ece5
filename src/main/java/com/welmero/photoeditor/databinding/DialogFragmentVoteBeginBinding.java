/*
 * Binds the three views of the dialog_fragment_vote_begin layout, a close icon, a top image and a
 * confirm text, to final fields under a LinearLayout root. inflate inflates the layout and passes
 * the root to bind. bind looks the views up in that order and constructs the binding only if all
 * are present. Otherwise it throws with the missing view's resource name.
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

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentVoteBeginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoteClose;

  @NonNull
  public final AppCompatImageView ivVoteTopBg;

  @NonNull
  public final AppCompatTextView tvBeginVoteConfirm;

  /**
   * Only bind builds instances, and only after every lookup has succeeded.
   */
  private DialogFragmentVoteBeginBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivVoteClose, @NonNull AppCompatImageView ivVoteTopBg,
      @NonNull AppCompatTextView tvBeginVoteConfirm) {
    this.rootView = rootView;
    this.ivVoteClose = ivVoteClose;
    this.ivVoteTopBg = ivVoteTopBg;
    this.tvBeginVoteConfirm = tvBeginVoteConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static DialogFragmentVoteBeginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVoteBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by the addView that follows when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_vote_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVoteBeginBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null breaks out of this block it names the
    // view that failed.
    missingId: {
      id = R.id.iv_vote_close;
      AppCompatImageView ivVoteClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoteClose == null) {
        break missingId;
      }

      id = R.id.iv_vote_top_bg;
      AppCompatImageView ivVoteTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoteTopBg == null) {
        break missingId;
      }

      id = R.id.tv_begin_vote_confirm;
      AppCompatTextView tvBeginVoteConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeginVoteConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFragmentVoteBeginBinding((LinearLayout) rootView, ivVoteClose, ivVoteTopBg,
          tvBeginVoteConfirm);
    }
    // For example, a layout lacking iv_vote_top_bg but holding iv_vote_close fails at the second
    // lookup, and the message ends in "id/iv_vote_top_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
