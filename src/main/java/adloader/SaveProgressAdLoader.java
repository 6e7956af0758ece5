/*
 * Loads and shows the native ad card on the save-progress screen. load asks the ad manager for a
 * presenter whose load callback shows the ad in adContainer and sets progressAdContainer's
 * visibility from the show result. release destroys the presenter, and its released flag stops a
 * load callback that arrives afterwards. Pro users get no request, and their container is hidden.
 */
package adloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.velvotra.core.AdsManager;

import app.purchase.ProStatusChecker;
import app.tasks.NativeAdViewBinder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The native ad card shown while a photo is being saved, through the program's ad manager. Pro
 * users get none; with no fill the card stays hidden and the listener hears of the failure.
 */
public final class SaveProgressAdLoader {

    public interface Listener {
        void onAdShowed();

        void onAdFailed();
    }

    public final Object owner;
    @Nullable
    public AdsManager.NativeAdPresenter2 presenter;
    public boolean released;

    public SaveProgressAdLoader(Object owner) {
        this.owner = owner;
    }

    public void load(ViewGroup progressAdContainer, ViewGroup adContainer, Activity activity, Listener listener, String placement) {
        if (ProStatusChecker.getInstance(activity).isProActive()) {
            progressAdContainer.setVisibility(View.GONE);
            return;
        }
        // Reset here so a loader that was released earlier can show its next ad.
        released = false;
        presenter = AdsManager.getInstance().createNativeAd(() -> {
            // The presenter is read from the field when the callback runs. If the ad manager calls
            // back before createNativeAd returns, the field does not yet hold this presenter.
            AdsManager.NativeAdPresenter2 loaded = presenter;
            // A release, a finishing activity or a missing presenter stops the show.
            if (released || loaded == null || activity.isFinishing()) {
                return;
            }
            loaded.show(adContainer, new NativeAdViewBinder(R.layout.view_app_ads_main_feature, 0).buildViewBinder(), placement,
                    new AdsManager.AdShowListener() {
                        @Override
                        public void onAdShowed() {
                            progressAdContainer.setVisibility(View.VISIBLE);
                            listener.onAdShowed();
                        }

                        @Override
                        public void onAdFailedToShow() {
                            progressAdContainer.setVisibility(View.GONE);
                            listener.onAdFailed();
                        }
                    });
        });
        // A null presenter means no request exists, so the card is hidden and the listener is told
        // of the failure at once.
        if (presenter == null) {
            progressAdContainer.setVisibility(View.GONE);
            listener.onAdFailed();
        }
    }

    /** Drops the card's ad; a load that finishes later is not shown. */
    public void release() {
        // The flag is set first, so a load callback that runs later returns without showing
        // anything.
        released = true;
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
