package app.core.editor.main.business.event;

/**
 * Posted on the event bus after an edit changes the picture (a sticker added, a background or
 * filter applied, the layout updated), so that listeners refresh their state.
 */
public final class EditStateChangedEvent {
}
