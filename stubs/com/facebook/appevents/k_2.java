// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.k_2 (not served): the logger settings: flushing is automatic.
package com.facebook.appevents;

public final class k_2 {

    public k_2() {
    }

    public k_2(android.content.Context context, String applicationId) {
    }

    /** Logs an implicit event: the stand-in logs none. */
    public void d(android.os.Bundle parameters, String eventName) {
    }

    public static final class a_2 {

        /** Tracks the app's activation; the stand-in logs nothing. */
        public static void b(android.app.Application application, String applicationId) {
        }

        public static AppEventsLogger.FlushBehavior c() {
            return AppEventsLogger.FlushBehavior.AUTO;
        }
    }
}
