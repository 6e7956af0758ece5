package app.event.banner;

/**
 * Posted when the frame grids should select their first frame.
 */
public final class SelectFrameItemEvent {
}
