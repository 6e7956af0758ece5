/*
 * Shows a feeds video ad for the fixed placement "FV_Test" in one container view and keeps the
 * loaded provider in step with the activity lifecycle. onCreate builds a FeedsVideoAdPresenter
 * only when the placement is enabled and AdManager returns a non-empty provider array, then
 * attaches it and calls show straight away. The presenter field is the only shared state. Each
 * callback skips ad work while it is null, and otherwise acts only on a loaded provider that is a
 * FeedsVideoAdProvider, logging a warning for any other value including null.
 */
package com.welvelix.common.ad;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import lib.common.core.ads.AdManager;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.presenter.AdType;
import lib.common.core.ads.presenter.FeedsVideoAdPresenter;
import lib.common.core.ads.provider.AdProvider;
import lib.common.core.ads.provider.FeedsVideoAdProvider;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FeedsVideoAdActivity extends ThemedBaseActivity {

    public RelativeLayout adContainer;
    /**
     * Null when the placement is disabled or has no providers; every callback checks it first.
     */
    public FeedsVideoAdPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.af);
        adContainer = (RelativeLayout) findViewById(R.id.h0);

        AdManager adManager = AdManager.getInstance();

        if (adManager.isAdEnabled("FV_Test")) {
            String placement = "FV_Test";
            AdRequest request = new AdRequest(placement, AdType.FeedsVideo);
            AdProvider[] adProviders = adManager.getAdProviders(getApplicationContext(), request);
            // A null array and a zero-length array are both treated as failure and leave presenter
            // null.
            if (adProviders != null && adProviders.length > 0) {
                presenter = new FeedsVideoAdPresenter(getApplicationContext(), request, adProviders);
            } else {
                AdManager.logger.error("Failed to get or create adProviders of Presenter: " + request, null);
                presenter = null;
            }
        }

        // With no presenter nothing is logged and no ad is shown; otherwise the order is
        // container, attach, then show with an empty string as its second argument.
        if (presenter != null) {
            presenter.adContainer = adContainer;
            presenter.attach(this);
            presenter.show(this, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            // Only the loaded provider is torn down here; a null or non-video provider just logs a
            // warning.
            AdProvider adProvider = presenter.getLoadedProvider();
            if (adProvider instanceof FeedsVideoAdProvider) {
                ((FeedsVideoAdProvider) adProvider).destroy();
            } else {
                FeedsVideoAdPresenter.logger.warn("Unrecognized adProvider, cancel onDestroy. AdProvider: " + adProvider);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (presenter != null) {
            AdProvider adProvider = presenter.getLoadedProvider();
            boolean handled;
            if (adProvider instanceof FeedsVideoAdProvider) {
                // The provider decides first whether it consumes the key event.
                handled = ((FeedsVideoAdProvider) adProvider).handleKeyDown(keyCode, event);
            } else {
                FeedsVideoAdPresenter.logger.warn("Unrecognized adProvider, cancel onKeyBackDown. AdProvider: " + adProvider);
                handled = false;
            }

            // true consumes the key; false lets the activity's default key handling run.
            if (handled) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause and resume reach the provider only after the superclass callback has run.
        if (presenter != null) {
            AdProvider adProvider = presenter.getLoadedProvider();
            if (adProvider instanceof FeedsVideoAdProvider) {
                ((FeedsVideoAdProvider) adProvider).pause();
            } else {
                FeedsVideoAdPresenter.logger.warn("Unrecognized adProvider, cancel onPause. AdProvider: " + adProvider);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            AdProvider adProvider = presenter.getLoadedProvider();
            if (adProvider instanceof FeedsVideoAdProvider) {
                ((FeedsVideoAdProvider) adProvider).resume();
            } else {
                FeedsVideoAdPresenter.logger.warn("Unrecognized adProvider, cancel onResume. AdProvider: " + adProvider);
            }
        }
    }
}
