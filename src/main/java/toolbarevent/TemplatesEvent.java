package toolbarevent;

/**
 * Event bus message: the templates entry of the notification toolbar was tapped.
 */
public final class TemplatesEvent {
}
