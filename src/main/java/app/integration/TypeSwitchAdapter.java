/*
 * Implements many unrelated single-method callback interfaces in one class, so one object can be
 * passed wherever any of them is expected. Methods that switch on the type fixed at construction
 * run a different body for each listed value, and their default branch takes every value not
 * listed. The remaining methods ignore type and always do the same thing. A caller must therefore
 * pick the type whose branch it needs and pass arguments of the class that branch casts to, or a
 * ClassCastException results.
 */
package app.integration;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.JsonReader;

import callbacks.BooleanCallback;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.applovin.impl.tl_2;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.primitives.Ints;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.internal.model.w_2;
import com.google.firebase.crashlytics.internal.model.x_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.welvelix.photoeditor.main.model.data.SearchResult;
import com.vungle.ads.internal.util.FileUtility;

import components.ComponentContainer;
import components.ComponentFactory;

import encoding.JsonCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import media.Assertions;
import media.Listeners;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.api.SDKConfigAPiClient;

import report.JsonCodecs;
import safety.Safe;
import sorting.GroupSorting;
import groups.GroupInfo;
import tracking.Tracker;

public final class TypeSwitchAdapter implements
        ComponentFactory,
        ListenerRegistry.ListenerAction,
        BooleanCallback,
        FeatureManager.Callback,
        Listeners.Callback,
        Bundleable.Creator,
        JsonCodecs.JsonParser,
        SuccessContinuation,
        Predicate,
        com.smaato.sdk.core.util.fi.Function,
        CheckedFunction,
        FileUtility.ObjectInputStreamProvider,
        SDKConfigAPiClient.AtomConfigListener {

    // Selects which implementation the shared callbacks run.
    public final int type;

    /**
     * Stores the selector; it is final, so one instance keeps a single behaviour for its whole
     * lifetime.
     */
    public TypeSwitchAdapter(final int type) {
        this.type = type;
    }

    /**
     * Casts the argument to the class its branch expects and returns what the delegate yields;
     * types 1, 11 and 12 have their own delegates, and any other type, including 0, treats the
     * argument as a SearchResult and returns its search items.
     */
    @Override
    public Object apply(Object param) {
        switch (this.type) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.F((tl_2) param);
            case 11:
                return UIUtils.b((DisplayMetrics) param);
            case 12:
                return CompanionAdsParser.c((String) param);
            default:
                return ((SearchResult) param).getSearchItems();
        }
    }

    /**
     * Calls onAdLoaded on the listener it is handed, whatever the type.
     */
    @Override
    public void accept(AdsManager.AdEventListener listener) {
        AdType adType = AdType.Interstitial;
        listener.onAdLoaded();
    }

    /**
     * Reads one JSON object into the builder field by field, so keys may come in any order and
     * unknown keys are skipped with skipValue; the builder's a() produces the result only after
     * the closing brace is consumed.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        JsonCodec codec = JsonCodecs.DEFAULT;
        w_2.a_2 builder = new w_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Throws NullPointerException on a null name before the string switch is reached.
            nextName.getClass();
            switch (nextName) {
                case "parameterKey":
                    String parameterKey = jsonReader.nextString();
                    if (parameterKey == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.b = parameterKey;
                    break;
                case "templateVersion":
                    builder.d = jsonReader.nextLong();
                    break;
                case "rolloutVariant":
                    // The rollout variant is a nested object whose two ids may come in either
                    // order; both are required, but that is checked only after its closing brace.
                    jsonReader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    while (jsonReader.hasNext()) {
                        String innerName = jsonReader.nextName();
                        innerName.getClass();
                        if (innerName.equals("rolloutId")) {
                            rolloutId = jsonReader.nextString();
                            if (rolloutId == null) {
                                throw new NullPointerException("Null rolloutId");
                            }
                        } else if (innerName.equals("variantId")) {
                            variantId = jsonReader.nextString();
                            if (variantId == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    // Collects the names of absent ids; for a nested object holding only rolloutId
                    // "r1", missing becomes " variantId" and the message reads "Missing required
                    // properties: variantId".
                    String missing = rolloutId == null ? " rolloutId" : "";
                    if (variantId == null) {
                        missing = missing.concat(" variantId");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                    builder.a = new x_2(rolloutId, variantId);
                    break;
                case "parameterValue":
                    String parameterValue = jsonReader.nextString();
                    if (parameterValue == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.c = parameterValue;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the outer closing brace so the reader sits just past this object for the
        // caller.
        jsonReader.endObject();
        return builder.a();
    }

    /**
     * Type 0 returns the scheduled executor from ExecutorsRegistrar.a; every other type delegates
     * to FirebaseSessionsRegistrar.f with the container.
     */
    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (type) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return FirebaseSessionsRegistrar.f(componentContainer);
        }
    }

    /**
     * Rebuilds a value from a Bundle whose keys are small integers written in base 36, so
     * Integer.toString(0, 36) through Integer.toString(4, 36) yield the keys "0" to "4".
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 4:
                // Each of the five fields falls back to the default given beside its key when that
                // key is absent from the bundle.
                return new MediaItem.LiveConfiguration(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38f), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38f));
            case 5:
                // Key "0" holds the rating kind and defaults to -1, so a bundle without it falls
                // through every check to the IllegalArgumentException below.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i == 0) {
                    return HeartRating.CREATOR.fromBundle(bundle);
                }
                if (i == 1) {
                    return PercentageRating.CREATOR.fromBundle(bundle);
                }
                if (i == 2) {
                    return StarRating.CREATOR.fromBundle(bundle);
                }
                if (i == 3) {
                    // Re-reads key "0" and passes its comparison with 3 to
                    // Assertions.checkArgument; key "1" tells whether a rating is set, and only
                    // then is key "2" read for the thumb value.
                    Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                    return bundle.getBoolean(Integer.toString(1, 36), false) ? new ThumbRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbRating();
                }
                throw new IllegalArgumentException(androidx.activity.result.c_2.i("Unknown RatingType: ", i));
            case 6:
                AdPlaybackState emptyState = AdPlaybackState.NONE;
                // A missing list under key "1" yields an empty ad group array rather than null;
                // each element is itself a Bundle rebuilt by the AdGroup creator, keeping list
                // order.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(1, 36));
                AdPlaybackState.AdGroup[] adGroups = parcelableArrayList == null ? new AdPlaybackState.AdGroup[0] : new AdPlaybackState.AdGroup[parcelableArrayList.size()];
                if (parcelableArrayList != null) {
                    for (int i2 = 0; i2 < parcelableArrayList.size(); i2++) {
                        adGroups[i2] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) parcelableArrayList.get(i2));
                    }
                }
                // Key "4" is read with getInt's default of 0 when it is absent.
                return new AdPlaybackState(null, adGroups, bundle.getLong(Integer.toString(2, 36), 0L), bundle.getLong(Integer.toString(3, 36), -9223372036854775807L), bundle.getInt(Integer.toString(4, 36)));
            default:
                // Every type other than 4, 5 and 6 lands here; key "0" must hold the group bundle,
                // and getClass throws NullPointerException when it, or the int array under key
                // "1", is absent.
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                groupBundle.getClass();
                GroupInfo group = (GroupInfo) GroupInfo.CREATOR.fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                intArray.getClass();
                // An empty array maps to the shared empty list; otherwise the array is wrapped as
                // a list of integers.
                return new GroupSorting(group, intArray.length == 0 ? Collections.emptyList() : new Ints.IntArrayAsList(intArray));
        }
    }

    /**
     * Casts the argument to the player listener type and reports a processed seek to it.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.c_2) obj).onSeekProcessed();
    }

    /**
     * Only a true result starts tracking, and nothing runs while Safe reports Tracker as disabled;
     * the static enabled flag is set before start, and any Throwable from either step goes to
     * Safe.handleThrowable instead of propagating.
     */
    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            Tracker tracker = Tracker.INSTANCE;
            if (!Safe.isDisabled(Tracker.class)) {
                try {
                    Tracker.enabled = true;
                    Tracker.INSTANCE.start();
                } catch (Throwable throwable) {
                    Safe.handleThrowable(Tracker.class, throwable);
                }
            }
        }
    }

    /**
     * Passes the fetched value, which may be null, straight to HyBid.c.
     */
    @Override
    public void onAtomValueFetched(Boolean atomValue) {
        HyBid.c(atomValue);
    }

    /**
     * Casts the argument to a Map and returns the delegate's verdict on it.
     */
    @Override
    public boolean test(Object value) {
        return ExpirationBasedDnsResourceCache.c((Map) value);
    }

    /**
     * Ignores the fetch result and returns a task already completed with a null result.
     */
    @Override
    public Task then(Object result) {
        ConfigFetchHandler.a_2 fetchResult = (ConfigFetchHandler.a_2) result;
        return Tasks.forResult(null);
    }

    /**
     * Builds the object stream by delegating to FileUtility.a with the given input stream.
     */
    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }
}
