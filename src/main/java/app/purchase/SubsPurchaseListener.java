/*
 * Receives the outcome of a subscription purchase flow from IabController and turns it into
 * analytics events and calls on the PurchaseCallback. A success counts only when the Purchase has
 * a non-empty order id, signature and token; it is then passed to
 * PurchaseLicenseController.handleSubPurchase. A success that lacks these fields, and any failure
 * code, is reported to the callback and tracked under iab_sub_pay_result. Failure codes are also
 * tracked under IAP_Failed.
 */
package app.purchase;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.ThinkSku;

import java.util.HashMap;

import tracking.EventTracker;
import billing.PurchaseHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SubsPurchaseListener implements IabController.PurchaseListener {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;
    public final String purchaseScene;
    public final ThinkSku sku;

    public SubsPurchaseListener(PurchaseLicenseController purchaseManager, PurchaseLicenseController.PurchaseCallback callback, String purchaseScene, ThinkSku sku) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
        this.purchaseScene = purchaseScene;
        this.sku = sku;
    }

    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        // The completion event is sent before validation, so it also counts purchases rejected
        // below.
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap<String, Object> completeParams = new HashMap<>();
        completeParams.put("where", "from_upgrade_sub");
        eventTracker.trackEvent("iab_sub_pay_complete", completeParams);
        String orderPurchaseToken = purchase.getOrderId();
        String purchaseSignature = purchase.getSignature();
        String purchaseOrderId = purchase.getPurchaseToken();
        // TextUtils.isEmpty treats null and "" the same, and all three fields must pass before the
        // purchase is handed on for licensing.
        if (!TextUtils.isEmpty(orderPurchaseToken) && !TextUtils.isEmpty(purchaseSignature) && !TextUtils.isEmpty(purchaseOrderId)) {

            EventTracker.getInstance().trackEvent("iab_sub_pay_result", androidx.activity.b_2.j("result", "success"));
            PurchaseLicenseController.logger.info("======> IAB SUB PAY SUCCESSFULLY");
            PurchaseLicenseController.handleSubPurchase(purchaseManager, purchase, callback);
        } else {
            EventTracker.getInstance().trackEvent("iab_sub_pay_result",
                    androidx.activity.b_2.k("result", "failure", "reason", "invalid_pay_info"));
            if (callback != null) {
                // The callback gets code 6 with the localized pay_failed text; the failure event
                // above is sent even when callback is null.
                callback.onSkuLoadError(6, purchaseManager.appContext.getString(R.string.pay_failed));
            }

        }
    }

    @Override
    public void onPurchaseFailure(int errorCode) {
        // Code 7 goes to onSkuLoaded; any other code goes to onSkuLoadError with the code
        // appended, e.g. 5 gives "<pay_failed text> (5)".
        if (errorCode == 7) {
            if (callback != null) {
                callback.onSkuLoaded();
            }
        } else if (callback != null) {
            callback.onSkuLoadError(errorCode, purchaseManager.appContext.getString(R.string.pay_failed) + " (" + errorCode + ")");
        }

        // Both failure events are sent for every code, whether or not a callback is set.
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap resultParams = androidx.activity.b_2.j("result", "failure");
        resultParams.put("reason", String.valueOf(errorCode));
        eventTracker.trackEvent("iab_sub_pay_result", resultParams);
        EventTracker failedTracker = EventTracker.getInstance();
        HashMap<String, Object> failedParams = new HashMap<>();
        failedParams.put("purchase_scene", purchaseScene);
        // The label follows the sku's own type, so a non-ProSubs sku is reported as "inapp" even
        // from this listener.
        failedParams.put("purchase_type", sku.mSkuType == ThinkSku.SkuType.ProSubs ? "subs" : "inapp");
        failedTracker.trackEvent("IAP_Failed", failedParams);
    }
}
