package toolbarevent;

/**
 * Event bus message: the edit entry of the notification toolbar was tapped.
 */
public final class EditEvent {
}
