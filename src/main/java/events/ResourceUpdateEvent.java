package events;

/**
 * Event bus message. Sticky: downloaded resources have changed, so the home feature list is reloaded.
 */
public final class ResourceUpdateEvent {
}
