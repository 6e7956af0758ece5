package events;

/**
 * Event bus message. Sticky: the bundled resources have been copied to local storage, so local layouts can be parsed.
 */
public final class LocalResourceEvent {
}
