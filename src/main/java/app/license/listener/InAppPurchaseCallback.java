/*
 * Handles the outcome of a one-time (in-app) purchase made from the license upgrade screen. On
 * success it logs a completion event and checks that the purchase has an order ID, a payload and a
 * purchase token, then passes it to the presenter. On failure it picks a message by billing
 * response code and logs two failure events. Both callbacks first read the presenter's current
 * view and return when it is null, so a late callback is dropped along with its tracking events.
 */
package app.license.listener;

import android.text.TextUtils;

import androidx.compose.material.ripple.h_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.util.HashMap;

import tracking.EventTracker;
import app.license2.PurchaseView;
import billing.PurchaseHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class InAppPurchaseCallback implements IabController.PurchaseListener {
    public final LicenseUpgradePresenter presenter;
    /**
     * Purchase scene sent only with the IAP_Failed event; the success path never reads it.
     */
    public final String scene;
    /**
     * Only its sku type is read, to label IAP_Failed as subs or inapp.
     */
    public final ThinkSku sku;

    public InAppPurchaseCallback(LicenseUpgradePresenter p, String sc, ThinkSku s) {
        this.presenter = p;
        this.scene = sc;
        this.sku = s;
    }

    @Override
    public final void onPurchaseSuccess(Purchase purchase) {
        PurchaseView v = (PurchaseView) presenter.view;
        if (v == null) {
            return;
        }

        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("where", "from_upgrade_pro");
        EventTracker.getInstance().trackEvent("iab_inapp_pay_complete", stringObjectHashMap);

        String orderId = purchase.getOrderId();
        String payload = PurchaseHelper.getPayload(purchase);
        // Despite the variable name this holds the purchase token, the third value that must be
        // non-empty.
        String skuId = purchase.getPurchaseToken();
        // Any of the three missing counts as invalid payment info: the reason is logged, the user
        // sees the generic pay-failed text, and the presenter is never given the purchase.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(payload) || TextUtils.isEmpty(skuId)) {
            EventTracker.getInstance().trackEvent("iab_inapp_pay_result", androidx.activity.b_2.k("result", "failure", "reason", "invalid_pay_info"));
            v.showPurchaseFailed(v.getContext().getString(R.string.pay_failed));
            return;
        }

        h_2.r("result", "success", EventTracker.getInstance(), "iab_inapp_pay_result");
        LicenseUpgradePresenter.handleIabProInAppPurchaseInfo(presenter, purchase);
    }

    @Override
    public final void onPurchaseFailure(int responseCode) {
        PurchaseView v = (PurchaseView) presenter.view;
        if (v == null) {
            return;
        }

        // ITEM_ALREADY_OWNED shows the already-purchased prompt, USER_CANCELED shows nothing, and
        // any other code is appended to the pay-failed text; for example, code 6 shows that text
        // followed by " (6)".
        if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            v.showAlreadyPurchased();
        } else if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
            v.showPurchaseFailed(v.getContext().getString(R.string.pay_failed) + " (" + responseCode + ")");
        }
        // Both failure events go out for every code once the view check passed, including
        // cancellation and already-owned.
        EventTracker resultTracker = EventTracker.getInstance();
        HashMap resultParams = androidx.activity.b_2.j("result", "failure");
        resultParams.put("reason", String.valueOf(responseCode));
        resultTracker.trackEvent("iab_inapp_pay_result", resultParams);
        EventTracker failedTracker = EventTracker.getInstance();
        HashMap<String, Object> failedParams = new HashMap<>();
        failedParams.put("purchase_scene", scene);
        // Only ProSubs maps to "subs"; every other sku type, even in this in-app listener, is
        // reported as "inapp".
        failedParams.put("purchase_type", sku.mSkuType == ThinkSku.SkuType.ProSubs ? "subs" : "inapp");
        failedTracker.trackEvent("IAP_Failed", failedParams);
    }
}
