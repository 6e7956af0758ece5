/*
 * Fixed video presets from LOW to HIGH, each pairing a maximum width with an average bitrate that
 * both rise with the level.
 */
package video;

public enum VideoQuality {
    LOW(360, 600),
    MEDIUM ( 576, 1100),
    HIGH (  720, 2000);

    public final int maxWidth;
    public final int averageBitrate;

    VideoQuality(final int maxWidth, final int averageBitrate) {
        this.maxWidth = maxWidth;
        this.averageBitrate = averageBitrate;
    }
}
