package app.event.banner;

/**
 * Posted when a rewarded unlock of a background gradient finished; the background tool selects
 * its first gradient.
 */
public final class RewardBackgroundGridEvent {
}
