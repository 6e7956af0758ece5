package app.event.banner;

/**
 * Posted when the photo of a piece of the layout maker changed (adjusted, replaced), so that the
 * maker redraws its layout thumbnails.
 */
public class LayoutDataChangeEvent {
}
