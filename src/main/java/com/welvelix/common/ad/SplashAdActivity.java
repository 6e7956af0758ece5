/*
 * Shows a splash ad before forwarding to a target activity described by intent extras. onCreate
 * reads the target class, bundle, action, flags, logo and permission list, and finishes at once
 * when there is no network. Otherwise it calls checkPermissionsThenShowAd, either immediately or
 * after 500 ms depending on the ad manager's requireListener flag. Once the listed permissions are
 * held, showSplashAd builds a SplashAdPresenter, attaches a listener that displays the loaded ad
 * and reacts to failure, clicks and closing, and starts loading with timeouts. Every exit goes
 * through finishSplash, and the adClicked and paused flags shared by the callbacks decide whether
 * a timer or onResume performs it.
 */
package com.welvelix.common.ad;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.log2.Logger;
import lib.common.core.ads.AdManager;
import lib.common.core.ads.AdShowChecker;
import lib.common.core.ads.presenter.AdPresenter;
import lib.common.core.ads.presenter.AdPresenterCallback;
import lib.common.core.ads.presenter.AdType;
import lib.common.core.ads.presenter.SplashAdPresenter;
import lib.common.core.ads.presenter.PresenterListener;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.SplashAdProvider;
import lib.common.core.ads.AdAnalytics;
import lib.common.core.ads.model.AdRequest;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class SplashAdActivity extends ThemedBaseActivity {
    public static final Logger log = new Logger("SplashActivity");

    /**
     * Thread clock reading taken when the ad load starts; it stays zero until showSplashAd reaches
     * that point, and finishSplash treats zero as no start recorded.
     */
    public long startTime;

    public String targetClassName;
    public Bundle targetIntentBundle;
    public String targetIntentAction;
    public ArrayList<String> requestPermissions;
    /**
     * -1 means no flags were passed; finishSplash applies the flags only when this is zero or
     * more.
     */
    public int targetIntentFlags = -1;
    public String adPresenterName;
    public SplashAdPresenter splashAdPresenter;
    public Handler handler;
    /**
     * Set when the ad is clicked and restored from saved state, so that coming back from the ad's
     * destination finishes the splash in onResume rather than through the timers.
     */
    public boolean adClicked;
    /**
     * True between onPause and onResume; the timers skip finishing while it is set, leaving the
     * exit to onResume.
     */
    public boolean paused;

    /**
     * Zero means no logo was passed, and the logo view is hidden.
     */
    public int bottomLogoResId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);

        handler = new Handler();
        targetClassName = getIntent().getStringExtra("target_class_name");

        targetIntentBundle = getIntent().getBundleExtra("target_intent_bundle");
        targetIntentAction = getIntent().getStringExtra("target_intent_action");

        targetIntentFlags = getIntent().getIntExtra("target_intent_flags", -1);
        bottomLogoResId = getIntent().getIntExtra("bottom_logo_res_id", 0);

        adPresenterName = getIntent().getStringExtra("ad_presenter_str");
        requestPermissions = getIntent().getStringArrayListExtra("request_permissions");

        // Restoring the click flag after recreation keeps onResume finishing the splash when the
        // user returns from the ad.
        if (savedInstanceState != null) {
            adClicked = savedInstanceState.getBoolean("ad_clicked");
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.GRAY);
        }

        ImageView logoView = findViewById(R.id.qb);
        if (bottomLogoResId != 0) {
            logoView.setImageResource(bottomLogoResId);
            logoView.setVisibility(View.VISIBLE);
        } else {
            logoView.setVisibility(View.GONE);
        }

        boolean hasNetwork = AppUtils.isNetworkAvailable(this);
        // Without a network no ad can load, so the splash exits as a normal finish, which runs at
        // once with no minimum-display wait.
        if (!hasNetwork) {
            finishSplash(false);
            return;
        }

        final long delayToShowSplashMs = 500;
        boolean isAdSdkRequireListener = AdManager.getInstance().requireListener;
        // When requireListener is set, the permission check and ad load start immediately;
        // otherwise they are deferred by 500 ms.
        if (isAdSdkRequireListener) {
            checkPermissionsThenShowAd();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkPermissionsThenShowAd();
                }
            }, delayToShowSplashMs);
        }
    }

    /**
     * Creates a presenter only when the placement is enabled and yields at least one provider; if
     * either check fails, it exits through finishSplash(true) so that the error path can hold the
     * splash up to its minimum time.
     */
    public final void showSplashAd() {
        // A repeated call, for example after a permission result, destroys the earlier presenter
        // before a new one replaces it.
        if (splashAdPresenter != null) {
            splashAdPresenter.destroy(this);
        }

        AdManager adManager = AdManager.getInstance();
        SplashAdPresenter presenter;
        if (adManager.isAdEnabled(adPresenterName)) {
            AdRequest placement = new AdRequest(adPresenterName, AdType.Splash);
            AdProvider[] adProviders = adManager.getAdProviders(getApplicationContext(), placement);
            if (adProviders != null && adProviders.length > 0) {
                presenter = new SplashAdPresenter(getApplicationContext().getApplicationContext(), placement, adProviders);
            } else {
                AdManager.logger.error("Failed to get or create adProviders of Presenter: " + placement, null);
                presenter = null;
            }
        } else {
            presenter = null;
        }
        splashAdPresenter = presenter;
        if (splashAdPresenter == null) {
            log.error("Cannot create splashAdPresenter", null);
            finishSplash(true);
            return;
        }

        ViewGroup adViewContainer = findViewById(R.id.jd);
        // 3 * 60 * 1000 = 180000 ms; the 4-second timer below ends the splash well before this
        // unless the ad has already been shown.
        long maxWaitingTimeMs = 3 * 60 * 1000;

        splashAdPresenter.adContainer = adViewContainer;
        splashAdPresenter.loadTimeout = maxWaitingTimeMs;
        splashAdPresenter.adPresenterListener = new PresenterListener() {
            @Override
            public void showAd(String provider) {
                if (isFinishing()) {
                    return;
                }

                AdPresenter adPresenter = splashAdPresenter;
                Logger presenterLog = SplashAdPresenter.logger;
                presenterLog.debug("showAd, Presenter: " + adPresenter.adPresenterEntity);
                if (adPresenter.isDestroyed) {
                    presenterLog.warn("Presenter is destroyed, cancel show Ad", null);
                } else if (!AdShowChecker.shouldShow(adPresenter.adPresenterEntity)) {
                    presenterLog.warn("Shouldn't show, cancel show Ad", null);
                } else {
                    AdProvider adProvider = adPresenter.getLoadedProvider();
                    if (adProvider == null) {
                        presenterLog.error("No ad provider is loaded, cancel show ad", null);
                    } else if (!(adProvider instanceof SplashAdProvider)) {
                        presenterLog.error("Not SplashAdProvider", null);
                    } else {
                        adPresenter.beforeShowAd(adProvider, null);
                        presenterLog.debug("showAd for " + adPresenter.adPresenterEntity
                                + ", loadedAdProvider: " + adProvider.getAdProviderEntity());
                        SplashAdProvider splashAdProvider = (SplashAdProvider) adProvider;
                        if (splashAdProvider.getAdView() == null) {
                            presenterLog.error("adView of splashAdProvider is null, cancel show ad", null);
                        } else {
                            splashAdProvider.showAdView();
                            splashAdProvider.afterAdShown();
                            // One timestamp is used for both the provider and presenter show times
                            // so that the two records match.
                            long currentTimeMillis = System.currentTimeMillis();
                            AdAnalytics.getInstance().updateProviderShowTime(adPresenter.adPresenterEntity,
                                    adProvider.getAdProviderEntity(), currentTimeMillis);
                            AdAnalytics.getInstance().updatePresenterShowTime(adPresenter.adPresenterEntity,
                                    currentTimeMillis);
                            AdPresenterCallback callback = adPresenter.callback;
                            if (callback != null) {
                                ((AdPresenter.AdCallback) callback).onAdShown();
                            }
                            AdAnalytics.getInstance().recordShow(adProvider.getAdProviderEntity().providerName);
                        }
                    }
                }

                // This 6-second timer is armed whether or not the ad was actually shown; it
                // finishes only if the activity is open, the ad was not clicked and the activity
                // is in the foreground, because after a click the exit belongs to onResume.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }

                        if (adClicked) {
                            return;
                        }

                        if (paused) {
                            return;
                        }

                        log.debug("Reach max show duration. Just finish splash");
                        finishSplash(false);
                    }
                }, 6000); // Max show splash show duration
            }

            @Override
            public void onAdFailed() {
                // Error path: finishSplash delays the exit until 4 seconds have passed since
                // loading began.
                finishSplash(true);
            }

            @Override
            public void onAdClicked() {
                adClicked = true;
            }

            @Override
            public void onAdClosed() {
                // After 500 ms, a clicked ad with the activity paused means the user is away on
                // the ad's destination, so onResume will finish; in every other case the splash
                // ends now.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adClicked && paused) {
                            log.debug("AdCountDownOver but is paused. finishAndStartLocking when on resume");
                        } else {
                            log.debug("AdCountDownOver but no activity jumps. Just finish splash");
                            finishSplash(false);
                        }
                    }
                }, 500);
            }
        };
        splashAdPresenter.loadAd(this);


        startTime = SystemClock.currentThreadTimeMillis();
        // Fallback for an ad that never appears: 4 seconds after loading starts, an unshown ad
        // ends the splash normally; once the ad is shown, only the 6-second timer in showAd
        // applies.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // if the ad didn't appear
                if (isFinishing()) {
                    return;
                }

                if (!splashAdPresenter.isAdShown) {
                    log.debug("Reach max duration. Just finish splash");
                    finishSplash(false);
                }
            }
        }, 4 * 1000); // Max splash show duration
    }

    /**
     * Normal exits navigate at once; error exits keep the splash up for at least 4 seconds from
     * startTime. Example: an error 1500 ms after the start posts the navigation step after 4000 -
     * 1500 = 2500 ms.
     */
    public final void finishSplash(boolean isError) {
        if (isFinishing()) {
            return;
        }

        final Runnable finishRunnable = new Runnable() {
            @Override
            public void run() {
                // Checked again because a delayed run can arrive after another path has already
                // finished the activity.
                if (isFinishing()) {
                    return;
                }

                // 开启上屏的Activity
                if (targetClassName != null) {
                    try {
                        // The target is resolved by class name; if the name is unknown, the error
                        // is logged and the activity still finishes, without navigating anywhere.
                        Intent intent = new Intent(SplashAdActivity.this, Class.forName(targetClassName));
                        if (targetIntentBundle != null) {
                            intent.putExtras(targetIntentBundle);
                        }
                        if (targetIntentAction != null) {
                            intent.setAction(targetIntentAction);
                        }
                        if (targetIntentFlags >= 0) {
                            intent.setFlags(targetIntentFlags);
                        }
                        startActivity(intent);
                        // Zero animation resources make the switch from splash to target appear
                        // without a transition.
                        overridePendingTransition(0, 0);
                    } catch (ClassNotFoundException e) {
                        log.error(null, e);
                    }
                }
                finish();
            }
        };

        if (!isError) {
            finishRunnable.run();
            return;
        }

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long pastTime = currentThreadTimeMillis - startTime;
        // Navigates immediately when no start time was recorded, the clock difference is not
        // positive, or 4 seconds have already passed.
        if (startTime <= 0 || pastTime <= 0 || pastTime >= 4 * 1000) {
            finishRunnable.run();
        } else {
            new Handler().postDelayed(finishRunnable, 4 * 1000 - pastTime);
        }
    }

    /**
     * Runtime permissions apply only from API 23 (M). Below that, or when the list is empty, the
     * ad is shown directly; otherwise only the missing permissions are requested with code 1024,
     * and onRequestPermissionsResult continues from there.
     */
    public final void checkPermissionsThenShowAd() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestPermissions == null || requestPermissions.isEmpty()) {
                showSplashAd();
                return;
            }

            List<String> permissionsNotGranted = new ArrayList<>();
            for (String permission : requestPermissions) {
                if (checkSelfPermission(permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissionsNotGranted.add(permission);
                }
            }

            if (permissionsNotGranted.size() == 0) {
                showSplashAd();
            } else {
                String[] permissionsArray = new String[permissionsNotGranted.size()];
                permissionsNotGranted.toArray(permissionsArray);
                requestPermissions(permissionsArray, 1024);
            }
        } else {
            showSplashAd();
        }
    }

    // Disable back button
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before the super call so that the click survives recreation.
        outState.putBoolean("ad_clicked", adClicked);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A click means the user left for the ad's target, so returning ends the splash; paused is
        // cleared afterwards so the timers can act again.
        if (adClicked) {
            finishSplash(false);
        }
        paused = false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied result, or a different request code, ends the splash without an ad through a
        // normal exit. An empty grantResults array counts as all granted.
        if (requestCode == 1024) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                showSplashAd();
                return;
            }
        }
        log.error("Request permission failed.", null);
        finishSplash(false);
    }
}
