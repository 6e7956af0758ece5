/*
 * Wires the init flow: the runner wraps an init service that takes device and app info, the user
 * tracker client and the shared HTTP client from other locators. Each piece is built once, on
 * first access, and an InitConfig can be kept in cachedInitConfig.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.InitConfig
import com.moloco.sdk.internal.android_context.ApplicationContext
import com.moloco.sdk.internal.services.init.InitServiceImpl
import com.moloco.sdk.internal.services.init.InitTrackingApi
import com.moloco.sdk.internal.services.init.InitRunnerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator

internal object InitLocator {
    /**
     * Takes the app's package name and the persistent transport, both read once when this is first
     * accessed.
     */
    val packageInfo by lazy {
        InitTrackingApi(
            packageName = ApplicationContext().packageName,
            httpRequestClient = PersistentTransportLocator.persistentTransport
        )
    }

    private val initService by lazy {
        InitServiceImpl(
            deviceInfo = DeviceLocator.getDeviceInfo(),
            appInfo = DeviceLocator.getAppInfo(),
            userTrackerClient = TrackingLocator.userTrackerClient,
            client = NetworkClientLocator.getNetworkClient()
        )
    }

    val initRunner by lazy {
        InitRunnerImpl(
            initService = initService
        )
    }

    /**
     * Volatile makes a write on one thread visible to readers on other threads. The value is null
     * until set, and only code in this module can set it.
     */
    @Volatile
    var cachedInitConfig: InitConfig? = null
        internal set
}
