/*
 * Lifecycle observer that, on each resume, brings a native ad adapter's list in line with the
 * current pro status. If the user is pro but the list still has native ads, the list is rebuilt
 * from the items that pass ItemPredicate mode 3, with no ad slots. If the user is not pro and the
 * list has no ads, the list is rebuilt with the owner's first ad index and interval. The other two
 * combinations leave the list unchanged, so repeated resumes in a stable state do nothing.
 */
package app.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class ProStateObserver implements LifecycleEventObserver {
    public final BaseNativeAdAdapter owner;

    public ProStateObserver(final BaseNativeAdAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        final BaseNativeAdAdapter owner = this.owner;
        owner.getClass();
        // Only ON_RESUME is handled. Other lifecycle events are ignored.
        if (Lifecycle.Event.ON_RESUME == event) {
            BaseNativeAdAdapter.LOG.debug("updateStateWithCheckingProState enter");
            final boolean proActive = app.purchase.ProStatusChecker.getInstance(app.log2.AppContextHolder.context).isProActive();
            Collection collection = owner.items;
            if (proActive && owner.hasNativeAds) {
                // An index of -1 and an interval of 0 are passed so that no ad positions are
                // requested.
                owner.setAllData(false, -1, 0, (List) collection.stream().filter(new app.imagesave.ItemPredicate(owner, 3)).collect(Collectors.toList()));
            } else if (!proActive && !owner.hasNativeAds) {
                // setAllData gets a new list holding the same items rather than owner.items
                // itself.
                collection = new ArrayList(collection);
                owner.setAllData(false, owner.firstAdIndex, owner.adInterval, (List) collection);
            }
        }
    }
}
