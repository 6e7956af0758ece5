/*
 * Drives the app-open ad of a landing screen through a fixed chain. onPostCreate either waits for
 * remote config through remoteConfigListener or calls handleUmp. handleUmp either starts the
 * consent flow, whose completion calls showAppOpenAdOrNot, or returns false. In that case
 * onResume, finding nothing started, shows the ad. showAppOpenAdOrNot polls on a worker thread
 * through WaitRunnable, and showAppOpenAd hands the ad to the native requester with
 * NativeAdEventListener. The boolean fields are the shared state that keeps these entry points
 * from acting twice.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.config2.RemoteConfigManager2;
import app.log2.Logger;
import app.presenter2.ActivityPresenter;
import app.ui.base.BaseActivity;
import com.velvotra.core.model.AdType;
import com.velvotra.director.AdDirectorUtils;

/**
 * Landing activity that shows an app-open ad. Order: remote config ready, then UMP, then
 * showAppOpenAdOrNot. Every path ends in finishing the activity.
 */
public abstract class BaseAppOpenLandingActivity<P extends ActivityPresenter> extends BaseActivity<P> {

	public static final Logger LOG = new Logger("BaseAppOpenLandingActivity");
    /**
     * Read in onResume: while true, each resume after an attempt schedules checkAdClosed.
     */
    public boolean hasShownAd;
    /**
     * Set at the start of showAppOpenAdOrNot; once true, onResume never calls it again.
     */
    public boolean hasTriedShowAd;
    /**
     * checkAdClosed finishes only while this is false, and sets it first, so a second scheduled
     * check does nothing.
     */
    public boolean isCloseCallbackCalled;
    /**
     * True from registering remoteConfigListener in onPostCreate until onReady; onDestroy
     * unregisters the listener only while it is true.
     */
    public boolean isWaitingRemoteConfig;
    /**
     * True while the consent flow runs; onResume waits instead of showing the ad.
     */
    public boolean isHandlingUmp = false;
	public Handler handler;
	/**
	 * The placement passed both to canShowAd and to the native requester.
	 */
	public abstract String getAdPlacement();
   	public void onAdEnded() {
	}

