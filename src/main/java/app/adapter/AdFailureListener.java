package app.adapter;

/**
 * Used when a native ad fails to show; it falls back to filling the container for the request
 * index.
 */
public final class AdFailureListener implements com.velvotra.core.AdsManager.AdShowListener {

    public final BaseNativeAdAdapter.AdContainerHolder callback;
    public final BaseNativeAdAdapter owner;

    public final BaseNativeAdAdapter.NativeAdItem failureCallback;

    public AdFailureListener(final BaseNativeAdAdapter owner, final BaseNativeAdAdapter.AdContainerHolder callback, final BaseNativeAdAdapter.NativeAdItem failureCallback) {
        this.owner = owner;
        this.callback = callback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onAdFailedToShow() {
        BaseNativeAdAdapter.LOG.debug("onAdFailedToShow enter");
        // The index comes from the failed item's request, so the fallback fills that same slot.
        final int index = this.failureCallback.request.index;
        this.owner.inflateAdContent(this.callback, index);
    }
}
