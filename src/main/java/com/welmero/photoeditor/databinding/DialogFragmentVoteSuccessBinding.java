/*
 * Binds the single confirm text of the dialog_fragment_vote_success layout to a final field under
 * a LinearLayout root. inflate inflates the layout and passes the root to bind. bind finds that
 * text and builds the binding, or throws naming its id if it is absent.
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
public final class DialogFragmentVoteSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVoteSuccessConfirm;

  /**
   * Only bind calls this, after confirming that the view exists.
   */
  private DialogFragmentVoteSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVoteSuccessConfirm) {
    this.rootView = rootView;
    this.tvVoteSuccessConfirm = tvVoteSuccessConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVoteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVoteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does it below, and when attachToParent is true it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_vote_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVoteSuccessBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break from this block can only mean tv_vote_success_confirm is
    // missing.
    missingId: {
      id = R.id.tv_vote_success_confirm;
      AppCompatTextView tvVoteSuccessConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoteSuccessConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentVoteSuccessBinding((LinearLayout) rootView, tvVoteSuccessConfirm);
    }
    // The message always ends in "id/tv_vote_success_confirm", since that is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
