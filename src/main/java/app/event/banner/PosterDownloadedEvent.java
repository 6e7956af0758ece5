package app.event.banner;

/**
 * Posted on the event bus when a poster's resources have finished downloading, so the poster lists
 * refresh their download state.
 */
public final class PosterDownloadedEvent {
}
