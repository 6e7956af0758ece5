// Stand-in for ExoPlayer's DRM session under its shrunk name com.google.android.exoplayer2.drm.b_2
// (the served ExoPlayer keeps it private); no DRM content is ever played here.
package com.google.android.exoplayer2.drm;

public final class b_2 {

    public void a0(Object request, Object response) {
    }

    /** Tells a listener of a DRM event for a window and media period; no DRM content is played, so none comes. */
    public void F(Object windowIndex, Object mediaPeriodId) {
    }

    public static final class a_2 {
        public Object a;
        public Object b;

        /** Tells the DRM event listeners of an event; no DRM content is played, so none listens. */
        public void c() {
        }
    }

    public void W(Object a, Object b) {
    }
}
