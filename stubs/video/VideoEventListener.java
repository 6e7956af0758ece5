// Stand-in for the ExoPlayer SDK's video.VideoEventListener (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package video;

public interface VideoEventListener {
    void onDisabled(decoder.DecoderStats stats);
    final class Dispatcher { public VideoEventListener listener; }
}
