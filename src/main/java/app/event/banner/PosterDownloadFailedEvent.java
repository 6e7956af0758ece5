package app.event.banner;

/**
 * Posted on the event bus when a poster's download fails, so the poster screens can tell the user.
 */
public final class PosterDownloadFailedEvent {
}
