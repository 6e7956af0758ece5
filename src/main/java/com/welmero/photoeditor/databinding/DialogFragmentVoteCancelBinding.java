/*
 * Binds the two AppCompatTextViews of the dialog_fragment_vote_cancel layout to final fields under
 * a LinearLayout root. inflate inflates the layout and passes the root to bind. bind finds the
 * continue text and then the exit text, builds the binding only if both exist, and otherwise
 * throws with the missing one's resource name.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentVoteCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancelVoteContinue;

  @NonNull
  public final AppCompatTextView tvCancelVoteExit;

  /**
   * Reachable only from bind, which passes views it has already found.
   */
  private DialogFragmentVoteCancelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancelVoteContinue,
      @NonNull AppCompatTextView tvCancelVoteExit) {
    this.rootView = rootView;
    this.tvCancelVoteContinue = tvCancelVoteContinue;
    this.tvCancelVoteExit = tvCancelVoteExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVoteCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVoteCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout root and not parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_vote_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVoteCancelBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means one of the two lookups returned null.
    missingId: {
      id = R.id.tv_cancel_vote_continue;
      AppCompatTextView tvCancelVoteContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelVoteContinue == null) {
        break missingId;
      }

      id = R.id.tv_cancel_vote_exit;
      AppCompatTextView tvCancelVoteExit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelVoteExit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogFragmentVoteCancelBinding((LinearLayout) rootView, tvCancelVoteContinue,
          tvCancelVoteExit);
    }
    // If both views are missing, only tv_cancel_vote_continue is reported, because the first
    // failure ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
