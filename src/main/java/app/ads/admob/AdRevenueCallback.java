/*
 * Serves three callback roles through four untyped fields: a billing SKU-details response, an
 * AppLovin MAX native ad revenue event and an AdMob app-open paid event. Each method casts target,
 * source and adType to the types its role expects, so an instance has to be built for one role.
 * The billing path posts its outcome to the controller's main handler. The two revenue paths pass
 * the event, placement and adType string to a report helper.
 */
package app.ads.admob;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.log2.Logger;
import ads.max.IlrdReportHelper;
import ads.max.NativeAdPresenter;
import com.velvotra.core.model.AdType;
import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.ht_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.ThinkSku;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdRevenueCallback implements OnPaidEventListener, MaxAdRevenueListener, com.android.billingclient.api.SkuDetailsResponseListener {
    public final Object target;
    public final Object source;
    public final String placement;
    public final Object adType;
    @Override
    public final void onSkuDetailsResponse(com.android.billingclient.api.BillingResult result, List skuDetailsList) {
        IabController controller = (IabController) this.target;
        androidx.activity.i_2.n(this.source);
        ThinkSku.SkuType skuType = (ThinkSku.SkuType) this.adType;
        int responseCode = result.getResponseCode();
        Handler mainHandler = controller.mainHandler;
        if (skuDetailsList == null) {
            mainHandler.post(new com.ironsource.lifecycle.c_2(null, 12));
        } else {
            Logger logger = IabController.logger;
            logger.debug("skuDetailsList :" + skuDetailsList);
            SkuDetails details;
            // Response code 0 is the billing library's success code. Only then, and only with a
            // nonempty list, is the first entry used, and any further entries are ignored.
            if (responseCode == 0 && skuDetailsList.size() > 0) {
                details = (SkuDetails) skuDetailsList.get(0);
            } else {
                details = null;
            }
            if (details == null) {
                mainHandler.post(new com.smaato.sdk.core.openmeasurement.b_2(null, 5));
            } else {
                logger.debug("Get InAppBilling SkuDetailInfo: " + details);
                // Micros are divided by one million in float, e.g. 4990000 gives 4.99. A missing
                // micros key yields 0, which gives a price of 0.0.
                // Price is reported in micros
                ThinkSku.PriceInfo priceInfo = new ThinkSku.PriceInfo(details.getPriceCurrencyCode(),
                        details.getPriceAmountMicros() * 1.0F / 1E06F, details.getPrice());
                // The follow-up runs on the controller's handler rather than inside this callback.
                mainHandler.post(new ht_2(null, this.placement, skuType, priceInfo, 7));
            }
        }
    }

    /**
     * Arguments arrive as target, placement, source, adType, which is not the order the fields are
     * declared in.
     */
    public AdRevenueCallback(Object target, String placement, Object source, String adType) {
        this.target = target;
        this.source = source;
        this.placement = placement;
        this.adType = adType;
    }

    @Override
        public final void onAdRevenuePaid(MaxAd maxAd) {
            NativeAdPresenter presenter = (NativeAdPresenter) this.target;
            // The container view supplies the Context for the report.
            View adContainer = (ViewGroup) this.source;
            IlrdReportHelper.reportIlrd(adContainer.getContext(), AdType.Native, maxAd, this.placement, (String) this.adType, presenter.adEventHolder);
        }

    @Override
    public final void onPaidEvent(AdValue adValue) {
            AdmobAppOpenAdProvider provider = (AdmobAppOpenAdProvider) this.target;
            AppOpenAd appOpenAd = (AppOpenAd) this.source;
            // The ad's own unit id and response info go with the provider's context and listeners,
            // so the report describes the ad that earned the revenue.
            FilterLoader.reportAdRevenue(provider.context, AdType.AppOpen, appOpenAd.getAdUnitId(),
                    appOpenAd.getResponseInfo(), adValue, this.placement, (String) this.adType, provider.listeners);
        }
}
