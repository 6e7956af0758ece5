package toolbarevent;

/**
 * Event bus message: the gallery entry of the notification toolbar was tapped.
 */
public final class GalleryEvent {
}