    /**
     * Every failure path of the flow ends here. overridePendingTransition(0, 0) removes the exit
     * animation, so the screen vanishes without a transition.
     */
    public void onAdFailedFinish() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Returns true when UMP handling has started. Callers then skip showing the ad themselves.
     */
    public final boolean handleUmp() {
        // A false return leaves showing the ad to the caller or to onResume.
        if (!shouldHandleUmp()) {
			LOG.debug("Should not handle UMP by sub class's shouldHandleUMP override, class: ".concat(getClass().getSimpleName()));
            return false;
        }
        Logger logger = LOG;
        logger.debug("start handling UMP");
        this.isHandlingUmp = true;
        // The callback runs when the consent flow ends; the flag is cleared first, so a later
        // onResume does not keep waiting.
        AdDirectorUtils.handleUmp(this, () -> {
            // The consent flow is over: the ad is shown now unless the activity went away.
            isHandlingUmp = false;
            if (!isDestroyed() && !isFinishing()) {
                showAppOpenAdOrNot();
            }
        });
        return true;
    }
 	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// A main-looper handler lets WaitRunnable's background thread post UI work here.
		handler = new Handler(Looper.getMainLooper());
	}

	
 	/**
 	 * Same finish as onAdFailedFinish; checkAdClosed uses it for an ad whose close was never
 	 * reported.
 	 */
 	public void finishActivity() {
        finish();
        overridePendingTransition(0, 0);
    }

	@Override
	public void onDestroy() {
		// onReady already unregisters and clears the flag. This only covers destruction while
		// still waiting.
		if (isWaitingRemoteConfig) {
			RemoteConfigManager2 remoteConfigManager2 = RemoteConfigManager2.getInstance();
			RemoteConfigManager2.Listener listener = this.remoteConfigListener;
			// The removal holds the listener list's monitor, as the removal in onReady does.
			synchronized (remoteConfigManager2.listeners) {
				remoteConfigManager2.listeners.remove(listener);
			}
		}
		super.onDestroy();
	}
	
	/**
	 * Back presses are ignored so the user cannot leave during the ad flow.
	 */
	@Override
    public final void onBackPressed() {
    }
	
    /**
     * Registered only while config is pending; onChanged is ignored because only the first ready
     * matters here.
     */
    public final RemoteConfigManager2.Listener remoteConfigListener = new RemoteConfigManager2.Listener() {
        @Override
        public final void onChanged() {
		}

		@Override
		public final void onReady() {
            BaseAppOpenLandingActivity.LOG.debug("Remote config is ready");
            BaseAppOpenLandingActivity<P> nativeAdProvider = BaseAppOpenLandingActivity.this;
            nativeAdProvider.isWaitingRemoteConfig = false;
            RemoteConfigManager2 remoteConfigManager2 = RemoteConfigManager2.getInstance();
            RemoteConfigManager2.Listener listener = nativeAdProvider.remoteConfigListener;
            synchronized (remoteConfigManager2.listeners) {
                remoteConfigManager2.listeners.remove(listener);
            }
            // Stop if UMP handling took over or the activity was destroyed while config loaded.
            if (nativeAdProvider.handleUmp() || nativeAdProvider.isDestroyed()) {
                return;
            }
            nativeAdProvider.showAppOpenAdOrNot();
        }
    };
    
	@Override
    public final void onPause() {
        LOG.debug("onPause");
		super.onPause();
    }
	
	@Override
	public final void onPostCreate(@Nullable Bundle bundle) {
		Logger logger;
		super.onPostCreate(bundle);
		logger = LOG;
		logger.debug("onPostCreate");
		// A screen finished before this point starts nothing: no listener and no UMP.
		if (isFinishing()) {
			return;
		}
		RemoteConfigManager2 remoteConfigManager2 = RemoteConfigManager2.getInstance();
		// If config is not ready, the rest of the flow is started from the listener's onReady
		// instead.
		if (!remoteConfigManager2.ready) {
			logger.debug("Wait for remote config ready");
			this.isWaitingRemoteConfig = true;
			RemoteConfigManager2 remoteConfigManager22 = RemoteConfigManager2.getInstance();
			RemoteConfigManager2.Listener listener = this.remoteConfigListener;
			remoteConfigManager22.addListener(listener);
			return;
		}
		handleUmp();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger logger = LOG;
		logger.debug("onResume");
		// onReady drives the flow while config is pending. Acting here too would show the ad
		// twice.
		if (this.isWaitingRemoteConfig) {
			logger.debug("mIsWaitForRemoteConfigReady is true, do nothing");
			return;
		}
		// onPostCreate runs before onResume, so isHandlingUmp is already set when UMP handling
		// started.
		if (!this.hasTriedShowAd) {
			if (!this.isHandlingUmp) {
				logger.debug("onResume, showAppOpenAdOrNot");
				showAppOpenAdOrNot();
				return;
			}
			logger.debug("onResume, waiting handling UMP ready");
			return;
		}
		logger.debug("Has try to show app open ad");
		if (!this.hasShownAd) {
			logger.debug("onResume, Do nothing. ");
			return;
		}
		// The ad may close without a close callback, so a check is scheduled 2 s later.
		logger.debug("HasShownAd, wait 2s to check if ad close callback is called.");
		// new Handler() binds to the calling thread's looper; onResume runs on the main thread, so
		// the check runs there.
		new Handler().postDelayed(this::checkAdClosed, 2000L);
	}
	
	
	public final void showAppOpenAdOrNot() {
        Logger logger = LOG;
        logger.debug("showAppOpenAdOrNot");
        // This is set before the checks, so a failed attempt also counts as tried and is not
        // repeated on resume.
        this.hasTriedShowAd = true;
        RemoteConfigManager2 remoteConfigManager2 = RemoteConfigManager2.getInstance();
        // The remote flag defaults to true. All three checks must pass, otherwise the activity
        // finishes.
        if (remoteConfigManager2.getBoolean("IsAppOpenAdEnabled", true) && AdDirectorUtils.canShowAd(this, AdType.AppOpen, getAdPlacement()) && canShowAppOpenAd()) {
			// elapsedRealtime gives the poll a start time that wall-clock changes cannot shift.
			logger.debug("tryToShowAppOpenAd");
			// Polling sleeps, so it must run off the main thread.
			new Thread(new WaitRunnable(this, SystemClock.elapsedRealtime(), 0)).start();
            logger.debug("Begin to show app open ads");
            return;
        }
        logger.debug("onFailedToShowAppOpenAds");
        onAdFailedFinish();
    }

	/**
	 * Subclass hook. The default true sends every launch through UMP first.
	 */
	public boolean shouldHandleUmp() {
        return true;
    }

    /**
     * Subclass hook; a false result makes showAppOpenAdOrNot take the failure finish.
     */
    public boolean canShowAppOpenAd() {
        return true;
    }

    /** Shows the loaded app-open ad for this screen's placement (the poll found it ready). */
    public final void showAppOpenAd() {
        // With no native requester set, the screen takes the failure finish instead of hanging.
        com.velvotra.core.AdsManager.NativeAdRequester appOpenAd = com.velvotra.core.AdsManager.getInstance().nativeLoader;
        if (appOpenAd == null) {
            onAdFailedFinish();
            return;
        }
        // NativeAdEventListener gets this activity, so the ad's events can act on it.
        appOpenAd.onNativeAdRequested(this, getAdPlacement(), new NativeAdEventListener(this));
    }

    /**
     * Run a while after the shown ad came back: an ad that closed without its close callback
     * leaves this screen too.
     */
    public final void checkAdClosed() {
        // A screen already finishing, or one whose close was already handled, is left alone.
        if (!isFinishing() && !isCloseCallbackCalled) {
            LOG.debug("Close callback is not called, finish");
            isCloseCallbackCalled = true;
            finishActivity();
        }
    }
}
