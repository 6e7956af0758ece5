/*
 * Bundles stateless static helpers with two callback roles: as a ListenerSet.Event it only checks
 * that the listener is non-null, and as a Function it wraps a Clock in a new
 * DefaultAnalyticsCollector. The string helpers append to a caller's StringBuilder and return its
 * full text. The map and bundle helpers build one- or two-entry containers. The logging helpers
 * join a prefix and a value before passing them to a logger.
 */
package androidx.activity;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.gtm.zzto;
import com.google.firebase.perf.util.Timer;
import com.mbridge.msdk.foundation.tools.af_2;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;

import net.pubnative.lite.sdk.analytics.ReportingEvent;

import perfnetwork.NetworkMetricReporter;

import perfrequest.RequestMetricBuilder;

public final class b_2 implements com.google.common.base.Function, ListenerSet.Event {

    /**
     * Calling getClass only forces a NullPointerException for a null listener; nothing is sent to
     * the listener.
     */
    @Override // ListenerSet.Event
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        return new DefaultAnalyticsCollector((Clock) obj);
    }

    /**
     * All three arguments are ignored; instances hold no state.
     */
    public b_2(int i, long j, AnalyticsListener.EventTime eventInfo) {
    }

    public b_2() {
    }

    /**
     * Shifts offset back by size, divides by scale and adds baseOffset: (10 - 4) / 2 + 1 = 4. A
     * zero scale gives infinity or NaN rather than an exception.
     */
    public static float a(float offset, float size, float scale, float baseOffset) {
        return (offset - size) / scale + baseOffset;
    }

    public static int b(int hash, int seed, int base) {
        return zzto.zzD(hash) + seed + base;
    }

    /**
     * Integer division truncates after the multiply: 7 * 3 / 2 + 1 = 10 + 1 = 11. An i3 of zero
     * throws ArithmeticException, and a large product wraps.
     */
    public static int c(int i, int i2, int i3, int i4) {
        return (i * i2 / i3) + i4;
    }

    public static Bundle d(int i, String str, String str2) {
        Bundle bundle = new Bundle(i);
        bundle.putString(str, str2);
        return bundle;
    }

    /**
     * Counts from the end, so i = 1 returns the last element; an i of zero or above the size
     * throws IndexOutOfBoundsException.
     */
    public static Object e(ArrayList arrayList, int i) {
        return arrayList.get(arrayList.size() - i);
    }

    /**
     * Uses the runtime class, so an Integer gives "java.lang.Integer" followed by str.
     */
    public static String f(Number number, String str) {
        return number.getClass().getName().concat(str);
    }

    /**
     * g, h and i change the caller's builder and return all of its accumulated text, not just the
     * two parts appended here.
     */
    public static String g(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String h(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String i(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static HashMap j(String str, String str2) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        return hashMap;
    }

    /**
     * If str3 equals str, the second put replaces the first value and the map holds one entry.
     */
    public static HashMap k(String str, String str2, String str3, String str4) {
        HashMap hashMap = new HashMap();
        hashMap.put(str, str2);
        hashMap.put(str3, str4);
        return hashMap;
    }

    public static ReportingEvent l(String str) {
        ReportingEvent reportingEvent = new ReportingEvent();
        reportingEvent.setEventType(str);
        return reportingEvent;
    }

    public static void m(int i, int i2, int i3, int i4, int i5) {
        androidx.appcompat.widget.l_2.e(i);
        androidx.appcompat.widget.l_2.e(i2);
        androidx.appcompat.widget.l_2.e(i3);
        androidx.appcompat.widget.l_2.e(i4);
        androidx.appcompat.widget.l_2.e(i5);
    }

    /**
     * Records timer.c() as the duration on metricBuilder, then reports reportedBuilder; the two
     * parameters may be different builders.
     */
    public static void n(Timer timer, RequestMetricBuilder metricBuilder, RequestMetricBuilder reportedBuilder) {
        metricBuilder.recordDuration(timer.c());
        NetworkMetricReporter.report(reportedBuilder);
    }

    /**
     * str2 is the log tag and the message is str followed by i, so ("count=", 3, tag) logs
     * "count=3".
     */
    public static void o(String str, int i, String str2) {
        Log.d(str2, new StringBuilder(str).append(i).toString());
    }

    public static void p(String str, String str2, String str3) {
        af_2.a(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * The Throwable is appended through its toString, so only its class and message reach the log,
     * not its stack trace.
     */
    public static void q(String str, Throwable th, String str2) {
        af_2.b(str2, new StringBuilder(str).append(th).toString());
    }
}
