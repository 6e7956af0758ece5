// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.k_2 (not served): the logger settings: flushing is automatic.
package com.facebook.appevents;

public final class k_2 {

    public static final class a_2 {

        public static AppEventsLogger.FlushBehavior c() {
            return AppEventsLogger.FlushBehavior.AUTO;
        }
    }
}
