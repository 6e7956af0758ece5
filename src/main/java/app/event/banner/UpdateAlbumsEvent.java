package app.event.banner;

/**
 * Posted sticky once the photo albums have been scanned, so that a picker page opened later
 * still refreshes its album list from the finished scan.
 */
public final class UpdateAlbumsEvent {
}
