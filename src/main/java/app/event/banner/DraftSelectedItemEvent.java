package app.event.banner;

/**
 * Posted when a draft is opened, so the tool grids can show the draft's selected items.
 */
public final class DraftSelectedItemEvent {
}
