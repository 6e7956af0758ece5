package app.event.banner;

/**
 * Posted on the event bus when the user leaves the save result page to go on editing.
 */
public final class ContinueEditEvent {
}
