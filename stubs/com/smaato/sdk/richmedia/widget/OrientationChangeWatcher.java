// Stand-in for the Smaato SDK's orientation watcher (the SDK is not served).
package com.smaato.sdk.richmedia.widget;

public final class OrientationChangeWatcher {
    public interface Listener {
        void onOrientationChange();
    }
}
