/*
 * Wraps the Application as the ad director's host; AdsInitializer installs it in
 * AdDirectorUtils.host.
 */
package app.startup;

import android.app.Application;

public final class AdsContextCallback implements com.velvotra.director.AdDirectorUtils.AdDirectorHost {
    public final Application application;

    public AdsContextCallback(Application application) {
        this.application = application;
    }
}
