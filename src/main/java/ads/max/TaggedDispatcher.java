/*
 * Serves several unrelated callback interfaces from one class, with two stored arguments whose
 * types depend on which interface is being called. accept sends a VAST parse result to one of five
 * parser helpers chosen by tag. apply looks up an event id and checks for matching events. execute
 * writes a batch to an event writer's sink. createItems builds one item entry per row, and
 * onPaidEvent reports app-open ad revenue. Each method casts argument1 and argument2 to the types
 * it needs, so an instance only works for the interface its arguments were built for.
 */
package ads.max;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import app.sorting.ItemRegistry;
import app.dialog3.UnlockLayoutVipDialog;
import eventsync.SyncGuard;
import persistence.EventStore;
import dispatch.EventQueue;
import eventwrite.EventWriter;
import eventmodel.EventRef;
import eventlog.EventLogger;
import results.Result;
import rowdata.RowSource;
import updates.UpdateCompleteSuccessListener;
import app.log2.Logger;

import java.util.List;

// Shared callback for several interfaces; the tag picks the branch in accept()
public final class TaggedDispatcher implements OnPaidEventListener, SyncGuard.ParseResultHandler, EventStore.DatabaseFunction, EventQueue.ExecutableTask, ItemRegistry.ItemInfo.ItemFactory, NonNullConsumer, UnlockLayoutVipDialog.Listener {
    /**
     * Read only by accept; no other method branches on it.
     */
    public final int tag;
    public final Object argument1;
    public final Object argument2;

    public TaggedDispatcher(int i, Object obj, Object obj2) {
        this.tag = i;
        this.argument1 = obj;
        this.argument2 = obj2;
    }

    @Override
    public final ImmutableList createItems(int i, RowSource rowSource, int[] iArr) {
        ItemRegistry.PlayerOptions playerOptions = (ItemRegistry.PlayerOptions) this.argument1;
        String str = (String) this.argument2;
        ImmutableSet<Integer> indexSet = ItemRegistry.indexSet;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Zero rows give an empty list.
        for (int i2 = 0; i2 < rowSource.count; i2++) {
            ItemRegistry.ItemEntry entry = new ItemRegistry.ItemEntry(i, rowSource, i2, playerOptions, iArr[i2], str);
            builder.add(entry);
        }
        return builder.build();
    }

    @Override
    public final void accept(Object obj) {
        // Tags 5 to 8 pick a named parser helper; any other value, including those used by the
        // other interfaces, falls to the Linear parser.
        switch (this.tag) {
            case 5:
                AdParser.d((Ad.Builder) this.argument1, (List) this.argument2, (ParseResult) obj);
                return;
            case 6:
                CompanionParser.c((Companion.Builder) this.argument1, (List) this.argument2, (ParseResult) obj);
                return;
            case 7:
                CompanionParser.g((List) this.argument1, (List) this.argument2, (ParseResult) obj);
                return;
            case 8:
                InLineParser.e((InLine.Builder) this.argument1, (List) this.argument2, (ParseResult) obj);
                return;
            default:
                LinearParser.b((Linear.Builder) this.argument1, (List) this.argument2, (ParseResult) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // argument1 is the store and argument2 is the reference to look up; the SQLiteDatabase
        // comes in as the call argument.
        EventStore eventStore = (EventStore) this.argument1;
        EventRef eventRef = (EventRef) this.argument2;
        EventLogger logger = EventStore.LOG;
        Long eventId = EventStore.findEventId((SQLiteDatabase) obj, eventRef);
        // When no id is found the answer is false without running the second query.
        if (eventId == null) {
            return false;
        }
        SQLiteDatabase readableDatabase = eventStore.getReadableDatabase();
        // LIMIT 1 makes this an existence check: at most one row comes back, for events whose
        // context_id equals the id found.
        Cursor cursor = readableDatabase.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{eventId.toString()});
        return (Boolean) EventStore.readFirst(cursor, new UpdateCompleteSuccessListener(12));
    }

    @Override
    public final Object execute() {
        ((EventWriter) this.argument1).sink.write((Iterable) this.argument2);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((Result) obj).getClass();
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        String str;

        AppOpenManager.AppOpenSlot slot = (AppOpenManager.AppOpenSlot) this.argument1;
        AppOpenAd ad = (AppOpenAd) this.argument2;
        AppOpenManager.AppOpenSlot.Tag tag = slot.tag;
        // Revenue is reported only if the slot carries a tag, which is cast to AppOpenPaidHandler
        // for its manager, scene and session id.
        if (tag != null) {
            AppOpenPaidHandler handler = (AppOpenPaidHandler) tag;
            AppOpenManager owner = handler.manager;
            String scene = handler.scene;
            String str2 = handler.sessionId;
            Context context = owner.context;
            AdType adType = AdType.AppOpen;
            String adUnitId = ad.getAdUnitId();
            long valueMicros = adValue.getValueMicros();
            // Converts micros to whole currency units, for example 2500000 micros gives 2.5.
            double d = ((double) valueMicros) * 1.0d / ((double) 1000000);
            int precisionType = adValue.getPrecisionType();
            Logger reportLog = IlrdReportHelper.LOG;
            if (precisionType != 1) {
                // Precision codes map as 1 to "estimated", 2 to "publisher_defined", 3 to "exact",
                // and any other value to "undefined".
                str = precisionType != 2 ? precisionType != 3 ? "undefined" : "exact" : "publisher_defined";
            } else {
                str = "estimated";
            }
            // The manager's registry is passed along with the context, value, precision, scene and
            // session id.
            IlrdReportHelper.reportAdmobIlrd(context, adType, "app_open_unit", adUnitId, d, str, scene, str2, owner.registry);
        }
    }
}
