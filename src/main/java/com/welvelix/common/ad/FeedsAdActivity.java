/*
 * Hosts a feeds ad for the fixed placement "F_Test" in one container view of a themed activity.
 * onCreate asks the shared AdManager whether the placement is enabled and for its providers, and
 * builds a FeedsAdPresenter only when at least one provider comes back. The presenter field is the
 * shared state: every later lifecycle and key callback skips ad work while it is null. Otherwise
 * each callback forwards to the provider the presenter reports as loaded, acting only when that
 * provider is a FeedsAdProvider. Teardown destroys the loaded provider before releasing the
 * presenter from this activity.
 */
package com.welvelix.common.ad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.log2.Logger;
import lib.common.core.ads.AdManager;
import lib.common.core.ads.AdPresenterListener;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.presenter.AdType;
import lib.common.core.ads.presenter.FeedsAdPresenter;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.FeedsAdProvider;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FeedsAdActivity extends ThemedBaseActivity {

    public static final Logger logger = new Logger(FeedsAdActivity.class.getSimpleName());

    public RelativeLayout adContainer;
    /**
     * Stays null when the placement is disabled or no providers were returned; each callback below
     * checks it before use.
     */
    public FeedsAdPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.af);
        adContainer = (RelativeLayout) findViewById(R.id.h0);

        AdManager adManager = AdManager.getInstance();

        // When the placement is disabled nothing is assigned, so presenter keeps its default null
        // and the warning below is logged.
        if (adManager.isAdEnabled("F_Test")) {
            String placement = "F_Test";
            AdRequest request = new AdRequest(placement, AdType.Feeds);
            AdProvider[] adProviders = adManager.getAdProviders(getApplicationContext(), request);
            // Both a null and an empty array count as failure, so the presenter is never built
            // without at least one provider.
            if (adProviders != null && adProviders.length > 0) {
                presenter = new FeedsAdPresenter(getApplicationContext(), request, adProviders);
            } else {
                AdManager.logger.error("Failed to get or create adProviders of Presenter: " + request, null);
                presenter = null;
            }
        }

        if (presenter == null) {
            logger.warn("FeedsAdPresenter is null");
        } else {
            // The container is handed over before attach, and the listener bound to this activity
            // is set after attach.
            presenter.adContainer = adContainer;
            presenter.attach(this);
            presenter.adPresenterListener = new AdPresenterListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // instanceof is false for null, so a missing loaded provider and one of another type
            // both take the warning branch.
            AdProvider adProvider = presenter.getLoadedProvider();
            if (adProvider instanceof FeedsAdProvider) {
                ((FeedsAdProvider) adProvider).destroy();
            } else {
                FeedsAdPresenter.logger.warn("Unrecognized adProvider, cancel onDestroy. AdProvider: " + adProvider);
            }

            // release runs even when the loaded provider was not recognised, so the presenter is
            // released whenever it exists.
            presenter.release(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (presenter != null) {
            AdProvider adProvider = presenter.getLoadedProvider();
            boolean handled;
            if (adProvider instanceof FeedsAdProvider) {
                // The loaded provider sees the key first; its boolean result says whether it
                // consumed the event.
                handled = ((FeedsAdProvider) adProvider).handleKeyDown(keyCode, event);
            } else {
                FeedsAdPresenter.logger.warn("Unrecognized adProvider, cancel onKeyBackDown. AdProvider: " + adProvider);
                handled = false;
            }

            // Returning true consumes the key; otherwise, including when presenter is null, the
            // default activity handling runs.
            if (handled) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The superclass callback runs first, then the loaded provider is paused; onResume mirrors
        // this with resume.
        super.onPause();

        if (presenter != null) {
            AdProvider adProvider = presenter.getLoadedProvider();
            if (adProvider instanceof FeedsAdProvider) {
                ((FeedsAdProvider) adProvider).pause();
            } else {
                FeedsAdPresenter.logger.warn("Unrecognized adProvider, cancel onPause. AdProvider: " + adProvider);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            AdProvider adProvider = presenter.getLoadedProvider();
            if (adProvider instanceof FeedsAdProvider) {
                ((FeedsAdProvider) adProvider).resume();
            } else {
                FeedsAdPresenter.logger.warn("Unrecognized adProvider, cancel onResume. AdProvider: " + adProvider);
            }
        }
    }
}
