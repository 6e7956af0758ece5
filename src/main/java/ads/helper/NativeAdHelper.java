/*
 * Loads a native ad into a host screen and tracks whether it is showing. loadAndShowAd skips pro
 * users and placements without an available ad; otherwise it stores an ad presenter created with a
 * NativeAdLoadedListener. That listener shows the ad, and AdShowCallback then sets or clears
 * isShowing. A HelperLifecycleObserver registered in the constructor calls destroyAd when the host
 * is destroyed, which releases the presenter. NativeAdConfig is the caller's hook for preparing,
 * styling and replacing the ad view.
 */
package ads.helper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;

import ads.AdPlacement;
import app.log2.Logger;
import app.purchase.ProStatusChecker;

public final class NativeAdHelper
{
    /**
     * NativeAdHelper 的日志记录器。
     */
    public static final Logger logger = Logger.forClass(NativeAdHelper.class);

    /**
     * 原生广告。
     */
    public AdsManager.NativeAdPresenter2 nativeAd;

    /**
     * 是否正在显示广告。
     */
    public boolean isShowing = false;

    /**
     * 组件生命周期持有者。
     */
    @NonNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * 构造一个新的 NativeAdHelper 实例。
     *
     * @param lifecycleOwner LifecycleOwner。
     */
    public NativeAdHelper(@NonNull LifecycleOwner lifecycleOwner)
    {
        this.lifecycleOwner = lifecycleOwner;

        // 监听宿主（Activity/Fragment）的生命周期
        lifecycleOwner.getLifecycle().addObserver(new HelperLifecycleObserver(this));
    }

    /**
     * 销毁广告。
     * <p>
     * 在宿主（Activity/Fragment）的 Lifecycle 处于 DESTROYED 状态时，会自动执行此方法。
     */
    public final void destroyAd()
    {
        logger.debug("destroyAd");

        if (nativeAd != null)
        {
            nativeAd.destroy();
            nativeAd = null;
        }

        // The flag is reset even when no ad was held.
        isShowing = false;
    }

    /**
     * 判断并加载广告，如果需要的话。
     *
     * @param adContainer      显示广告的容器。
     * @param contentContainer 放置 UI 元素的容器。
     * @param activity         宿主 Activity。
     * @param presenter        NativeAdConfig 实例。
     * @param placement        广告位置。
     */
    public final void loadAndShowAd(@NonNull final ViewGroup adContainer, @NonNull final ViewGroup contentContainer, @NonNull final FragmentActivity activity, @NonNull final NativeAdConfig presenter, @NonNull final String placement)
    {
        logger.debug("loadAndShowAd enter");

        // 重置显示状态
        isShowing = false;

        // Both the pro check and the availability check must pass for a load. Either failing leads
        // to the no-ad path.
        if (!ProStatusChecker.getInstance(activity).isProActive() && AdsManager.getInstance().isAdAvailable(AdType.Native, placement))
        {
            logger.debug("loadAndShowAd: start load");
            // The presenter is kept in nativeAd. The load listener later checks this field for
            // readiness before it shows anything.
            this.nativeAd = AdsManager.getInstance().createNativeAd(new NativeAdLoadedListener(this, presenter, activity, adContainer, contentContainer, placement));
        }
        else
        {
            logger.debug("loadAndShowAd: not need load");
            adContainer.setVisibility(View.GONE);
            // The config learns that no ad will come, so the caller can lay out its screen without
            // one.
            presenter.onNoAdNeeded();
        }
    }

    /**
     * The helper calls these hooks in a fixed order: prepareAdView on load, getAdStyle at show
     * time, isCustomLayout and getLayoutId on a failed show, and onNoAdNeeded when loading is
     * skipped.
     */
    public interface NativeAdConfig
    {
        /**
         * 显示广告前的准备工作。
         */
        void prepareAdView();

        /**
         * 获取广告样式。
         */
        @NonNull
        AdPlacement getAdStyle();

        /**
         * 是否使用自定义布局。
         */
        boolean isCustomLayout();

        /**
         * 获取自定义布局资源 ID。
         */
        int getLayoutId();

        /**
         * 无需加载广告时调用。
         */
        void onNoAdNeeded();
    }
}
