/*
 * Once mediation init completes, marks the manager initialized and starts ad loading. It then
 * creates real native and banner ads for every request queued before init. Each queued presenter
 * gets its created ad assigned in place, and both queues are emptied afterwards, so those requests
 * are not replayed again.
 */
package ads;

import android.os.SystemClock;


import com.velvotra.core.AdMediation;
import com.velvotra.core.AdsManager;
import com.velvotra.core.PendingAdManager;

import java.util.ArrayList;


/**
 * Told when the mediation SDK is ready: owner is the AdsManager, startTime the moment its init
 * began.
 */
public final class PendingAdsResumer implements AdMediation.InitializeCallback{

    /**
     * Cast to AdsManager in resumePendingAds, so any other type fails there.
     */
    public final Object owner;
    public final long startTime;

    public PendingAdsResumer(Object owner,long startTime){
        this.owner=owner;
        this.startTime=startTime;
    }

    private void resumePendingAds(){
        AdsManager manager=(AdsManager)this.owner;
        long startTime=this.startTime;
        // The elapsed time is measured with elapsedRealtime, so startTime must come from the same
        // clock.
        AdsManager.logger.info("AdMediation initialized, used "+(SystemClock.elapsedRealtime()-startTime)+"ms");
        manager.initialized=true;
        manager.loadAds();
        PendingAdManager registry=manager.pendingAdRegistry;
        ArrayList<PendingAdManager.PendingNativeAdPresenter> pendingNatives=registry.pendingNativeAds;
        int nativeCount=pendingNatives.size();
        ArrayList<PendingAdManager.PendingBannerAdPresenter> pendingBanners=registry.pendingBannerAds;
        int bannerCount=pendingBanners.size();
        PendingAdManager.logger.debug("==> resumePendingAds, pendingNative: "+nativeCount+", pendingBanner: "+bannerCount);
        for(PendingAdManager.PendingNativeAdPresenter pendingNative:pendingNatives){
            pendingNative.nativePresenter=AdsManager.getInstance().createNativeAd(pendingNative.nativeCallback);
        }
        // Cleared only after every presenter is filled, because removing entries inside the
        // for-each loop would throw ConcurrentModificationException.
        pendingNatives.clear();
        for(PendingAdManager.PendingBannerAdPresenter pendingBanner:pendingBanners){
            pendingBanner.presenter=AdsManager.getInstance().createBannerAd(
                    pendingBanner.activity,pendingBanner.container,pendingBanner.placement,pendingBanner.bannerListener);
        }
        pendingBanners.clear();
    }

    @Override
    public final void onInitialized(){
        resumePendingAds();
    }

}
