package app.event.banner;

/**
 * Posted when a frame has been applied to the photo; the frame panel then shows its strength bar.
 */
public final class ApplyFrameEvent {
}
