// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.mraid.MRAIDView (the SDK is
// not served): the rich-media ad view. No ad fills here, so the view never shows a creative; its
// click, close and command hooks only close it.
package net.pubnative.lite.sdk.mraid;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MRAIDView extends FrameLayout {

    public interface OnExpandCreativeFailListener {
        void onExpandFailed();
    }

    public MRAIDView(Context context) {
        super(context);
    }

    public void close() {
        setVisibility(View.GONE);
    }

    public static void a(MRAIDView view) {
        view.close();
    }

    public static void b(MRAIDView view, String command) {
    }

    public static void e(MRAIDView view) {
        view.close();
    }

    public static void h(MRAIDView view) {
        view.close();
    }

    public static void j(MRAIDView view, View clicked) {
        view.close();
    }

    public static void g(MRAIDView view, String url) {
    }
}
