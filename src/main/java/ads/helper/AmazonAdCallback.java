/*
 * Receives the outcome of an Amazon bid request on the developer ad test screen. On both failure
 * and success it creates a "B_Test" banner through AdsManager in the holder's container, and the
 * new banner replaces holder.activity.adsManager. The Amazon error or response is packed into a
 * map and passed to the matching banner callback.
 */
package ads.helper;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.welvelix.photoeditor.main.ui.activity.developer.DeveloperAdsTestActivity;

import developer.AmazonErrorBannerCallback;
import developer.AmazonSuccessBannerCallback;
import app.listener.DeveloperAdsTestHolder;

import java.util.HashMap;

public final class AmazonAdCallback implements DTBAdCallback {

    public final AmazonAdsHelper.AmazonAdsListener listener;

    /**
     * The holder is stored under the listener interface type; this assignment compiles only
     * because DeveloperAdsTestHolder implements AmazonAdsListener.
     */
    public AmazonAdCallback(DeveloperAdsTestHolder listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(@NonNull AdError adError) {
        AmazonAdsHelper.logger.error("amazon load failed, error_code:" +
            adError.getCode() + ", " + " msg:" + adError.getMessage(), null);
        // The cast back to the holder is needed to reach its activity and container, and it
        // succeeds because the constructor accepts only a holder.
        DeveloperAdsTestHolder holder = (DeveloperAdsTestHolder) listener;

        DeveloperAdsTestActivity.log.error("Amazon Ads onFailure: " + adError, null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("amazon_ad_error", adError);
        // A failed bid still produces a banner, with the Amazon error carried in the map under
        // amazon_ad_error.
        holder.activity.adsManager = AdsManager.getInstance()
            .createBannerAd(holder.activity, holder.adContainer, "B_Test",
                new AmazonErrorBannerCallback(
                    map
                ));
    }

    @Override
    public final void onSuccess(@NonNull DTBAdResponse dtbAdResponse) {

        DeveloperAdsTestHolder holder = (DeveloperAdsTestHolder) listener;

        DeveloperAdsTestActivity.log.debug("Amazon Ads onSuccess: " + dtbAdResponse);
        HashMap<String, Object> map = new HashMap<>();
        map.put("amazon_ad_response", dtbAdResponse);
        // On success the bid response travels to the banner callback under amazon_ad_response
        // instead.
        holder.activity.adsManager = AdsManager.getInstance()
            .createBannerAd(holder.activity, holder.adContainer, "B_Test",
                new AmazonSuccessBannerCallback(
                    map
                ));

    }
}
