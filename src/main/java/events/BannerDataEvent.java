package events;

/**
 * Event bus message. The stored home banner data has changed; the home screen reloads it.
 */
public final class BannerDataEvent {
}
