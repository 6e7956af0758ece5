/*
 * Binds the poster download dialog's layout to typed view fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id,
 * in a fixed order, and hands them all to the private constructor. bind throws at the first child
 * it cannot find, so a binding object only exists when every field holds a found view. Callers use
 * getRoot as the dialog content and reach the children through the public final fields.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.welvelix.photoeditor.main.ui.view.CircleDownloadProgress;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class DialogFragmentPosterDownloadBinding implements ViewBinding {
/**
 * Typed as LinearLayout because bind casts the view it is given, so getRoot can return it with no
 * further cast.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final CardView cdDownloadBg;

@NonNull
public final CardView cvAd;

@NonNull
public final ImageView ivAdPlaceholder;

@NonNull
public final ImageView ivClose;

@NonNull
public final ImageView ivPosterShow;

@NonNull
public final ImageView ivSuccess;

@NonNull
public final TextView ivTryNow;

@NonNull
public final TextView ivViewMore;

@NonNull
public final LinearLayout llAdContainer;

@NonNull
public final LinearLayout llExitReminderRemoveAdsContainer;

@NonNull
public final LinearLayout llViewMore;

/**
 * Bound as the app's CircleDownloadProgress view; if the layout puts another view type under this
 * id, bind's cast fails with ClassCastException.
 */
@NonNull
public final CircleDownloadProgress posterDownloadProgress;

@NonNull
public final TextView tvDownloading;

@NonNull
public final TextView tvProgress;

/**
 * Private, so the only instances come from bind after all lookups succeeded; it stores the
 * references without checking them again.
 */
private DialogFragmentPosterDownloadBinding(@NonNull LinearLayout rootView,
    @NonNull CardView cdDownloadBg, @NonNull CardView cvAd, @NonNull ImageView ivAdPlaceholder,
    @NonNull ImageView ivClose, @NonNull ImageView ivPosterShow, @NonNull ImageView ivSuccess,
    @NonNull TextView ivTryNow, @NonNull TextView ivViewMore, @NonNull LinearLayout llAdContainer,
    @NonNull LinearLayout llExitReminderRemoveAdsContainer, @NonNull LinearLayout llViewMore,
    @NonNull CircleDownloadProgress posterDownloadProgress, @NonNull TextView tvDownloading,
    @NonNull TextView tvProgress) {
  this.rootView = rootView;
  this.cdDownloadBg = cdDownloadBg;
  this.cvAd = cvAd;
  this.ivAdPlaceholder = ivAdPlaceholder;
  this.ivClose = ivClose;
  this.ivPosterShow = ivPosterShow;
  this.ivSuccess = ivSuccess;
  this.ivTryNow = ivTryNow;
  this.ivViewMore = ivViewMore;
  this.llAdContainer = llAdContainer;
  this.llExitReminderRemoveAdsContainer = llExitReminderRemoveAdsContainer;
  this.llViewMore = llViewMore;
  this.posterDownloadProgress = posterDownloadProgress;
  this.tvDownloading = tvDownloading;
  this.tvProgress = tvProgress;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

/**
 * Passes a null parent, so the root's layout_* attributes have no container to build LayoutParams
 * from until the caller attaches the root itself.
 */
@NonNull
public static DialogFragmentPosterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static DialogFragmentPosterDownloadBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflates with attachToRoot false so LayoutInflater returns the layout's own root rather than
  // the parent; a non-null parent still supplies the root's LayoutParams.
  View root = inflater.inflate(R.layout.dialog_fragment_poster_download, parent, false);
  // When attachToParent is true, parent must be non-null, because addView is called on it
  // directly.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static DialogFragmentPosterDownloadBinding bind(@NonNull View rootView) {
  // Holds the id currently being looked up, so after a break it still names the first view that
  // was not found.
  int id;
  // Labelled block: each failed lookup breaks past the return to the throw below, and the block
  // itself always ends in a return.
  missingId: {
    id = R.id.cd_download_bg;
    CardView cdDownloadBg = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cdDownloadBg == null) {
      break missingId;
    }

    id = R.id.cv_ad;
    CardView cvAd = (CardView) ViewBindings.findChildViewById(rootView, id);
    if (cvAd == null) {
      break missingId;
    }

    id = R.id.iv_ad_placeholder;
    ImageView ivAdPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivAdPlaceholder == null) {
      break missingId;
    }

    // This id comes from a library's R class rather than the app's R, unlike every other lookup
    // here; it still has to match the id the layout gives the close icon.
    id = com.ironsource.sdk.mediation.R.id.iv_close;
    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivClose == null) {
      break missingId;
    }

    id = R.id.iv_poster_show;
    ImageView ivPosterShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivPosterShow == null) {
      break missingId;
    }

    id = R.id.iv_success;
    ImageView ivSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivSuccess == null) {
      break missingId;
    }

    id = R.id.iv_try_now;
    TextView ivTryNow = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (ivTryNow == null) {
      break missingId;
    }

    id = R.id.iv_view_more;
    TextView ivViewMore = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (ivViewMore == null) {
      break missingId;
    }

    id = R.id.ll_ad_container;
    LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llAdContainer == null) {
      break missingId;
    }

    id = R.id.ll_exit_reminder_remove_ads_container;
    LinearLayout llExitReminderRemoveAdsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llExitReminderRemoveAdsContainer == null) {
      break missingId;
    }

    id = R.id.ll_view_more;
    LinearLayout llViewMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llViewMore == null) {
      break missingId;
    }

    id = R.id.poster_download_progress;
    CircleDownloadProgress posterDownloadProgress = (CircleDownloadProgress) ViewBindings.findChildViewById(rootView, id);
    if (posterDownloadProgress == null) {
      break missingId;
    }

    id = R.id.tv_downloading;
    TextView tvDownloading = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvDownloading == null) {
      break missingId;
    }

    id = R.id.tv_progress;
    TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvProgress == null) {
      break missingId;
    }

    // The cast requires the layout's root to be a LinearLayout; a root of another type makes bind
    // fail here with ClassCastException.
    return new DialogFragmentPosterDownloadBinding((LinearLayout) rootView, cdDownloadBg, cvAd,
        ivAdPlaceholder, ivClose, ivPosterShow, ivSuccess, ivTryNow, ivViewMore, llAdContainer,
        llExitReminderRemoveAdsContainer, llViewMore, posterDownloadProgress, tvDownloading,
        tvProgress);
  }
  // Example: if cv_ad is absent, the lookup for cd_download_bg has already passed and id still
  // holds R.id.cv_ad, so the message ends with that entry's full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
