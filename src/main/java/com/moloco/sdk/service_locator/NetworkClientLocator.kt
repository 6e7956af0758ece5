/*
 * Provides the shared HTTP client, a connectivity service and a persistent queue, each created
 * once on first access. The persistent queue runs on a worker built from the ApplicationContext,
 * and AnalyticsLocator hands this queue to its analytics service.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.android_context.ApplicationContext
import com.moloco.sdk.internal.http.createHttpClient
import com.moloco.sdk.internal.services.ConnectivityService
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentQueue
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentQueueImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentQueueWorkerImpl
import io.ktor.client.HttpClient

internal object NetworkClientLocator {
    /**
     * appInfo and deviceInfo are invoked, and Moloco.appKey is read, only once, when the client is
     * first built. The client is never rebuilt, so the values in effect at that moment stay with
     * it.
     */
    private val networkClient by lazy {
        createHttpClient(
            appInfo = DeviceLocator.getAppInfo().invoke(),
            deviceInfo = DeviceLocator.getDeviceInfo().invoke(),
            appKey = Moloco.appKey
        )
    }

    val connectivity by lazy {
        ConnectivityService(
            context = ApplicationContext(),
            deviceInfo = DeviceLocator.getDeviceInfo()
        )
    }

    // Worker backing the persistent queue
    private val persistentQueueWorker by lazy {
        PersistentQueueWorkerImpl(ApplicationContext())
    }

    /**
     * The queue is public and is also returned as the PersistentQueue interface by
     * getPersistentQueue, and both give the same instance.
     */
    val persistentQueue by lazy {
        PersistentQueueImpl(
            worker = persistentQueueWorker
        )
    }

    fun getNetworkClient(): HttpClient {
        return networkClient
    }

    fun getPersistentQueue(): PersistentQueue {
        return persistentQueue
    }
}
