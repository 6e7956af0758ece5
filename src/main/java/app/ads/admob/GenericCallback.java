/*
 * Bundles a target, a payload and a kind, so one object can serve as any of many callback
 * interfaces: native and rewarded ads, event-store queries, listener sets, adaptive track
 * selection, task continuations, billing acknowledgements, bitmap loading and SDK initialisation.
 * Each method casts target and payload to the types its interface needs, and invoke is the only
 * method that switches on kind. The largest methods are selectAdaptiveTracks, which flags the
 * video tracks that fit the viewport, and apply, which fills a batch of persisted events across
 * priorities and attaches their metadata. A type mismatch between the captured objects and the
 * interface being called throws ClassCastException only when the callback fires.
 */
package app.ads.admob;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.velvotra.core.NativeAdPresenterRegistry;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.google.android.datatransport.Priority;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.f3_2;
import com.elvalia.croppylib.main.CropRequest;
import com.elvalia.croppylib.main.CroppyActivityViewModel;
import com.elvalia.croppylib.util.bitmap.BitmapUtils;
import com.welvelix.license.business.IabController;
import com.welvelix.photoeditor.poster.model.PosterItem;

import dialogs.ResultHelper;
import events.EventData;
import eventstore.EventStore;
import eventstore.EventStoreConfig;
import eventstore.PersistedEvent;
import eventstore.SimplePersistedEvent;
import fragments.PosterFragment;
import functions.Action;
import listeners.EventListener;
import app.log2.Logger;
import mediation.MultiCallback;
import messaging.RequestDeduplicator;
import posteredit.PosterEditLauncher;
import prefs.EditorPrefs;
import rx.EmitterTask;
import source.TrackGroup;
import trackselection.TrackSelector;
import transport.EventInternal;
import transport.TransportContext;
import util.ListenerSet;
import util.Util;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;
import java.util.Stack;

import net.pubnative.lite.sdk.DeviceInfo;
import net.pubnative.lite.sdk.HyBid;

/**
 * Shared callback object; {@code kind} selects the behaviour of the methods that serve several uses.
 */
