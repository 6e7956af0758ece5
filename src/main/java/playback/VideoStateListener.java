/*
 * Implemented by whatever plays the guide videos; each call carries one boolean flag.
 */
package playback;

/**
 * Told when the tutorial's selected card changes: the card's guide video plays or pauses.
 */
public interface VideoStateListener {
    void pauseVideo(boolean firstSelected);

    void playVideo(boolean firstSelected);
}
