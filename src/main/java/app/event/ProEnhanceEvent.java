package app.event;

/**
 * Posted when an AI screen has opened behind its interstitial ad: the screen may now show its
 * first-use tutorial.
 */
public final class ProEnhanceEvent {
}
