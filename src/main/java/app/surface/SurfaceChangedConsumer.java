/*
 * Carries a surface size change to a VAST surface listener. The holder and size are captured at
 * construction. accept casts its argument to the listener, reads the holder's current Surface, and
 * forwards it with the width and height.
 */
package app.surface;

import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangedConsumer implements Consumer {
    public final SurfaceHolder holder;
    public final int width;
    public final int height;

    public SurfaceChangedConsumer(final SurfaceHolder holder, final int width, final int height) {
        this.holder = holder;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(final java.lang.Object object) {
        final VastSurfaceHolder.OnSurfaceChangedListener onSurfaceChangedListener = (VastSurfaceHolder.OnSurfaceChangedListener) object;
        final android.view.Surface surface = holder.getSurface();
        // When the holder returns no Surface, no call is made, so the listener only receives a
        // non-null Surface.
        if (surface != null) {
            onSurfaceChangedListener.onSurfaceChanged(surface, width, height);
        }
    }
}