public final class GenericCallback implements ListenerRegistry.ListenerAction, NativeAd.OnNativeAdLoadedListener, OnUserEarnedRewardListener,
        EventStore.Function, ListenerSet.Event, TrackSelector.TrackInfo.Factory, Continuation, Action, EmitterTask,
        AcknowledgePurchaseResponseListener, ResultHelper.Listener, DeviceInfo.Listener {
    /**
     * Object the callback acts on. Its type depends on the interface method that will be called.
     */
    public final Object target;
    /**
     * Read only by invoke. Every other method ignores it.
     */
    public final int kind;
    /**
     * Second captured value. Some methods cast it to a String, others to an array, a URI, a
     * request or event data.
     */
    public final Object payload;

    /**
     * Any int is accepted as kind. invoke sends values other than 4, 5 and 6 to its default
     * branch.
     */
    public GenericCallback(int index, Object obj, Object obj2) {
        this.kind = index;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Builds one VideoTrackInfo per track in the group, using the Parameters held in target. A
     * first pass finds the smallest pixel count among the tracks that nearly fill the viewport. A
     * second pass flags the tracks at or below that count.
     */
    @Override
    public final ImmutableList selectAdaptiveTracks(int trackGroupIndex, TrackGroup trackGroups, int[] formatSupport) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) this.target;
        int[] exceedConstraintsTrackIndex = (int[]) this.payload;
        f3_2<Integer> list = TrackSelector.preferredKeys;
        // trackGroupIndex must be a valid index into the int array held in payload.
        int adaptiveTrackIndex = exceedConstraintsTrackIndex[trackGroupIndex];
        int availableWidth = parameters.viewportWidth;
        int availableHeight = parameters.viewportHeight;
        // Stays at MAX_VALUE when either viewport side is unbounded or no track reaches 98% of its
        // fitted size. In that case every track is flagged in the second pass.
        int minPixelsToDiscardForTrack = Integer.MAX_VALUE;
        if (availableWidth != Integer.MAX_VALUE
                && availableHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < trackGroups.length; ++i) {
                final Format format = trackGroups.formats[i];
                final int width = format.s;
                // Tracks with a non-positive width or height are left out of the first pass.
                if (width > 0) {
                    final int height = format.t;
                    if (height > 0) {
                        int availableWidth2;
                        int availableHeight2;
                        // Swap the viewport sides when the orientation may change and differs from the video's
                        if (parameters.viewportOrientationMayChange) {
                            final boolean isVideoLandscape = width > height;
                            final boolean isViewportLandscape = availableWidth > availableHeight;
                            if (isVideoLandscape != isViewportLandscape) {
                                availableHeight2 = availableWidth;
                                availableWidth2 = availableHeight;
                            } else {
                                availableWidth2 = availableWidth;
                                availableHeight2 = availableHeight;
                            }
                        } else {
                            availableWidth2 = availableWidth;
                            availableHeight2 = availableHeight;
                        }
                        // Cross-multiplying compares aspect ratios without division. A larger
                        // scaledWidth means the video is relatively wider than the viewport, so
                        // width is the limiting side. For example, a 1920x1080 video in a
                        // rotatable 1080x1920 viewport swaps the sides to 1920x1080; both products
                        // are then 2073600, so the fitted size is 1920 by 2073600/1920 = 1080.
                        final int scaledWidth = width * availableHeight2;
                        final int scaledHeight = height * availableWidth2;
                        Point maxMediaSize;
                        if (scaledWidth >= scaledHeight) {
                            maxMediaSize = new Point(availableWidth2, Util.divide(scaledHeight, width));
                        } else {
                            maxMediaSize = new Point(Util.divide(scaledWidth, height), availableHeight2);
                        }
                        final int currentWidth = format.s;
                        final int pixelCount = currentWidth * format.t;
                        // A track nearly fills the viewport when both sides reach 98% of the
                        // fitted size, truncated to int. For example, a fitted size of 1920x1080
                        // needs at least 1881x1058. The smallest pixel count among such tracks
                        // becomes the threshold.
                        if (currentWidth >= (int)(maxMediaSize.x * 0.98f) && format.t >= (int)(maxMediaSize.y * 0.98f) && pixelCount < minPixelsToDiscardForTrack) {
                            minPixelsToDiscardForTrack = pixelCount;
                        }
                    }
                }
            }
        }
        final ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroups.length; ++trackIndex) {
            final Format trackFormat = trackGroups.formats[trackIndex];
            final int pixelsToDiscard = trackFormat.b();
            // The final flag is true when no threshold was found, or when trackFormat.b() returned
            // something other than -1 that does not exceed the threshold.
            builder.d(new TrackSelector.VideoTrackInfo(trackGroupIndex, trackGroups, trackIndex, parameters, formatSupport[trackIndex], adaptiveTrackIndex, minPixelsToDiscardForTrack == Integer.MAX_VALUE || (pixelsToDiscard != -1 && pixelsToDiscard <= minPixelsToDiscardForTrack)));
        }
        return builder.h();
    }

    /**
     * o must be the open SQLiteDatabase. Events for the captured transport context are loaded
     * first, up to the configured batch size, and the result list is returned with metadata merged
     * in.
     */
    @Override
    public final Object apply(final Object o) {
        final EventStore store = (EventStore) this.target;
        final TransportContext transportContext = (TransportContext) this.payload;
        final SQLiteDatabase database = (SQLiteDatabase) o;
        final EventStoreConfig config = store.config;
        final ArrayList<PersistedEvent> events = store.loadEvents(database, transportContext, config.getLoadBatchSize());
        // Other priorities are tried in enum order, and each is asked only for the room left. For
        // example, with a batch size of 200 and 150 events from the context's own priority, the
        // next priority is asked for 50, and the loop stops once the batch is full.
        for (Priority priority : Priority.values()) {
            if (priority != transportContext.getPriority()) {
                final int remaining = config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        final HashMap<Long, Set<EventStore.Metadata>> hashMap = new HashMap<>();
        // Builds one comma-separated id list. For example, events with ids 4, 7 and 9 give
        // event_id IN (4,7,9).
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); ++i) {
            sb.append((long)events.get(i).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // Metadata for all loaded events is fetched in a single query, and the cursor goes to
        // MultiCallback together with hashMap. The loop below looks up hashMap by event id, so an
        // event without an entry is left as loaded.
        EventStore.tryWithCursor(database.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), (String[])null, (String)null, (String)null, (String)null), new MultiCallback(hashMap, 2));
        final ListIterator<PersistedEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            final PersistedEvent event = listIterator.next();
            if (!hashMap.containsKey(event.getId())) {
                continue;
            }
            final EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
            for (final EventStore.Metadata metadata : hashMap.get(event.getId())) {
                eventBuilder.addMetadata(metadata.key, metadata.value);
            }
            // The event is replaced through the iterator, so the list keeps its size and order and
            // only events with metadata are rebuilt.
            listIterator.set(new SimplePersistedEvent(event.getId(), event.getTransportContext(), eventBuilder.build()));
        }
        return events;
    }

    /**
     * Logs the outcome of acknowledging the purchase token held in payload. Response code 0 is the
     * only code treated as success.
     */
    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        final String token = (String) this.payload;
        final IabController.AcknowledgeListener listener = (IabController.AcknowledgeListener) this.target;
        final Logger logger = IabController.logger;
        final int responseCode = billingResult.getResponseCode();
        final Logger iabLogger = IabController.logger;
        if (responseCode == 0) {
            androidx.compose.runtime.h_2.k("AcknowledgePurchase success, token:", token, iabLogger);
        }
        else {
            iabLogger.error("AcknowledgePurchase failed: " + billingResult.getResponseCode() + ", token: " + token, (Throwable)null);
        }
        final boolean success = billingResult.getResponseCode() == 0;
        ((PurchaseAckHandler) listener).getClass();
        iabLogger.error("Acknowledge purchase: " + token + " result: " + success, (Throwable)null);
    }

    /**
     * Reports a banner click to one listener, using the placement String from payload and the
     * session id of the banner request held by target.
     */
    @Override
    public final void notifyListener(final AdsManager.AdEventListener adEventListener) {
        ((AdmobBannerAdProvider.BannerAdListener) this.target).getClass();
        adEventListener.onAdClicked(AdType.Banner, (String) this.payload, ((AdmobBannerAdProvider.BannerAdListener) this.target).bannerRequest.sessionId);
    }

    /**
     * Opens the poster editor for the payload item from the fragment's host activity. The boolean
     * result is not read.
     */
    @Override
    public final void applyPosterItem(final boolean result) {
        final Fragment fragment = (PosterFragment) this.target;
        final PosterItem posterItem = (PosterItem) this.payload;
        final int mode = PosterFragment.mode;
        PosterEditLauncher.launch(fragment.getActivity(), posterItem, false, EditorPrefs.get());
    }

    @Override
    public final void invoke(Object o) {
        // Only kind 6 passes data on: it hands the EventData in payload to the listener's onEvent.
        // Kinds 4, 5 and the default branch only cast o, which must still be an EventListener.
        switch (this.kind) {
            case 4: {
                ((EventListener) o).getClass();
                return;
            }
            case 5: {
                ((EventListener) o).getClass();
                return;
            }
            case 6: {
                final EventData eventData = (EventData) this.payload;
                ((EventListener) o).onEvent(eventData);
                final int value = eventData.value;
                return;
            }
            default: {
                ((EventListener) o).getClass();
                return;
            }
        }
    }

    @Override
    public final void loadBitmap(final io.reactivex.internal.operators.single.a_2.a_3 emitter) throws FileNotFoundException {
        // Calls BitmapUtils.d with the captured context and URI, feeding the emitter. The declared
        // FileNotFoundException propagates to the caller.
        BitmapUtils.d((Context) this.target, (Uri) this.payload, emitter);
    }

    @Override
    public final void onInfoLoaded() {
        // Once device info has loaded, hands the payload String and the captured initialisation
        // listener to HyBid.a.
        HyBid.a((String) this.payload, (HyBid.InitialisationListener) this.target);
    }

    /**
     * Caches the loaded native ad and its callback in the holder, resets the holder's retry state,
     * records the load time and zeroes loadingStartTime. Every registered listener is then told an
     * ad has loaded.
     */
    @Override
    public final void onNativeAdLoaded(final NativeAd nativeAd) {
        final MaxNativeAdHolder target = (MaxNativeAdHolder) this.target;
        final MaxNativeAdHolder.Callback c = (MaxNativeAdHolder.Callback) this.payload;
        final Logger logger = MaxNativeAdHolder.logger;
        target.getClass();
        MaxNativeAdHolder.logger.debug("==> onAdLoaded");
        target.nativeAd = nativeAd;
        target.callback = c;
        target.retryState.reset();
        target.loadedTime = SystemClock.elapsedRealtime();
        target.loadingStartTime = 0L;
        final ArrayList<AdsManager.AdEventListener> listeners = target.adsCore.listeners;
        if (!listeners.isEmpty()) {
            final Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                AdType type = AdType.Interstitial;
                iterator.next().onAdLoaded();
            }
        }
        final Stack<AdsManager.BaseNativeAdPresenter> loaders = NativeAdPresenterRegistry.getInstance().presenters;
        final AdsManager.BaseNativeAdPresenter currentAdLoader;
        if (loaders.isEmpty()) {
            currentAdLoader = null;
        } else {
            // pop removes the most recently pushed presenter, so one loaded ad serves at most one
            // waiting presenter. With an empty stack, the ad simply stays cached.
            currentAdLoader = loaders.pop();
        }
        // Once the ad goes to an AdmobNativeAdPresenter, the holder drops its reference and
        // requests another ad. A popped presenter of any other type is discarded, and the ad stays
        // held.
        if (currentAdLoader instanceof AdmobNativeAdPresenter) {
            ((AdmobNativeAdPresenter) currentAdLoader).showAd(nativeAd, null, c);
            target.nativeAd = null;
            target.callback = null;
            target.requestAd();
        }
    }

    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        // Forwards the reward, with the captured adapter and payload String, to
        // GoogleAdManagerMediationAdapter.b.
        GoogleAdManagerMediationAdapter.b((GoogleAdManagerMediationAdapter) this.target, (String) this.payload, rewardItem);
    }

    @Override
    public final void run() {
        // When run, calls CroppyActivityViewModel.b with the captured view model and crop request.
        CroppyActivityViewModel.b((CroppyActivityViewModel) this.target, (CropRequest) this.payload);
    }

    /**
     * Removes the payload key from pendingRequests while holding the deduplicator's monitor, then
     * returns the task object itself as the continuation's result.
     */
    @Override
    public final Object then(final Task task) {
        final RequestDeduplicator deduplicator = (RequestDeduplicator) this.target;
        final String s = (String) this.payload;
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(s);
            return task;
        }
    }

    /**
     * Argument order for a String payload, with kind passed last. It sets the same three fields as
     * the other constructor.
     */
    public GenericCallback(String payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
