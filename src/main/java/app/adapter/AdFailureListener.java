/*
 * Fallback for a native ad that fails to show. On failure it asks the owning adapter to fill the
 * same container holder with the content layout of the item whose request failed.
 */
package app.adapter;

public final class AdFailureListener implements com.velvotra.core.AdsManager.AdShowListener {

    public final BaseNativeAdAdapter.AdContainerHolder callback;
    public final BaseNativeAdAdapter owner;

    public final BaseNativeAdAdapter.NativeAdItem failureCallback;

    /**
     * The owner, holder and item are all fixed at construction, so the fallback always targets the
     * holder and item this listener was created for.
     */
    public AdFailureListener(final BaseNativeAdAdapter owner, final BaseNativeAdAdapter.AdContainerHolder callback, final BaseNativeAdAdapter.NativeAdItem failureCallback) {
        this.owner = owner;
        this.callback = callback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onAdFailedToShow() {
        BaseNativeAdAdapter.LOG.debug("onAdFailedToShow enter");
        // The fallback fills the same container with the placeholder layout of the failed request.
        final int index = this.failureCallback.request.contentLayoutId;
        this.owner.inflateAdContent(this.callback, index);
    }
}
