/*
 * Ties a NativeAdHelper to its host's lifecycle. When the host reaches ON_DESTROY, the helper's ad
 * is destroyed.
 */
package ads.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 宿主销毁时销毁信息流广告
 */
public final class HelperLifecycleObserver implements LifecycleEventObserver {
    public final NativeAdHelper helper;

    public HelperLifecycleObserver(NativeAdHelper nativeAdHelper) {
        this.helper = nativeAdHelper;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (Lifecycle.Event.ON_DESTROY == event) {
            NativeAdHelper.logger.debug("LifecycleOwner is destroyed: NativeAdHelper start destroyAd");
            this.helper.destroyAd();
        }
    }
}
