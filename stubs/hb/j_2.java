// Stand-in for ExoPlayer's internal hb.j_2 (not served): spherical video surface holder; it keeps the current texture and surface and tells its listeners of a new surface.
package hb;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class j_2 {
    public final CopyOnWriteArrayList<SurfaceListener> b = new CopyOnWriteArrayList<>();
    public SurfaceTexture i;
    public Surface j;

    public interface SurfaceListener {
        void t(Surface surface);
    }
}
