package app.task;

/**
 * What an app update through Google Play reports back to (AppUpdateSuccessListener): when Play can
 * not update, the market fallback (MarketFallbackCallback) opens the app's store listing.
 */
public interface UpdateCallback {
}
