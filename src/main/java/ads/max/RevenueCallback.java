/*
 * One class that implements three unrelated callback interfaces over four untyped fields. Each
 * method casts those fields to the types its interface needs. An instance therefore only works for
 * the one method whose types match the arguments it was built with; any other method throws
 * ClassCastException.
 */
package ads.max;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.velvotra.core.model.AdType;
import com.applovin.impl.sw_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.WrapperResolver;
import com.smaato.sdk.video.vast.model.VastTree;

import encoding.Encoding;
import persistence.EventStore;
import report.Report;
import vast.ResolverLogger;

import java.util.Map;

public final class RevenueCallback implements MaxAdRevenueListener, EventStore.CursorFunction, NonNullConsumer  {
    public final Object activity;
    public final Object tree;
    public final Object callback;
    public final Object owner;

    public RevenueCallback(Object owner, Object activity, Object tree, Object callback) {
        this.owner = owner;
        this.activity = activity;
        this.tree = tree;
        this.callback = callback;
    }

    @Override
    public void accept(Object object) {
        // Here owner, activity, tree and callback are taken as the resolver, a consumer, the VAST
        // tree and a ResolverLogger, and are passed on with the result.
        VastResult vastResult = (VastResult)object;
        WrapperResolver.d(((WrapperResolver)this.owner), ((NonNullConsumer)this.activity), ((VastTree)this.tree), ((ResolverLogger)this.callback), vastResult);
    }

    @Override
    public Object apply(Object object) {
        // Here owner is the store, tree is the SQL text, activity a Map and callback a
        // Report.Builder; the query runs with no bind arguments.
        EventStore store = (EventStore)this.owner;
        String query = (String)this.tree;
        Map map = (Map)this.activity;
        Report.Builder builder = (Report.Builder)this.callback;
        SQLiteDatabase database = (SQLiteDatabase)object;
        Encoding defaultFormat = EventStore.DEFAULT_ENCODING;
        // The cursor and an sw_2 built from the store, map and builder go to readFirst, whose
        // result is cast to Report.
        return (Report) EventStore.readFirst(database.rawQuery(query, new String[0]), new sw_2(store, 2, map, builder));
    }

    @Override  // com.applovin.mediation.MaxAdRevenueListener
    public void onAdRevenuePaid(MaxAd maxAd) {
        RemoteConfigResult remoteConfigResult = (RemoteConfigResult)this.owner;
        Activity activity = (Activity)this.activity;
        String s = (String)this.tree;
        String s2 = (String)this.callback;
        // Every revenue event is reported as an interstitial, with tree used as the scene and
        // callback as the impression id, to the registry held by the RemoteConfigResult.
        IlrdReportHelper.reportIlrd(activity, AdType.Interstitial, maxAd, s, s2, remoteConfigResult.registry);
    }
}
