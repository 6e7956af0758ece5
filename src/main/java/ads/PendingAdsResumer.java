package ads;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import app.ads.admob.ActionDispatcher;

import com.velvotra.core.AdMediation;
import com.velvotra.core.AdsManager;
import com.velvotra.core.PendingAdManager;

import java.util.ArrayList;

import persistence.EventStore;

/**
 * The meaning of owner and startTime depends on the path: an AdsManager and start time for
 * initialization, an EventStore and a timestamp cutoff for apply.
 */
public final class PendingAdsResumer implements AdMediation.InitializeCallback,EventStore.Function{

    public final Object owner;
    public final long startTime;

    public PendingAdsResumer(Object owner,long startTime){
        this.owner=owner;
        this.startTime=startTime;
    }

    private void resumePendingAds(){
        AdsManager manager=(AdsManager)this.owner;
        long startTime=this.startTime;
        AdsManager.logger.info("AdMediation initialized, used "+(SystemClock.elapsedRealtime()-startTime)+"ms");
        // Set before loading and resuming, so ads requested from here on are created directly.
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
        // Cleared after creation so each pending native ad is presented once.
        pendingNatives.clear();
        for(PendingAdManager.PendingBannerAdPresenter pendingBanner:pendingBanners){
            pendingBanner.presenter=AdsManager.getInstance().createBannerAd(
                    pendingBanner.activity,pendingBanner.adContainer,pendingBanner.placement,pendingBanner.bannerListener);
        }
        // Cleared after creation so each pending banner is presented once.
        pendingBanners.clear();
    }

    @Override
    public final Object apply(Object obj){
        EventStore store=(EventStore)this.owner;
        SQLiteDatabase db=(SQLiteDatabase)obj;
        String[] newArgs=new String[]{String.valueOf(startTime)};
        // The count and the delete share the same cutoff argument, so the rows counted per
        // transport are the rows removed.
        EventStore.useCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", newArgs),
                new ActionDispatcher(store,5));
        // Returns the number of rows deleted.
        return db.delete("events","timestamp_ms < ?",newArgs);
    }

    @Override
    public final void onInitialized(){
        resumePendingAds();
    }

}
