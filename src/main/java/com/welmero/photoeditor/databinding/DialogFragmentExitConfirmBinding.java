/*
 * Holds typed references to the views of the dialog_fragment_exit_confirm layout so callers do not
 * have to look each one up. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the eight child views by ID and stops at the first one that is absent. If all are
 * found, it passes them with the RelativeLayout root to the private constructor. Because instances
 * are only created through bind, every public field of a returned object refers to a view that was
 * found.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentExitConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cvAd;

  @NonNull
  public final CardView cvExitRecommend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivConfirmTitle;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private DialogFragmentExitConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cvAd, @NonNull CardView cvExitRecommend, @NonNull ImageView ivClose,
      @NonNull TextView ivConfirmTitle, @NonNull LinearLayout llAdContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvAd = cvAd;
    this.cvExitRecommend = cvExitRecommend;
    this.ivClose = ivClose;
    this.ivConfirmTitle = ivConfirmTitle;
    this.llAdContainer = llAdContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container; the caller
    // places it later, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and uses parent only for layout parameters. With
    // true, inflate would return the parent instead of the layout's own root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_fragment_exit_confirm, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExitConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just tried,
    // so the code after the block can name exactly the view that was missing.
    missingId: {
      id = R.id.cv_ad;
      // findChildViewById searches below rootView rather than rootView itself. A null result means
      // no view with this ID exists under the root.
      LinearLayout cvAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvAd == null) {
        break missingId;
      }

      id = R.id.cv_exit_recommend;
      CardView cvExitRecommend = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvExitRecommend == null) {
        break missingId;
      }

      // This constant comes from another package's R class. The lookup compares numeric IDs, so it
      // finds the view only when that value equals the ID this layout assigns.
      id = com.ironsource.sdk.mediation.R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm_title;
      TextView ivConfirmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmTitle == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.elvalia.croppylib.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentExitConfirmBinding((RelativeLayout) rootView, cvAd, cvExitRecommend,
          ivClose, ivConfirmTitle, llAdContainer, tvCancel, tvConfirm, tvTitle);
    }
    // Example: if cv_ad is found but cv_exit_recommend is not, id holds R.id.cv_exit_recommend,
    // and the message ends with its full resource name in the form package:id/cv_exit_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
