/*
 * Provides one crash reporter, built on first access, whose handler runs crashes through a filter
 * list and sends them through an ErrorApi.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.error.api.ErrorApi
import com.moloco.sdk.internal.error.crash.CrashHandler
import com.moloco.sdk.internal.error.crash.CrashReporterImpl
import com.moloco.sdk.internal.error.crash.filters.DefaultCrashFilter
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportLocator

internal object CrashLocator {
    val crashReporter by lazy {
        // The filter list holds only DefaultCrashFilter, and this handler gets its own ErrorApi
        // instance, separate from the error reporter's.
        CrashReporterImpl(
            CrashHandler(
                filters =
                    listOf(
                        DefaultCrashFilter()
                    ),
                apiService =
                    ErrorApi(
                        protoEncoder = ProtoLocator.getProtoEncoder(),
                        persistentTransport = PersistentTransportLocator.persistentTransport
                    )
            )
        )
    }
}
