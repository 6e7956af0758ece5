/*
 * Binds the main-page banner card ad layout: a RelativeLayout root holding a primary button, an
 * ad-choice slot, a cover container, an icon frame and image, a display name and an ad flag. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the eight children
 * in sequence and constructs the binding only when all are present. The child ids are drawn from
 * several resource classes, so each lookup depends on its id matching the view in the inflated
 * layout.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.croppylib.R;
import com.velvotra.core.AdsFlashButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class ViewAdsMainPageBannerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsFlashButton btnPrimary;

  @NonNull
  public final FrameLayout flAdChoiceContainer;

  /**
   * Typed as a plain View, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View flCoverViewContainer;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final ImageView vAdFlag;

  @NonNull
  public final LinearLayout viewContainer;

  private ViewAdsMainPageBannerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsFlashButton btnPrimary, @NonNull FrameLayout flAdChoiceContainer,
      @NonNull View flCoverViewContainer, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvDisplayName, @NonNull ImageView vAdFlag,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.flAdChoiceContainer = flAdChoiceContainer;
    this.flCoverViewContainer = flCoverViewContainer;
    this.flIcon = flIcon;
    this.ivAppIcon = ivAppIcon;
    this.tvDisplayName = tvDisplayName;
    this.vAdFlag = vAdFlag;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdsMainPageBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdsMainPageBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card root, not parent. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(
        photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_ads_main_page_banner_card,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdsMainPageBannerCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break leaves it at the id that failed, which is the
    // id the exception reports.
    missingId: {
      id = R.id.btn_primary;
      AdsFlashButton btnPrimary = (AdsFlashButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      // Unlike the lookups around it, this id comes from the fully qualified app resource class
      // rather than the imported one.
      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.fl_ad_choice_container;
      FrameLayout flAdChoiceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAdChoiceContainer == null) {
        break missingId;
      }

      id = R.id.fl_cover_view_container;
      // No cast here, matching the View field type, so this lookup only fails when the id is
      // absent.
      View flCoverViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCoverViewContainer == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      // This id comes from a third resource class, separate from both the imported one and the
      // app's.
      id = com.ironsource.sdk.mediation.R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.tv_display_name;
      TextView tvDisplayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.v_ad_flag;
      ImageView vAdFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vAdFlag == null) {
        break missingId;
      }

      id = photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.view_container;
      LinearLayout viewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a RelativeLayout throws
      // ClassCastException after all eight lookups have succeeded.
      return new ViewAdsMainPageBannerCardBinding((RelativeLayout) rootView, btnPrimary,
          flAdChoiceContainer, flCoverViewContainer, flIcon, ivAppIcon, tvDisplayName, vAdFlag,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
