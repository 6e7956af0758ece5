/*
 * The contract each ad network implements so that AdManager can ask it for a provider, placement
 * by placement.
 */
package lib.common.core.ads;

import android.content.Context;

import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.provider.AdProvider;

/** One ad network: makes its provider for a placement, or null when it serves none there. */
public interface AdProviderFactory {
    /**
     * A null return only leaves this network out of the placement's provider list.
     */
    AdProvider createAdProvider(Context context, AdRequest request);

    /** Whether the network's SDK has finished its initialization. */
    boolean isInitialized();
}
