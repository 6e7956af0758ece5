/*
 * Immutable description of a placement request, passed from AdManager to every factory and
 * presenter.
 */
package lib.common.core.ads.model;

import lib.common.core.ads.presenter.AdType;

/**
 * One ad placement as the app asks for it: the placement's name and the kind of ad shown there.
 */
public final class AdRequest {
    public final String placement;
    public final AdType adType;

    public AdRequest(String placement, AdType adType) {
        this.placement = placement;
        this.adType = adType;
    }

    @Override
    public String toString() {
        // Placement home of type Interstitial prints home(Interstitial).
        return placement + "(" + adType + ")";
    }
}
