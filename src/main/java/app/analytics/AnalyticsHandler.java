/*
 * Declares a final handler that adds nothing to the TrackHandler it extends.
 */
package app.analytics;

import com.welvelix.common.track.handler.TrackHandler;

public final class AnalyticsHandler extends TrackHandler {
}
