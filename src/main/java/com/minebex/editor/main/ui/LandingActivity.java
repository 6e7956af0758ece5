/*
 * Coordinates the waits before leaving the launch screen. The end of the logo animation starts the
 * check, the consent flow is tracked by isHandlingUmp, and LoadingCountDownTimer polls remote
 * config and ad readiness on each tick. Whichever path ends last calls startNextActivityAndFinish,
 * which cancels the timer and returns early once the activity is finishing, so repeated calls open
 * the next screen only once.
 */
package com.minebex.editor.main.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.director.AdDirectorUtils;
import com.welvelix.photoeditor.ads.InsideLandingActivity;
import com.welvelix.photoeditor.main.ui.activity.GetStartActivity;

import app.callbacks.LandingAnimListener;
import app.callbacks.TaskRunnable;
import app.config2.RemoteConfigManager2;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import consent.UmpCallback;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The launcher screen, named in the manifest: Android starts the program here. It plays the logo
 * animation, then waits for remote config, consent and the app-open ad, each of which gives up in
 * its own time, and goes on to the home screen (or the get-start page on the first launch).
 */
public class LandingActivity extends AppCompatActivity {
    public static final Logger LOG = Logger.forClass(LandingActivity.class);

    /**
     * While this is true, the countdown moves on neither on a tick nor on finishing, which leaves
     * the moving on to the consent callback.
     */
    public boolean isHandlingUmp = false;
    /**
     * Set once the readiness check has run, so a consent flow that ends later knows the moving on
     * is left to it.
     */
    public boolean hasCheckedReady = false;
    /**
     * Null means no countdown is pending. onFinish and startNextActivityAndFinish both reset it,
     * so the consent callback can test it.
     */
    public LoadingCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.iv_logo),
                PropertyValuesHolder.ofFloat("alpha", 0.0F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleX", 0.6F, 1.0F),
                PropertyValuesHolder.ofFloat("scaleY", 0.6F, 1.0F));
        animator.setDuration(800L);
        animator.addListener(new LandingAnimListener(this));
        animator.start();
    }

    /**
     * Called when the logo animation ends. Pro users and the first launch go on at once; otherwise
     * consent is handled and the landing page stays, with its loading line, until remote config
     * and the ad are ready.
     */
    public final void startNextActivityOrContinueToLandingPage() {
        // Without the policy shown, the next screen is GetStartActivity, and pro users never get
        // the ad page, so neither case waits for consent or an ad.
        if (!hasShownPolicy() || ProStatusChecker.getInstance(this).isProActive()) {
            startNextActivityAndFinish();
            return;
        }
        // Set before handleUmp is called. If it were set afterwards, a flow that completes
        // synchronously would leave it stuck at true, and the countdown could never move on.
        isHandlingUmp = true;
        AdDirectorUtils.handleUmp(this, new UmpCallback() {
            @Override
            public void onComplete() {
                LOG.debug("==> handle UMP complete");
                isHandlingUmp = false;
                // A check that found everything ready while consent was pending left the moving on
                // to this path; a running countdown moves on by itself.
                if (hasCheckedReady && countDownTimer == null) {
                    startNextActivityAndFinish();
                }
            }
        });
        // Set only after handleUmp returns, so a flow that completed synchronously saw false and
        // left the moving on to the step that follows.
        hasCheckedReady = true;
        // Runs the readiness step synchronously with mode 0; the next lines rely on what it leaves
        // in countDownTimer and in isFinishing.
        new TaskRunnable(this, 0).run();
        // Still waiting: the loading line shows until the countdown or the consent flow moves on.
        if (!isFinishing() && (countDownTimer != null || isHandlingUmp)) {
            // For example, with consent still open and no timer, the loading line shows; if the
            // step already moved on, isFinishing is true and nothing is shown.
            findViewById(R.id.layout_wait_loading).setVisibility(View.VISIBLE);
        }
    }

    /**
     * True for pro users, or when the app-open ad has been loaded.
     */
    public final boolean adsHasReadyOrIsPro() {
        if (ProStatusChecker.getInstance(this).isProActive()) {
            return true;
        }
        AdsManager.NativeAdRequester appOpenController = AdsManager.getInstance().nativeLoader;
        // A missing loader counts as not ready.
        return appOpenController != null && appOpenController.isAdReady();
    }

    /**
     * Opens the home screen with the launch intent's action and extras (shortcuts, pushes and the
     * toolbar come through here), then the app-open ad on top of it when one can show.
     */
    public final void startNextActivityAndFinish() {
        // Guards against a second call, for example when a tick and the consent callback both find
        // everything ready.
        if (isFinishing()) {
            return;
        }
        // Cancelled first, so no later tick or onFinish calls back into a finishing activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        boolean hasShownPolicy = hasShownPolicy();
        Intent intent = new Intent(this, hasShownPolicy ? MainActivity.class : GetStartActivity.class);
        Intent launchIntent = getIntent();
        // Launch actions and extras go only to the home screen; the first-launch page starts
        // without them.
        if (launchIntent != null && hasShownPolicy) {
            intent.setAction(launchIntent.getAction());
            if (launchIntent.getExtras() != null) {
                intent.putExtras(launchIntent.getExtras());
            }
        }
        startActivity(intent);
        // Pro status is checked again because adsHasReadyOrIsPro is also true for pro users, and
        // they do not get the ad page.
        if (hasShownPolicy && adsHasReadyOrIsPro() && !ProStatusChecker.getInstance(this).isProActive()) {
            startActivity(new Intent(this, InsideLandingActivity.class));
        }
        finish();
        overridePendingTransition(0, 0);
    }

    public final boolean hasShownPolicy() {
        SharedPreferences store = getSharedPreferences("main", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as a first launch.
        return store != null && store.getBoolean("has_shown_collage_policy_dialog", false);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Waits up to millisInFuture for remote config and the ad; when time is up the program goes
     * on without them, unless the consent flow is still running (it then moves on itself).
     */
    public static final class LoadingCountDownTimer extends CountDownTimer {
        public final LandingActivity activity;

        public LoadingCountDownTimer(LandingActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // All three must hold: consent done, remote config ready, and the ad loaded or the
            // user pro. Otherwise the timer waits for the next tick.
            if (!activity.isHandlingUmp && RemoteConfigManager2.getInstance().ready && activity.adsHasReadyOrIsPro()) {
                LOG.debug("==> ready while waiting, go on");
                activity.startNextActivityAndFinish();
            }
        }

        @Override
        public void onFinish() {
            LOG.debug("==> wait time is up");
            // Cleared before the check below, so a consent callback still pending sees no
            // countdown and moves on itself.
            activity.countDownTimer = null;
            if (!activity.isHandlingUmp) {
                activity.startNextActivityAndFinish();
            }
        }
    }
}
