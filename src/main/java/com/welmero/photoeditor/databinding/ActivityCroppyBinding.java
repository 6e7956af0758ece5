/*
 * Binds the croppy layout's views, rooted in a RelativeLayout, to typed final fields. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind. bind
 * finds four required children in order, wraps the included banner placeholder in its nested
 * binding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
/**
 * Every field is set once by the private constructor, which is reached only from bind once all
 * lookups succeed.
 */
public final class ActivityCroppyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsBottomCardContainer;

  /**
   * Nested binding of the included placeholder, not its root view.
   */
  @NonNull
  public final ViewEditBannerPlaceholderBinding bottomBannerProPlaceView;

  @NonNull
  public final FrameLayout containerCroppy;

  @NonNull
  public final LinearLayout viewAdBottomContainer;

  private ActivityCroppyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsBottomCardContainer,
      @NonNull ViewEditBannerPlaceholderBinding bottomBannerProPlaceView,
      @NonNull FrameLayout containerCroppy, @NonNull LinearLayout viewAdBottomContainer) {
    this.rootView = rootView;
    this.adsBottomCardContainer = adsBottomCardContainer;
    this.bottomBannerProPlaceView = bottomBannerProPlaceView;
    this.containerCroppy = containerCroppy;
    this.viewAdBottomContainer = viewAdBottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; when attachToParent is true it must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_croppy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCroppyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. If
    // containerCroppy is absent, the exception reports containerCroppy, and
    // view_ad_bottom_container is never checked.
    missingId: {
      id = R.id.ads_bottom_card_container;
      FrameLayout adsBottomCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ads_bottom_card_container);
      if (adsBottomCardContainer == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pro_place_view;
      View bottomBannerProPlaceView = ViewBindings.findChildViewById(rootView, R.id.bottom_banner_pro_place_view);
      if (bottomBannerProPlaceView == null) {
        break missingId;
      }
      ViewEditBannerPlaceholderBinding bottomBannerProPlaceViewBinding = ViewEditBannerPlaceholderBinding.bind(bottomBannerProPlaceView);

      id = R.id.containerCroppy;
      FrameLayout containerCroppy = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.containerCroppy);
      if (containerCroppy == null) {
        break missingId;
      }

      id = R.id.view_ad_bottom_container;
      LinearLayout viewAdBottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view_ad_bottom_container);
      if (viewAdBottomContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a differently typed root throws
      // ClassCastException after all child lookups pass.
      return new ActivityCroppyBinding((RelativeLayout) rootView, adsBottomCardContainer,
          bottomBannerProPlaceViewBinding, containerCroppy, viewAdBottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
