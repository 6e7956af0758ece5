package toolbarevent;

/**
 * Event bus message: the poster entry of the notification toolbar was tapped.
 */
public final class PosterEvent {
}
