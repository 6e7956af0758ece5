/*
 * Factory that hands the ad manager an AdMob mediation bound to its application and listener
 * registry.
 */
package app.ads.admob;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvotra.core.AdMediation;
import com.velvotra.core.ListenerRegistry;

import ads.AdCreator;

/** Makes AdMob the mediation (AdsInitializer's choice for every mediation name but "max"). */
public final class AdmobProviderFactory implements AdCreator {

    @NonNull
    @Override
    public AdMediation createAd(@NonNull Application application, @NonNull ListenerRegistry registry) {
        // Nothing is cached, so each call gives a separate mediation with its own option flags.
        return new AdmobMediation(application, registry);
    }
}
