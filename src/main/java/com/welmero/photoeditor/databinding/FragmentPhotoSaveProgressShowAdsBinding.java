/*
 * Binds the save-progress layout that shows ads. It exposes a done button, an ad card with its
 * placeholder and container, two remove-ads containers, a Lottie save animation, a progress label,
 * and separate progress and completion containers. The inflate overloads inflate the layout
 * detached, attach it when asked and call bind. bind resolves all ten children in field order
 * before building the instance. Resource ids come from two R classes: the imported one supplies
 * btn_done, and the fully qualified app R supplies the layout and every other id.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.elvalia.croppylib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class FragmentPhotoSaveProgressShowAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cvAd;

  @NonNull
  public final ImageView ivAdPlaceholder;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llPhotoSaveProgressRemoveAdsContainer;

  @NonNull
  public final LinearLayout llPhotoSaveProgressRemoveAdsContainerSaving;

  @NonNull
  public final LottieAnimationView lottieSave;

  @NonNull
  public final TextView tvProgress;

  /**
   * The completion and progress containers are both resolved and held at the same time. This
   * binding sets no visibility on either, so showing one phase or the other is up to the code
   * using it.
   */
  @NonNull
  public final LinearLayout viewSaveCompleteContainer;

  @NonNull
  public final LinearLayout viewSaveProgressContainer;

  private FragmentPhotoSaveProgressShowAdsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone, @NonNull CardView cvAd, @NonNull ImageView ivAdPlaceholder,
      @NonNull LinearLayout llAdContainer,
      @NonNull LinearLayout llPhotoSaveProgressRemoveAdsContainer,
      @NonNull LinearLayout llPhotoSaveProgressRemoveAdsContainerSaving,
      @NonNull LottieAnimationView lottieSave, @NonNull TextView tvProgress,
      @NonNull LinearLayout viewSaveCompleteContainer,
      @NonNull LinearLayout viewSaveProgressContainer) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvAd = cvAd;
    this.ivAdPlaceholder = ivAdPlaceholder;
    this.llAdContainer = llAdContainer;
    this.llPhotoSaveProgressRemoveAdsContainer = llPhotoSaveProgressRemoveAdsContainer;
    this.llPhotoSaveProgressRemoveAdsContainerSaving = llPhotoSaveProgressRemoveAdsContainerSaving;
    this.lottieSave = lottieSave;
    this.tvProgress = tvProgress;
    this.viewSaveCompleteContainer = viewSaveCompleteContainer;
    this.viewSaveProgressContainer = viewSaveProgressContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoSaveProgressShowAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoSaveProgressShowAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout reference is fully qualified because the imported R is the croppylib one.
    // Inflating with false returns the layout root for bind, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.fragment_photo_save_progress_show_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoSaveProgressShowAdsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after any break id holds the missing view's
    // id. Views are checked in field order, and the first absent one ends the search.
    missingId: {
      // This id is taken from com.elvalia.croppylib.R, unlike every other id in this
      // method.
      id = R.id.btn_done;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so this id would not be found if it were set on the root view.
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.cv_ad;
      CardView cvAd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAd == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_ad_placeholder;
      ImageView ivAdPlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdPlaceholder == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_ad_container;
      LinearLayout llAdContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_photo_save_progress_remove_ads_container;
      LinearLayout llPhotoSaveProgressRemoveAdsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSaveProgressRemoveAdsContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.ll_photo_save_progress_remove_ads_container_saving;
      LinearLayout llPhotoSaveProgressRemoveAdsContainerSaving = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhotoSaveProgressRemoveAdsContainerSaving == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.lottie_save;
      LottieAnimationView lottieSave = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieSave == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_save_complete_container;
      LinearLayout viewSaveCompleteContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveCompleteContainer == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_save_progress_container;
      LinearLayout viewSaveProgressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSaveProgressContainer == null) {
        break missingId;
      }

      // All ten references are non-null by this point, and the root must be a LinearLayout for
      // this cast.
      return new FragmentPhotoSaveProgressShowAdsBinding((LinearLayout) rootView, btnDone, cvAd,
          ivAdPlaceholder, llAdContainer, llPhotoSaveProgressRemoveAdsContainer,
          llPhotoSaveProgressRemoveAdsContainerSaving, lottieSave, tvProgress,
          viewSaveCompleteContainer, viewSaveProgressContainer);
    }
    // getResourceName turns the id kept from the failed lookup into a package:type/entry name for
    // the message. For example, it gives cv_ad's name when btn_done was found but the card was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
