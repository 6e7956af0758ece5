package toolbarevent;

/**
 * Event bus message: the scrapbook entry of the notification toolbar was tapped.
 */
public final class ScrapbookEvent {
}
