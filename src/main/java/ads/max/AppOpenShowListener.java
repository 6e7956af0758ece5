/*
 * Relays the show events of one app-open ad, shown in one scene with one ad unit id. Each event
 * goes first to the optional per-call listener, then to every listener in the manager's registry,
 * tagged with the ad type, scene and unit id. A failed show or a close also asks the manager to
 * load the next ad, because the current ad has been used up. A successful show or a click does not
 * start a load.
 */
package ads.max;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import app.tasks.NativeAdEventListener;
import app.log2.Logger;

import java.util.ArrayList;

public final class AppOpenShowListener implements AdsManager.AdActionListener {
    public final String scene;
    /**
     * Optional per-call listener, notified before the registry listeners.
     */
    public final AdsManager.AdActionListener listener;
    public final String adUnitId;
    public final AppOpenManager owner;

    public AppOpenShowListener(AppOpenManager manager, String scene, NativeAdEventListener listener, String adUnitId) {
        this.owner = manager;
        this.scene = scene;
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdShowed() {
        Logger logger = AppOpenManager.LOG;
        StringBuilder sb = new StringBuilder("==> onAdShowed, scene: ");
        String scene = this.scene;
        logger.debug(sb.append(scene).toString());
        AdsManager.AdActionListener listener = this.listener;
        if (listener != null) {
            listener.onAdShowed();
        }
        // Registry listeners receive the scene and unit id, so they can tell showings apart
        // without holding this object.
        ArrayList<AdsManager.AdEventListener> listeners = owner.registry.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener2 : listeners) {
                listener2.onAdShowed(AdType.AppOpen, scene, adUnitId);
            }
        }
    }

    @Override
    public final void onAdFailedToShow() {
        AppOpenManager.LOG.error("==> onAdFailedToShow, scene: " + scene, null);
        AdsManager.AdActionListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToShow();
        }
        // A failed show has no registry broadcast here; it only starts a fresh load so that a
        // later request can succeed.
        owner.doLoadAd();
    }

    @Override
    public final void onAdClicked() {
        Logger logger = AppOpenManager.LOG;
        StringBuilder sb = new StringBuilder("==> onAdClicked, scene: ");
        String scene = this.scene;
        logger.debug(sb.append(scene).toString());
        AdsManager.AdActionListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
        ArrayList<AdsManager.AdEventListener> listeners = owner.registry.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener2 : listeners) {
                listener2.onAdClicked(AdType.AppOpen, scene, adUnitId);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        Logger logger = AppOpenManager.LOG;
        StringBuilder sb = new StringBuilder("==> onAdClosed, scene: ");
        String scene = this.scene;
        logger.debug(sb.append(scene).toString());
        AdsManager.AdActionListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AppOpenManager manager = owner;
        // The reload is requested before the close is broadcast, so a listener that checks loading
        // state during onAdClosed already sees the new request.
        manager.doLoadAd();
        ArrayList<AdsManager.AdEventListener> listeners = manager.registry.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener2 : listeners) {
                listener2.onAdClosed(AdType.AppOpen, scene, adUnitId);
            }
        }
    }
}
