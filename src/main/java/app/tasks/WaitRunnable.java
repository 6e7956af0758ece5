package app.tasks;

import android.os.SystemClock;

import app.config2.RemoteConfigManager2;
import app.log2.Logger;

/**
 * Type 0 polls for the app-open ad on behalf of a BaseAppOpenLandingActivity.
 */
public final class WaitRunnable implements Runnable {
	public final int type;
	public final Object target;
	public final long startTime;
	
	public WaitRunnable(Object target, long startTime, int type) {
		this.type = type;
		this.target = target;
		this.startTime = startTime;
	}

	@Override
	public final void run() {
		int type = this.type;
		long startTime = this.startTime;
		Object target = this.target;
		// This runs on a background thread, so UI work for type 0 is posted to the provider's
		// main-looper handler.
		switch (type) {
			case 0: {
				BaseAppOpenLandingActivity provider = (BaseAppOpenLandingActivity) target;
		
				Logger logger;
				
				// Poll until the app open ad is loaded or the configured wait time runs out
				while (true) {
					com.velvotra.core.AdsManager.NativeAdRequester nativeLoader = com.velvotra.core.AdsManager.getInstance().nativeLoader;
					logger = BaseAppOpenLandingActivity.LOG;
					if (nativeLoader != null && nativeLoader.isAdReady()) {
						logger.debug("App open is ready, begin to show");
						provider.handler.post(provider::showAppOpenAd);
						provider.handler.postDelayed(provider::checkAdClosed, 2000L);
						return;
					}
					// The deadline is read from remote config on every pass. With the 8000 ms
					// default and 200 ms sleeps, that is about 40 checks.
					if (SystemClock.elapsedRealtime() - startTime >= RemoteConfigManager2.getInstance().getLongWithPrefix(8000L, "ads", "LoadAppOpenAdDuration")) {
						break;
					}
					logger.debug("wait for 200 and check again");
					try {
						Thread.sleep(200L);
					} catch (InterruptedException e) {
						logger.error(null, e);
					}
				}
				logger.debug("wait timeout");
				provider.handler.post(provider::onAdFailedFinish);
				
				
				break;
			}
			default:
				// The other kind was the Material date picker's out-of-range error, which is the
				// library's own code and runs inside Material.
				throw new IllegalArgumentException("Unknown type: " + type);
		}
	}
}
