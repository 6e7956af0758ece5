package app.event.banner;

/**
 * Posted when a new list of downloadable layouts has been stored, so that open layout lists
 * reload it.
 */
public class LayoutUpdatedEvent {
}
