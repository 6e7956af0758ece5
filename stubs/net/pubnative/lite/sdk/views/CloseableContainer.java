// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.views.CloseableContainer
// (the SDK is not served): the frame with a close button around a full-screen ad. A tap on the
// close button tells the listener.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CloseableContainer extends FrameLayout {

    public interface OnCloseListener {
        void onClose();
    }

    public OnCloseListener closeListener;

    public CloseableContainer(Context context) {
        super(context);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public static void a(CloseableContainer container, View clicked) {
        if (container.closeListener != null) {
            container.closeListener.onClose();
        }
    }
}
