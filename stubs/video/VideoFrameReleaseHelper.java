// Stands in for ExoPlayer's VideoFrameReleaseHelper (com.google.android.exoplayer2.video), whose vsync
// fields and DisplayHelper.Listener are private there: only the members the program's code uses.
package video;

import android.view.Display;

public final class VideoFrameReleaseHelper {
    /** Vsync period and release offset in ns; C.TIME_UNSET when unknown. */
    public long vsyncDurationNs = -9223372036854775807L;
    /**
     * Both stay unset here, while ExoPlayer derives them from the display's refresh rate.
     */
    public long vsyncOffsetNs = -9223372036854775807L;

    public static final class DisplayHelper {
        public interface Listener {
            void onDisplayChanged(Display display);
        }
    }
}
