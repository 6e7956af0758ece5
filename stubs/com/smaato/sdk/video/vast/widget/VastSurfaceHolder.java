// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.widget.VastSurfaceHolder (not served): only its surface
// listener, which app.surface.SurfaceChangedConsumer tells of a changed surface.
package com.smaato.sdk.video.vast.widget;

import android.view.Surface;

public interface VastSurfaceHolder {

    interface OnSurfaceChangedListener {
        void onSurfaceChanged(Surface surface, int width, int height);
    }
}
