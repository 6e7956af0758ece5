/*
 * Completion callback for loading one native ad slot. When the ad loads, it fetches the presenter
 * stored at its index in the owner's presenters and asks the owner to show it in the captured
 * container holder, passing the item along.
 */
package app.adapter;

public final class NativeAdLoadListener implements com.velvotra.core.AdsManager.NativeAdLoadListener {
    public final int index;

    public final BaseNativeAdAdapter.NativeAdItem failureCallback;

    public final BaseNativeAdAdapter.AdContainerHolder callback;

    public final BaseNativeAdAdapter owner;

    public NativeAdLoadListener(final BaseNativeAdAdapter owner, final int index, final BaseNativeAdAdapter.AdContainerHolder callback, final BaseNativeAdAdapter.NativeAdItem failureCallback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onNativeAdLoaded() {
        // The presenter is read when the load finishes, not at construction, so whatever is stored
        // at that index at callback time is the one shown.
        final com.velvotra.core.AdsManager.NativeAdPresenter2 nativeAdPresenter2 = this.owner.presenters.get(this.index);
        final BaseNativeAdAdapter owner = this.owner;
        final BaseNativeAdAdapter.AdContainerHolder callback = this.callback;
        owner.showItemNativeAd(nativeAdPresenter2, callback, this.failureCallback);
    }
}
