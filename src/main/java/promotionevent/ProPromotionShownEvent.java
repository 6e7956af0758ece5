package promotionevent;

/**
 * Event bus message: the pro promotion page has been closed, so the home banner is refreshed.
 */
public final class ProPromotionShownEvent {
}
