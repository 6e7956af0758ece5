/*
 * Binds the pro license price item layout to typed fields. inflate loads the layout and hands the
 * root to bind, which looks up six required child views by id and passes them to the private
 * constructor to store as final fields. Callers can also pass an already inflated root straight to
 * bind. Both paths end in bind, so a layout missing any of the six ids fails the same way, with a
 * NullPointerException naming the view. Once built, the binding only holds references and does no
 * further lookups.
 */
package com.welmero.photoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.viewbinding.ViewBindings;
public final class ItemProLicenseUpgradePriceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to FrameLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivProLicenseUpgradePriceItemRecommend;

  @NonNull
  public final AppCompatImageView ivProLicenseUpgradePriceItemStatus;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradeOriginalPriceItem;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradePriceItemDiscount;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradePriceItemMonthly;

  @NonNull
  public final AppCompatTextView tvProLicenseUpgradePriceItemTotal;

  private ItemProLicenseUpgradePriceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivProLicenseUpgradePriceItemRecommend,
      @NonNull AppCompatImageView ivProLicenseUpgradePriceItemStatus,
      @NonNull AppCompatTextView tvProLicenseUpgradeOriginalPriceItem,
      @NonNull AppCompatTextView tvProLicenseUpgradePriceItemDiscount,
      @NonNull AppCompatTextView tvProLicenseUpgradePriceItemMonthly,
      @NonNull AppCompatTextView tvProLicenseUpgradePriceItemTotal) {
    this.rootView = rootView;
    this.ivProLicenseUpgradePriceItemRecommend = ivProLicenseUpgradePriceItemRecommend;
    this.ivProLicenseUpgradePriceItemStatus = ivProLicenseUpgradePriceItemStatus;
    this.tvProLicenseUpgradeOriginalPriceItem = tvProLicenseUpgradeOriginalPriceItem;
    this.tvProLicenseUpgradePriceItemDiscount = tvProLicenseUpgradePriceItemDiscount;
    this.tvProLicenseUpgradePriceItemMonthly = tvProLicenseUpgradePriceItemMonthly;
    this.tvProLicenseUpgradePriceItemTotal = tvProLicenseUpgradePriceItemTotal;
  }

  @NonNull
  public static ItemProLicenseUpgradePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProLicenseUpgradePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done below instead, so that root stays the inflated layout itself rather than the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_pro_license_upgrade_price, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProLicenseUpgradePriceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the block is left with id still
    // naming that view, and the error message is built from it.
    int id;
    // Each lookup runs in order and breaks out of this labeled block on null, so only the first
    // missing view is reported and the views after it are never searched.
    missingId: {
      id = R.id.iv_pro_license_upgrade_price_item_recommend;
      AppCompatImageView ivProLicenseUpgradePriceItemRecommend = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradePriceItemRecommend == null) {
        break missingId;
      }

      id = R.id.iv_pro_license_upgrade_price_item_status;
      AppCompatImageView ivProLicenseUpgradePriceItemStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProLicenseUpgradePriceItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_original_price_item;
      AppCompatTextView tvProLicenseUpgradeOriginalPriceItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradeOriginalPriceItem == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_price_item_discount;
      AppCompatTextView tvProLicenseUpgradePriceItemDiscount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradePriceItemDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_price_item_monthly;
      AppCompatTextView tvProLicenseUpgradePriceItemMonthly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradePriceItemMonthly == null) {
        break missingId;
      }

      id = R.id.tv_pro_license_upgrade_price_item_total;
      AppCompatTextView tvProLicenseUpgradePriceItemTotal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProLicenseUpgradePriceItemTotal == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the layout's top element is
      // a FrameLayout.
      return new ItemProLicenseUpgradePriceBinding((FrameLayout) rootView,
          ivProLicenseUpgradePriceItemRecommend, ivProLicenseUpgradePriceItemStatus,
          tvProLicenseUpgradeOriginalPriceItem, tvProLicenseUpgradePriceItemDiscount,
          tvProLicenseUpgradePriceItemMonthly, tvProLicenseUpgradePriceItemTotal);
    }
    // getResourceName gives the full name in the form package:id/entry. If the recommend view is
    // present but the status view is not, the message ends with
    // iv_pro_license_upgrade_price_item_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
