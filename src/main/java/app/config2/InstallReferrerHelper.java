/*
 * Keeps the logger and static listener list shared with InstallReferrerHandler; notifyFailed calls
 * onFailure on each listener without passing the code on.
 */
package app.config2;

import java.util.ArrayList;

import app.log2.Logger;

public final class InstallReferrerHelper {
    public static final Logger logger = new Logger("InstallReferrerHelper");
    public static final ArrayList<InstallReferrerListener> listeners = new ArrayList<>();

    public static void notifyFailed(int code) {
        for (InstallReferrerListener l : listeners) {
            l.onFailure();
        }
    }


    public interface InstallReferrerListener {
        void onSuccess();

        void onFailure();
    }
}
