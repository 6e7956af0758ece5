// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.widget.ResizeManager (not served): resizes a rich-media ad and tells its listener, with
// the current close button.
package com.smaato.sdk.richmedia.widget;

import android.view.View;

public final class ResizeManager {
    public final CloseButtonHolder d = new CloseButtonHolder();
    /** The listener told of each resize; none while no ad is shown. */
    public Listener e;

    public static final class CloseButtonHolder {
        public View closeButton;

        public View getCloseButton() {
            return closeButton;
        }
    }

    public interface Listener {
        void onResized(View closeButton);
    }
}
