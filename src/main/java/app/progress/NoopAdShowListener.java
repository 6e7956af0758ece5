/*
 * Ad show listener with empty handlers for the failed-to-show and showed events.
 */
package app.progress;

import com.velvotra.core.AdsManager;

public final class NoopAdShowListener implements AdsManager.AdShowListener {

    @Override
    public final void onAdFailedToShow() {

    }

    @Override
    public final void onAdShowed() {

    }
}
