/*
 * Receives the billing controller's price query result and merges it with the configured product
 * items into ThinkSku objects, in the order of the LinkedHashMap built by showSkuList. Items
 * without a returned price are reported and skipped. Subscription items get their billing period
 * and trial data, and one-time items get a lifetime period. The finished list is posted with the
 * summary to the main thread for the view, and when SkuConfigs.isDebugEnabled() holds and no pro
 * license exists, the presenter then looks up existing purchases. An error or an empty result goes
 * to PurchasePresenter.onSkuLoadFailed.
 */
package com.welvelix.license.ui.presenter;

import com.applovin.impl.adview.t_2;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.BillingPeriod;
import com.welvelix.license.business.model.LicenseType;
import com.welvelix.license.business.model.SkuListSummary;
import com.welvelix.license.business.model.ThinkSku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.license2.PurchaseView;
import license.InAppProductItem;
import license.License;
import license.ProductItem;
import license.SubsProductItem;
import app.log2.CrashReporter;
import app.billing.SkuConfigs;

public final class SkuPriceListener implements IabController.MultiProductQueryCallback {
    public final LicenseUpgradePresenter presenter;
    public final LicenseUpgradePresenter.SkuLoadCallback mCallback;
    /**
     * A raw Map, so onSuccess can read it as String-to-ProductItem entries; its iteration order
     * decides the order of the built list.
     */
    public final Map mIabProductIdItemInfoMap;
    public final SkuListSummary mSkuListSummary;

    public SkuPriceListener(LicenseUpgradePresenter presenter, PurchasePresenter callback, LinkedHashMap<String, ProductItem> iabProductIdItemInfoList, SkuListSummary skuListSummary) {
        this.presenter = presenter;
        mCallback = callback;
        mIabProductIdItemInfoMap = iabProductIdItemInfoList;
        mSkuListSummary = skuListSummary;
    }

    @Override
    public final void onError(IabController.BillingError error) {
        // The enum constant's name becomes the failure reason that PurchasePresenter tracks.
        Exception e = new Exception("BillingError : " + error.name());
        ((PurchasePresenter) mCallback).onSkuLoadFailed(e);
    }

    @Override
    public final void onSuccess(HashMap products) {
        // IabController hands over its product map, keyed by product id.
        HashMap<String, ThinkSku.PlaySkuDetailInfo> iabItemsPriceInfoMap = products;
        LicenseUpgradePresenter.LOG.debug("=== onQueryPricesFinished ");

        LicenseUpgradePresenter.SkuLoadCallback callback = mCallback;

        // A null or empty map counts as a failure even though the controller reported success.
        if (iabItemsPriceInfoMap != null && !iabItemsPriceInfoMap.isEmpty()) {
            ArrayList<ThinkSku> thinkSkuList = new ArrayList<>();

            Set<Map.Entry<String, ProductItem>> entrySet = mIabProductIdItemInfoMap.entrySet();

            // 将 iab 查询到的价格信息与商品信息合并为 ThinkSku
            for (Map.Entry<String, ProductItem> entry : entrySet) {
                String iabProductId = entry.getKey();
                ProductItem itemInfo = entry.getValue();
                ThinkSku.PlaySkuDetailInfo playSkuDetailInfo = iabItemsPriceInfoMap.get(iabProductId);
                ThinkSku sku = null;
                // A configured product with no price entry is skipped after an exception is sent
                // listing every returned product id, such as "a,b,". The remaining items still
                // load.
                if (playSkuDetailInfo == null) {
                    LicenseUpgradePresenter.LOG.error("Get null priceInfo from iabProductId: iabProductId", null);
                    StringBuilder ss = new StringBuilder();
                    for (String responseProductId : iabItemsPriceInfoMap.keySet()) {
                        ss.append(responseProductId).append(",");
                    }
                    CrashReporter.getInstance().logException(new IllegalStateException("Get null priceInfo from iabProductId: " + iabProductId + ", responseId: " + ss));
                    continue;
                }

                if (itemInfo instanceof SubsProductItem) { // Sub
                    sku = new ThinkSku(ThinkSku.SkuType.ProSubs,
                            iabProductId,
                            playSkuDetailInfo);

                    SubsProductItem serverSkuItem = (SubsProductItem) itemInfo;
                    // Trial days are copied only when trialAvailable is true; otherwise
                    // mFreeTrialDays stays 0.
                    sku.mBillingPeriod = serverSkuItem.billingPeriod;
                    if (serverSkuItem.trialAvailable) {
                        sku.mSupportFreeTrial = true;
                        sku.mFreeTrialDays = serverSkuItem.trialDays;
                    }
                } else if (itemInfo instanceof InAppProductItem) { // Inapp
                    sku = new ThinkSku(ThinkSku.SkuType.ProInApp,
                            iabProductId,
                            playSkuDetailInfo);

                    // In-app items are lifetime purchases
                    sku.mBillingPeriod = new BillingPeriod(BillingPeriod.PeriodType.LIFETIME, 0);
                }
                if (sku != null) {
                    // ProductItem.price is stored as the discount percent. Values at or below
                    // 0.001, including negatives, leave the default 0.
                    double discountPercent = itemInfo.price;
                    if (discountPercent > 0.001) {
                        sku.mDiscountPercent = discountPercent;
                    }
                }
                thinkSkuList.add(sku);
            }

            PurchasePresenter skuLoadCallback = (PurchasePresenter) callback;
            LicenseUpgradePresenter.LOG.debug("==> loadPlayIabProductSku, onQueryIabProductSkuFinished");
            LicenseUpgradePresenter callbackPresenter = skuLoadCallback.mPresenter;
            PurchaseView purchaseView = (PurchaseView) callbackPresenter.view;
            if (purchaseView != null) {
                // The list reaches the view only through the main handler, and only if a view is
                // still attached.
                callbackPresenter.mMainHandler.post(new t_2(purchaseView, 11, thinkSkuList, this.mSkuListSummary));
            }

            final LicenseUpgradePresenter presenter = this.presenter;

            License license = presenter.mLicenseManager.loadLicense();

            // Look up the user's existing purchases when no pro license is found
            if ((license == null || !LicenseType.isProLicenseType(license.getLicenseType()) && presenter.mPurchaseController.loadOrderInfo() == null)
                    && SkuConfigs.isDebugEnabled()) {
                // Reached only when SkuConfigs.isDebugEnabled() is true and either no license
                // exists or a non-pro license has no stored order info. A null license skips the
                // order check. Passing false means a silent check, without restore progress.
                presenter.setPurchaseEnabled(false);
            }
        } else {
            // Shares the failure path with onError.
            Exception e = new Exception("Empty sku Price Info");
            ((PurchasePresenter) callback).onSkuLoadFailed(e);
        }
    }
}
