package toolbarevent;

/**
 * Event bus message: the layout entry of the notification toolbar was tapped.
 */
public final class LayoutEvent {
}
