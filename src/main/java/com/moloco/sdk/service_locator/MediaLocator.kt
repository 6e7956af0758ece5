/*
 * Builds one media manager on the first call to getMediaManager, from a loader, a downloader and a
 * cache built from the ApplicationContext. The media config is fetched once, and the same object
 * goes to both the manager and the loader. The loader and the downloader share the app state,
 * error reporter and HTTP client, because each locator returns its one cached instance.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.android_context.ApplicationContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfigHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaLoader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaManagerImpl

internal object MediaLocator {
    /**
     * ConfigService.get receives the MediaConfig class and MediaConfigHolder. The result is taken
     * once, at first access, and is reused for every later read.
     */
    private val mediaConfig by lazy {
        ConfigLocator.configService
            .get(MediaConfig::class.java, MediaConfigHolder)
    }

    private val mediaManager by lazy {
        // getErrorReporter and getNetworkClient return the same instances that the downloader
        // below receives, so loader and downloader report through one reporter and share one
        // HttpClient.
        val mediaLoader =
            MediaLoader(
                mediaConfig = mediaConfig,
                appState = DeviceLocator.appState,
                errorReporter = AnalyticsLocator.getErrorReporter(),
                networkClient = NetworkClientLocator.getNetworkClient()
            )
        MediaManagerImpl(
            mediaConfig = mediaConfig,
            mediaDownloader =
                MediaDownloader(
                    appState = DeviceLocator.appState,
                    errorReporter = AnalyticsLocator.getErrorReporter(),
                    networkClient = NetworkClientLocator.getNetworkClient()
                ),
            mediaLoader = mediaLoader,
            mediaCache = MediaCache(ApplicationContext())
        )
    }

    fun getMediaManager(): MediaManager {
        return mediaManager
    }
}
