/*
 * Initializes the Amazon ads SDK with an app id from remote config, the MAX mediation network, a
 * custom MRAID policy and logging, and turns on test mode when a local preference asks for it.
 * Exceptions thrown during setup are logged and sent to Crashlytics, so they do not reach the
 * caller.
 */
package ads.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.MRAIDPolicy;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.config2.RemoteConfigManager2;
import app.log2.Logger;

public final class AmazonAdsHelper {

    public static final Logger logger = new Logger("AmazonAdsHelper");

    public static final String defaultAppId = "";
    public static final String fallbackId = "";

    public static void initAmazon(Activity activity) {
        // Once the SDK reports it is initialized, later calls return here and the setup below is
        // skipped.
        if (AdRegistration.isInitialized()) {
            return;
        }

        try {
            RemoteConfigManager2 remoteConfig = RemoteConfigManager2.getInstance();
            String appId = remoteConfig.getString(remoteConfig.getKey("", "amazon_ads_app_id"), defaultAppId);

            // An empty value from remote config is replaced with defaultAppId.
            if (TextUtils.isEmpty(appId)) {
                appId = defaultAppId;
            }

            AdRegistration.getInstance(appId, activity);

            DTBAdNetworkInfo networkInfo = new DTBAdNetworkInfo(DTBAdNetwork.MAX);

            AdRegistration.setAdNetworkInfo(networkInfo);

            // These MRAID versions are passed to the SDK together with the CUSTOM policy set
            // below.
            String[] supportVersions = {"1.0", "2.0", "3.0"};

            AdRegistration.setMRAIDSupportedVersions(supportVersions);

            AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);

            AdRegistration.enableLogging(true);

            SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (preferences != null) {
                // Test ads are turned on only when the use_amazon_test_ad flag in the main
                // preferences is true; a missing flag reads as false.
                boolean needTestAds = preferences.getBoolean("use_amazon_test_ad", false);
                if (needTestAds) {
                    AdRegistration.enableTesting(true);
                }
            }

        } catch (Exception e) {
            logger.error(null, e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Marker type with no methods; AmazonAdCallback holds its listener under this type.
     */
    public static interface AmazonAdsListener {

    }
}
