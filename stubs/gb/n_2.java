// Stand-in for ExoPlayer's internal gb.n_2 (not served): a video size (width, height, rotation, pixel ratio), also
// handed on as the media data of a media source event.
package gb;

public final class n_2 implements com.google.android.exoplayer2.g_2 {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public n_2() {
        this(0, 0, 0, 1.0f);
    }

    public n_2(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
