/*
 * Groups stateless static helpers with three factory and callback roles: a component factory that
 * defers to FirebaseSessionsRegistrar.b, an extractors factory that yields a single TsExtractor,
 * and a ListenerSet.Event that only null-checks its listener. The helpers compute hash and
 * distance values, build strings from parts or from a list, and fill maps or check JSON flags.
 * None of them keeps state between calls.
 */
package androidx.activity;

import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.internal.play_billing.zzbi;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.mbridge.msdk.foundation.tools.ak_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

public final class i_2 implements ComponentFactory, ExtractorsFactory, ListenerSet.Event {

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.b(container);
    }

    /**
     * Each call builds a new array holding a new extractor, so callers never share extractor
     * instances.
     */
    @Override // ExtractorsFactory
    public Extractor[] createExtractors() {
        return new Extractor[]{new TsExtractor()};
    }

    @Override // ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Both arguments are ignored.
     */
    public i_2(AnalyticsListener.EventTime eventInfo, int i) {
    }

    public i_2() {
    }

    /**
     * Squared difference plus z2: (5 - 2)² + 1 = 10.
     */
    public static float b(float x2, float y2, float z2) {
        float difference = x2 - y2;
        return (difference * difference) + z2;
    }

    public static int c(float f) {
        return ak_2.a(com.mbridge.msdk.foundation.controller.c_2.m().c(), f);
    }

    /**
     * Hash-combining step: with h = Float.hashCode(f), the result is (h + i) * i2, which wraps on
     * int overflow.
     */
    public static int d(float f, int i, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    public static int e(int hash, int seed, int base) {
        return zzbi.zzx(hash) + seed + base;
    }

    /**
     * Long.hashCode folds the high and low 32 bits with XOR, then applies the same
     * add-then-multiply step as d.
     */
    public static int f(long j, int i, int i2) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * Returns wall-clock milliseconds since the epoch, the same value System.currentTimeMillis()
     * gives.
     */
    public static long h() {
        return new Date().getTime();
    }

    public static String i(String labelStr, long utilityMaxReason, String addressStr) {
        return new StringBuilder(labelStr).append(utilityMaxReason).append(addressStr).toString();
    }

    public static String j(String left, String right) {
        return left + right;
    }

    public static String k(StringBuilder sb, boolean flag, String str) {
        sb.append(flag);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Joins with commas and no trailing separator: ["a", "b"] gives "a,b", a single item gives no
     * comma, and an empty list gives "". Every element must be a CharSequence, or the cast throws
     * ClassCastException.
     */
    public static String l(List list) {
        StringBuilder result = new StringBuilder();
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            while (true) {
                result.append((CharSequence) iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                result.append((CharSequence) ",");
            }
        }
        return result.toString();
    }

    /**
     * Returns the builder rather than a String so callers can keep appending.
     */
    public static StringBuilder m(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static void n(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Logs the builder's entire accumulated text after appending str, and str stays in the
     * builder.
     */
    public static void o(StringBuilder sb, String str, GoogleMediationAdapter googleMediationAdapter) {
        sb.append(str);
        googleMediationAdapter.log(sb.toString());
    }

    /**
     * The Integer is stored as given and i is boxed; if str2 equals str, the second put wins.
     */
    public static void p(HashMap hashMap, String str, Integer num, int i, String str2) {
        hashMap.put(str, num);
        hashMap.put(str2, Integer.valueOf(i));
    }

    /**
     * optBoolean yields false when the key is missing or not boolean-like, so Boolean.FALSE also
     * matches an absent key. A null bool throws NullPointerException.
     */
    public static boolean q(JSONObject jSONObject, String str, Boolean bool) {
        return bool.equals(Boolean.valueOf(jSONObject.optBoolean(str)));
    }
}
