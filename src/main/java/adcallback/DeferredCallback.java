/*
 * Native-ad load listener for the ads debug screen. When the load finishes, it takes the
 * activity's native ad presenter and, if it is still usable, replaces the container's contents
 * with the ad in a fixed layout. The scene name is logged once the ad shows.
 */
package adcallback;

import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.velvotra.director.AdsDebugActivity;

import ads.AdPlacement;

/**
 * The ads debug screen's test native ad has loaded: the loading placeholder in its container is
 * replaced by the ad, shown for the given scene.
 */
public final class DeferredCallback implements AdsManager.NativeAdLoadListener {
    public final AdsDebugActivity activity;
    public final ViewGroup container;
    public final String scene;

    public DeferredCallback(AdsDebugActivity activity, ViewGroup container, String scene) {
        this.activity = activity;
        this.container = container;
        this.scene = scene;
    }

    @Override
    public void onNativeAdLoaded() {
        AdsManager.NativeAdPresenter2 nativeAd = activity.n;
        // The load can finish after the activity has started finishing or after the presenter was
        // dropped. Showing then would touch a closing screen, so the method returns.
        if (activity.isFinishing() || nativeAd == null || !nativeAd.isReady()) {
            return;
        }
        // This removes the loading placeholder, so the ad view becomes the container's only child.
        container.removeAllViews();
        // The layout comes from the app's resources, while the asset view ids come from the crop
        // library's R class, in AdPlacement's constructor order.
        nativeAd.show(container, new AdPlacement(
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_ads_light_native_1,
                com.elvalia.croppylib.R.id.v_mediaViewContainer,
                com.elvalia.croppylib.R.id.iv_icon,
                com.elvalia.croppylib.R.id.tv_title,
                com.elvalia.croppylib.R.id.tv_body,
                com.elvalia.croppylib.R.id.v_options,
                com.elvalia.croppylib.R.id.btn_cta), scene, new AdsManager.AdShowListener() {
            @Override
            public void onAdShowed() {
                AdsDebugActivity.t.debug(scene + " showed");
            }
        });
    }
}
