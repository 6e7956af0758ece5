package app.event.banner;

/**
 * Posted when the editor's background changed (a solid colour, gradient or picture was applied);
 * the tool bars refresh their pro marks.
 */
public final class BackgroundChangedEvent {
}
