/*
 * Hands out app, device, network, time and app-state helpers. Each is built on first access with
 * an ApplicationContext and reused after that.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.android_context.ApplicationContext
import com.moloco.sdk.internal.services.AppInfo
import com.moloco.sdk.internal.services.AppInfoImpl
import com.moloco.sdk.internal.services.AppStateImpl
import com.moloco.sdk.internal.services.DeviceInfo
import com.moloco.sdk.internal.services.DeviceInfoImpl
import com.moloco.sdk.internal.services.NetworkInfoImpl
import com.moloco.sdk.internal.services.TimeInfoImpl

internal object DeviceLocator {
    /**
     * This stays private and is returned through getAppInfo as the AppInfo interface, and
     * deviceInfo follows the same pattern.
     */
    private val appInfo by lazy {
        AppInfoImpl(context = ApplicationContext())
    }

    val networkInfo by lazy {
        NetworkInfoImpl(context = ApplicationContext())
    }

    private val deviceInfo by lazy {
        DeviceInfoImpl(
            context = ApplicationContext()
        )
    }

    val timeInfo by lazy {
        TimeInfoImpl(
            context = ApplicationContext()
        )
    }

    /**
     * MediaLocator passes this single instance to both its loader and its downloader.
     */
    val appState by lazy {
        AppStateImpl(
            context = ApplicationContext()
        )
    }

    fun getAppInfo(): AppInfo {
        return appInfo
    }

    fun getDeviceInfo(): DeviceInfo {
        return deviceInfo
    }
}
