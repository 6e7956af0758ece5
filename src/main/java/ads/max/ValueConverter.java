/*
 * Holds only an int type, which chooses the conversion inside apply and h. The other methods
 * behave the same for every instance. apply converts ad, advertising, display, XML and list
 * inputs, and h rebuilds objects from a Bundle whose keys are base-36 digits of field indexes. The
 * remaining methods forward listener events, read a JSON value, act only when passed true, or look
 * up an optional FLAC extractor constructor by reflection.
 */
package ads.max;

import java.io.IOException;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.JsonReader;

import config.ConfigHolder;
import util.CollectionUtils2;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl_2;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.g1_2;
import com.google.android.exoplayer2.m0_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioModelItem;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ValueConverter implements com.velvotra.core.ListenerRegistry.ListenerAction, l.a_2, FacebookSdk.a_2, FeatureManager.a_2,
        p9.l_2.a_2, com.google.android.exoplayer2.g_2.a_2, ListenerSet.Event, Consumer,
        DrmSessionManager.DrmSessionReference, x9.f_2.a_2.a_3, kd.a_2.a_3, Function, CheckedFunction, java.util.function.Function,
        ConfigHolder.ValueParser, RatioModelItem.OnRatioItemListener {
    /**
     * Only apply and h read this. Any value they do not match takes that method's default branch.
     */
    public final int type;

    public ValueConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // Types 1, 2, 17, 18 and 19 each pick a conversion. Every other type casts the input to a
        // List and passes it to CollectionUtils2.isNotEmpty.
        switch (this.type) {
            case 1:
                return com.applovin.impl.sdk.ad.b_2.U((tl_2) obj);
            case 2:
                return AppLovinNativeAdImpl.x((tl_2) obj);
            case 17:
                return ((GoogleAdvertisingClientInfo) obj).getAdvertisingId();
            case 18:
                return UIUtils.a((DisplayMetrics) obj);
            case 19:
                return RegistryXmlParser.b((String) obj);
            default:
                return CollectionUtils2.isNotEmpty((List) obj);
        }
    }

    @Override
    public final com.google.android.exoplayer2.g_2 h(Bundle bundle) {
        switch (this.type) {
            case 8:
                m0_2.g_2.a_2 builder = new m0_2.g_2.a_2();
                // Keys are field indexes written in base 36, so field 0 is read from key "0". The
                // bundle must have been written with the same scheme.
                builder.a = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                builder.b = bundle.getString(Integer.toString(1, 36));
                builder.c = bundle.getBundle(Integer.toString(2, 36));
                return new m0_2.g_2(builder);
            case 9:
                // Throws IllegalArgumentException unless the value at key "0" is 2. A missing key
                // reads as -1, so it also fails.
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                // The maximum defaults to 5 when absent, and a rating of -1.0, the default,
                // selects the one-argument constructor.
                return starRating == -1.0f ? new g1_2(maxStars) : new g1_2(maxStars, starRating);
            case 13:
                long time = bundle.getLong(Integer.toString(0, 36));
                int count = bundle.getInt(Integer.toString(1, 36), -1);
                // This count is read from key "7", after keys 2 to 6 in the layout. Both counts
                // default to -1 when absent.
                int originalCount = bundle.getInt(Integer.toString(7, 36), -1);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(2, 36));
                int[] intArray = bundle.getIntArray(Integer.toString(3, 36));
                long[] longArray = bundle.getLongArray(Integer.toString(4, 36));
                long resumeOffset = bundle.getLong(Integer.toString(5, 36));
                boolean serverSide = bundle.getBoolean(Integer.toString(6, 36));
                // Missing arrays become empty arrays rather than null, so the constructor always
                // receives non-null arrays.
                return new com.google.android.exoplayer2.source.ads.a_2.a_3(time, count, originalCount,
                        intArray == null ? new int[0] : intArray,
                        parcelableArrayList == null ? new Uri[0] : (Uri[]) parcelableArrayList.toArray(new Uri[0]),
                        longArray == null ? new long[0] : longArray, resumeOffset, serverSide);
            default:
                // Absent values default to 0 for width, height and rotation, and to 1.0 for the
                // pixel ratio.
                int width = bundle.getInt(Integer.toString(0, 36), 0);
                int height = bundle.getInt(Integer.toString(1, 36), 0);
                int rotationDegrees = bundle.getInt(Integer.toString(2, 36), 0);
                float pixelRatio = bundle.getFloat(Integer.toString(3, 36), 1.0f);
                return new gb.n_2(width, height, rotationDegrees, pixelRatio);
        }
    }

    @Override
    public final void accept(com.velvotra.core.AdsManager.AdEventListener adEventListener) {
        // Each registered ad event listener is told that an ad loaded.
        adEventListener.onAdLoaded();
    }

    @Override
    public final void accept(Object obj) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).c();
    }

    @Override
    public final Object extractValue(JSONObject jSONObject) {
        // opt returns null for a missing key rather than throwing as get does.
        return jSONObject.opt("Value");
    }

    @Override
    public final Object f(JsonReader reader) throws IOException {
        return kd.a_2.b(reader);
    }

    public final void onComplete() {
        // Nothing to do when loading completes
    }

    @Override
    public final void l(boolean enabled) {
        // Only true does anything. The call is skipped when t7.a_2.b returns true, and any
        // Throwable from it goes to t7.a_2.a instead of propagating.
        if (enabled) {
            if (!t7.a_2.b(g7.j_2.class)) {
                try {
                    g7.j_2.b.set(true);
                    g7.j_2.a();
                } catch (Throwable th) {
                    t7.a_2.a(g7.j_2.class, th);
                }
            }
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    @Override
    public final Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Class.forName throws ClassNotFoundException when the FLAC extension is not on the
        // classpath, and that exception propagates to the caller.
        Class flacLibrary = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        // The null receiver works because isAvailable is static. Boolean.TRUE.equals also treats a
        // null result as unavailable.
        if (Boolean.TRUE.equals(flacLibrary.getMethod("isAvailable").invoke(null))) {
            Class flacExtractor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor");
            Class extractorClass = x9.h_2.class;
            // Returns the constructor that takes one int, after asSubclass confirms the class
            // extends x9.h_2. Null means the library reported itself unavailable.
            return flacExtractor.asSubclass(extractorClass).getConstructor(Integer.TYPE);
        }
        return null;
    }
}
