/*
 * A single class serves as several unrelated one-method callbacks; owner, payload and extra mean
 * different things for each interface it implements. onPaidEvent branches on type: 0 reports
 * banner revenue, and any other value forwards to GoogleMediationAdapter. The other methods
 * publish Remote Config rollout state, refresh an editor, read stored events from a cursor, or add
 * a graffiti sticker. The constructor caller must supply the object types each method casts to, or
 * that method throws ClassCastException.
 */
package app.ads.admob;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.widget.v0_2;

import com.velvotra.core.model.AdType;
import com.applovin.impl.su_2;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import ads.helper.AdManager;
import ads.max.UpdateCompleteFailureListener;
import app.graffiti.GraffitiEditFragment;
import encoding.Encoding;
import org.greenrobot.eventbus.EventBus;
import persistence.EventStore;
import persistence.StoredEvent;
import ze.e_2;
import ze.f_2;
import rolloutinternal.RolloutPublisher;
import app.photoeditor.sticker.BrushStickerView;
import app.tasks.CallbackRunnable;
import transport.Event;
import transport.Payload;
import transport.Transport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallbackDispatcher implements OnPaidEventListener,
        EventStore.CursorFunction,
        OnSuccessListener,
        AdManager.AdCloseCallback,
        GraffitiEditFragment.GroupSelectListener {
    /**
     * Depending on the callback, this is the banner provider, mediation adapter, rollout
     * publisher, activity or event store.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final int type;

    public CallbackDispatcher(Object owner, int type, Object payload, Object extra) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Type 0 is the banner case; every other value takes the default branch.
        switch (this.type) {
            default: {
                GoogleMediationAdapter googleMediationAdapter = (GoogleMediationAdapter) this.owner;
                MaxAdapterResponseParameters maxAdapterResponseParameters = (MaxAdapterResponseParameters) this.payload;
                String string2 = (String) this.extra;
                GoogleMediationAdapter.h(googleMediationAdapter, maxAdapterResponseParameters, string2, adValue);
                break;
            }
            case 0: {
                AdmobBannerAdProvider adMobBannerAdProvider = (AdmobBannerAdProvider) this.owner;
                BaseAdView adView = (AdView) this.payload;
                String string = (String) this.extra;
                FilterLoader.reportAdRevenue(adMobBannerAdProvider.context, AdType.Banner, adView.getAdUnitId(), adView.getResponseInfo(), adValue, string, adMobBannerAdProvider.requestId, adMobBannerAdProvider.listenerHolder);
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        RolloutPublisher publisher = (RolloutPublisher) this.owner;
        Task task = (Task) this.payload;
        f_2 subscriber = (f_2) this.extra;
        try {
            // A null result publishes nothing and returns quietly.
            com.google.firebase.remoteconfig.internal.b_2 result = (com.google.firebase.remoteconfig.internal.b_2) task.getResult();
            if (result != null) {
                e_2 rolloutState = publisher.stateFactory.create(result);
                // The subscriber is notified on the publisher's executor, not on the thread that
                // delivered this success.
                publisher.executor.execute(new CallbackRunnable(12, subscriber, rolloutState));
            }
        } catch (FirebaseRemoteConfigException firebaseRemoteConfigException) {
            // The exception is only logged, and listening for changes continues.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", firebaseRemoteConfigException);
        }
    }

    @Override
    public void onResult(final boolean bl) {
        final EditToolBarActivity activity = (EditToolBarActivity) this.owner;
        Handler handler = (Handler) this.payload;
        Runnable runnable = (Runnable) this.extra;
        // Refreshes the view, then removes the pending runnable so it does not also run later.
        activity.refreshEditView();
        handler.removeCallbacks(runnable);
    }

    @Override
    public Object apply(Object object) {
        EventStore eventStore = (EventStore) this.owner;
        List list = (List) this.payload;
        Transport eventTransport = (Transport) this.extra;
        Cursor cursor = (Cursor) object;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            boolean hasInlinePayload = cursor.getInt(7) != 0;
            Event.Builder builder = new Event.Builder();
            builder.metadata = new HashMap<>();
            String string = cursor.getString(1);
            if (string != null) {
                builder.transportName = string;
                builder.eventMillis = cursor.getLong(2);
                builder.uptimeMillis = cursor.getLong(3);
                if (hasInlinePayload) {
                    String encodingName = cursor.getString(4);
                    // A null encoding name falls back to EventStore.DEFAULT_ENCODING.
                    Encoding payloadEncoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                    byte[] blob = cursor.getBlob(5);
                    builder.setPayload(new Payload(payloadEncoding, blob));
                } else {
                    // The payload is stored in chunks in a separate table
                    String encodingName = cursor.getString(4);
                    Encoding payloadEncoding = encodingName == null ? EventStore.DEFAULT_ENCODING : new Encoding(encodingName);
                    SQLiteDatabase database = eventStore.getDatabase();
                    // The chunks for this event id are queried in sequence_num order, and the
                    // cursor function turns them into one byte array.
                    byte[] bytes = (byte[]) EventStore.tryWithCursor(database.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new UpdateCompleteFailureListener(5));
                    builder.setPayload(new Payload(payloadEncoding, bytes));
                }
                if (!cursor.isNull(6)) {
                    builder.code = cursor.getInt(6);
                }
                Event event = builder.build();
                list.add(new StoredEvent(eventId, eventTransport, event));
            } else {
                // A row with a null transport name aborts the whole read; events added from
                // earlier rows stay in the list.
                throw new NullPointerException("Null transportName");
            }
        }
        return null;
    }

    @Override
    public void onGroupSelected(ArrayList arrayList, Pair pair) {
        MakerScrapbookActivity activity = (MakerScrapbookActivity) this.owner;
        Bitmap bitmap = (Bitmap) this.payload;
        GraffitiEditFragment graffitiEditFragment = (GraffitiEditFragment) this.extra;
        // The sticker is sized to the editor root view and drawn from pair.second.
        BrushStickerView graffitiView = new BrushStickerView(activity, (Bitmap) pair.second, StickerType.GRAFFITI, arrayList, activity.editRootView.getWidth(), activity.editRootView.getHeight());
        EditRootView editRootView = activity.editRootView;
        editRootView.addBitmapSticker(graffitiView, editRootView);
        v0_2.f(EventBus.getDefault());
        // The payload bitmap is recycled only after the sticker is built from pair.second, which
        // is a separate bitmap.
        if (bitmap != null) {
            bitmap.recycle();
        }
        graffitiEditFragment.dismissAllowingStateLoss();
        // Posted to the handler, so it runs after this callback returns and after the fragment
        // dismissal is requested.
        new Handler().post(new su_2(activity, 14, graffitiView, pair));
    }
}
