/*
 * Loads the price details of in-app products and passes the result to one SkuListener.
 * queryProducts returns early for pro or test devices. Otherwise it takes the product list JSON
 * from remote config, falling back to the built-in purchase config, and asks the purchase
 * controller to fetch prices with this class's callback. On success the callback stores the chosen
 * sku and reports it. Cancelled purchases, failed restores and load errors all become
 * onLoadFailed.
 */
package app.assets;

import android.content.Context;

import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import java.util.ArrayList;

import app.billing.LicenseManager;
import app.billing.PurchaseController;
import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;
import app.purchase.ItemsLoadCallbackPlain;
import app.purchase.PurchaseLicenseController;
import app.purchase.PurchaseLicenseController.PurchaseCallback;

/**
 * desc 购买产品加载器
 */
public final class ProductBillingLoader {
    public volatile static ProductBillingLoader instance;
    public final Context appContext;
    /**
     * Last sku picked by onSkusLoaded; stays null until a load succeeds.
     */
    public volatile ThinkSku sku;
    /**
     * Single receiver, replaced on assignment and not volatile; callbacks check it for null before
     * use.
     */
    public SkuListener listener;

    public ProductBillingLoader(Context context) {
        // Keeps only the application context, so the singleton holds no activity alive.
        this.appContext = context.getApplicationContext();
    }

    public static ProductBillingLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ProductBillingLoader.class) {
                if (instance == null) {
                    instance = new ProductBillingLoader(context);
                }
            }
        }
        return instance;
    }

    public final PurchaseCallback callbacks = new PurchaseCallback() {
        @Override
        public void onAlreadyPro() {

        }

        @Override
        public void onNotActive() {

        }

        @Override
        public void onPurchaseCanceled() {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }


        @Override
        public void onPurchaseVerifying() {

        }

        @Override
        public void onPurchaseFailed() {

        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onPurchaseLaunch() {

        }

        @Override
        public void onPurchaseComplete() {

        }

        @Override
        public void onSkuLoadStart() {

        }

        @Override
        public void onSkuLoaded() {

        }

        @Override
        public void onPurchaseSkipped() {

        }

        @Override
        public void onRestoreFailed() {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

        @Override
        public void onRestoreComplete() {

        }

        @Override
        public void onSkusLoaded(int mode, ArrayList<ThinkSku> skuList) {
            // mode is used as an index into skuList; an out-of-range index leaves sku unchanged
            // and calls neither listener method, so the caller gets no reply.
            if (mode >= 0 && mode < skuList.size()) {
                sku = skuList.get(mode);
                if (listener != null) {
                    listener.onSkuReady(sku);
                }
            }
        }

        @Override
        public void onSkuLoadError(int mode, String errorMessage) {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

        @Override
        public void onRestoreStart() {

        }

        @Override
        public void onInventoryLoaded() {

        }
    };

    public void queryProducts() {
        PurchaseLicenseController purchaseController = PurchaseLicenseController.getInstance(appContext);
        final PurchaseCallback callback = callbacks;

        // Pro or test devices get no callback at all, neither success nor failure.
        if (LicenseManager.getInstance(purchaseController.appContext).isProOrTestDevice()) {
            return;
        }
        ConfigObject itemsObject = RemoteConfigManager2.getInstance().getConfigObject("app_SpecialOffer_PlayIabProductItems");
        // With no remote config object, the special offer items from the app's purchase config are
        // used as the JSON product list.
        String jsonItems = itemsObject == null ? ApplicationDelegateManager.instance.appConfig.purchaseConfig.specialOfferProductItems : itemsObject.json.toString();

        purchaseController.fetchIabPriceInfo(PurchaseController.parseProductList(jsonItems), callback, new ItemsLoadCallbackPlain(purchaseController, callback));
    }

    public interface SkuListener {
        void onSkuReady(ThinkSku thinkSku);

        void onLoadFailed();
    }
}
