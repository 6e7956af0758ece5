package toolbarevent;

/**
 * Event bus message: the splice entry of the notification toolbar was tapped.
 */
public final class SpliceEvent {
}
