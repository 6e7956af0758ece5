package events;

/**
 * Event bus message. The screen that was opened over the home screen is up, so the home screen's white mask can go.
 */
public final class MaskHideEvent {
}
