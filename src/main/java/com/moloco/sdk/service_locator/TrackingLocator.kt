/*
 * Builds the user tracking pieces: a user tracker client backed by the shared DataStore, a shared
 * events config and a factory for user event trackers. Each call to createUserTracker returns a
 * new tracker. The objects wired into that tracker come from shared, lazily created instances.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.events.EventsConfig
import com.moloco.sdk.internal.services.events.EventsDefaults
import com.moloco.sdk.internal.services.events.UserEventTracker
import com.moloco.sdk.internal.services.usertracker.DataStoreUserTracker
import com.moloco.sdk.internal.services.usertracker.UserTrackerServiceImpl
import m4.b_2

internal object TrackingLocator {
    private val userTrackerService by lazy {
        DataStoreUserTracker(
            dataStoreService = DataStoreLocator.dataStore
        )
    }

    val userTrackerClient by lazy {
        // The first argument is b_2(), called only once, when this client is first built.
        UserTrackerServiceImpl(
            b_2(),
            persistentUserTracker = userTrackerService
        )
    }

    val eventsConfig by lazy {
        // config starts as EventsDefaults.DEFAULT. This one instance is shared with every tracker
        // and the analytics service, so a later change to config is seen by all of them.
        EventsConfig().apply { config = EventsDefaults.DEFAULT }
    }

    fun createUserTracker() =
        UserEventTracker(
            appInfo = DeviceLocator.getAppInfo(),
            connectivityService = NetworkClientLocator.connectivity,
            deviceInfo = DeviceLocator.getDeviceInfo(),
            timeInfo = DeviceLocator.timeInfo,
            userTracker = userTrackerClient,
            bridge = ProtoLocator.bridge,
            serializer = ProtoLocator.protoSerializer,
            eventsConfig = eventsConfig
        )
}
