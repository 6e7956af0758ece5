/*
 * Owns one banner presenter for a screen. The constructor registers the loader as a lifecycle
 * observer, load creates the banner through the ad manager and shows or hides its card, and the
 * lifecycle callbacks pause, resume and finally destroy the presenter. Until load has created a
 * presenter, the lifecycle callbacks do nothing.
 */
package adloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velvotra.core.AdsManager;

import app.purchase.ProStatusChecker;

/**
 * A bottom banner that follows its owner's lifecycle (paused, resumed and destroyed with it),
 * loaded through the program's ad manager. Pro users get none; with no fill the card stays hidden.
 */
public final class BottomBannerAdLoader implements DefaultLifecycleObserver {
    @Nullable
    public AdsManager.BannerAdPresenter presenter;

    public BottomBannerAdLoader(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    public void load(Activity activity, String placementId, ViewGroup adContainer, View cardContainer, boolean collapsible,
                     AdsManager.BannerAdListener listener) {
        // For pro users the card is hidden and no presenter is created, so later lifecycle calls
        // stay no-ops.
        if (ProStatusChecker.getInstance(activity).isProActive()) {
            cardContainer.setVisibility(View.GONE);
            return;
        }
        // The card is made visible before the ad arrives; only a failure to show hides it again.
        cardContainer.setVisibility(View.VISIBLE);
        // The caller's listener is wrapped. Collapsibility comes from the load argument, and a
        // failure hides the card before the caller hears of it.
        presenter = AdsManager.getInstance().createBannerAd(activity, adContainer, placementId, new AdsManager.BannerAdListener() {
            @Override
            public boolean isCollapsible() {
                return collapsible;
            }

            @Override
            public void onAdShowed() {
                listener.onAdShowed();
            }

            @Override
            public void onAdFailedToShow() {
                cardContainer.setVisibility(View.GONE);
                listener.onAdFailedToShow();
            }
        });
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Destroy also unregisters the observer, so this loader receives no further lifecycle
        // events.
        owner.getLifecycle().removeObserver(this);
        if (presenter != null) {
            presenter.destroy();
            // Clearing the field makes any later resume or pause call a no-op.
            presenter = null;
        }
    }
}
