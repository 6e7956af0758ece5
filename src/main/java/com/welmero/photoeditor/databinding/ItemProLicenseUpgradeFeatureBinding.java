/*
 * Gives typed access to the item_pro_license_upgrade_feature layout. It is a LinearLayout root
 * with a single AppCompatTextView. The inflate overloads build the tree from the resource and pass
 * the root to bind. bind returns an instance only when that text view exists below the root, and
 * otherwise throws a NullPointerException naming its ID.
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
public final class ItemProLicenseUpgradeFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sole child reference; non-null for any constructed instance.
   */
  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeFeatureName;

  private ItemProLicenseUpgradeFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvProLicenseUpgradeFeatureName) {
    this.rootView = rootView;
    this.tvProLicenseUpgradeFeatureName = tvProLicenseUpgradeFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProLicenseUpgradeFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProLicenseUpgradeFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item itself; addView below attaches only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_pro_license_upgrade_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProLicenseUpgradeFeatureBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_pro_license_upgrade_feature_name;
      // Searched among the views beneath rootView, at any depth.
      AppCompatTextView tvProLicenseUpgradeFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeFeatureName == null) {
        break missingId;
      }

      // Built only after the lookup succeeds; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemProLicenseUpgradeFeatureBinding((LinearLayout) rootView,
          tvProLicenseUpgradeFeatureName);
    }
    // Reached only when the lookup fails, so id is always R.id.tv_pro_license_upgrade_feature_name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
