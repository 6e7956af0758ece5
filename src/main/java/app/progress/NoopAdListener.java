/*
 * Ad show listener that ignores both the failed-to-show and the showed events.
 */
package app.progress;

import com.velvotra.core.AdsManager;

public final class NoopAdListener implements AdsManager.AdShowListener {
	@Override
	public final void onAdFailedToShow() {
	}

	@Override
	public final void onAdShowed() { }
}
