/*
 * Builds the analytics pipeline and the error reporter on first use, then reuses them. A call to
 * getLifecycleObserver builds the observer, which builds the listener, which builds the analytics
 * service. That service takes the persistent queue, a user event tracker and the events config
 * from other locators. The error reporter is a separate chain that sends through its own ErrorApi.
 */
package com.moloco.sdk.service_locator

import androidx.lifecycle.t_2
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.error.ErrorReporterImpl
import com.moloco.sdk.internal.error.api.ErrorApi
import com.moloco.sdk.internal.services.AnalyticsLifecycleObserver
import com.moloco.sdk.internal.services.AnalyticsLifecycleService
import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener
import com.moloco.sdk.internal.services.analytics.AnalyticsService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator

internal object AnalyticsLocator {
    /**
     * createUserTracker returns a new tracker on each call, but this lazy block runs only once, so
     * the analytics service keeps a single tracker.
     */
    private val analyticsService by lazy {
        AnalyticsService(
            NetworkClientLocator.getPersistentQueue(),
            TrackingLocator.createUserTracker(),
            TrackingLocator.eventsConfig
        )
    }

    private val analyticsListener by lazy {
        SingleObserverBackgroundThenForegroundAnalyticsListener(
            analyticsService,
            ProtoLocator.getProtoEncoder()
        )
    }

    private val lifecycleObserver by lazy {
        AnalyticsLifecycleObserver(
            t_2.k.h,
            analyticsListener
        )
    }

    /**
     * This ErrorApi is not the instance built in CrashLocator, but both use the same proto encoder
     * and persistent transport.
     */
    private val errorReporter by lazy {
        ErrorReporterImpl(
            configService = ConfigLocator.configService,
            apiService =
                ErrorApi(
                    protoEncoder = ProtoLocator.getProtoEncoder(),
                    persistentTransport = PersistentTransportLocator.persistentTransport
                )
        )
    }

    fun getLifecycleObserver(): AnalyticsLifecycleService {
        return lifecycleObserver
    }

    fun getErrorReporter(): ErrorReporter {
        return errorReporter
    }
}
