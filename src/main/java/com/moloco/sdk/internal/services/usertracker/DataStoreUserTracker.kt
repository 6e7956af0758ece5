/*
 * Stores, fetches and clears the user tracking identifier by passing each call unchanged to the
 * data store service, which holds the value.
 */
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataStoreService

internal class DataStoreUserTracker(private val dataStoreService: DataStoreService) : UserTracker {

    override suspend fun store(value: String) = dataStoreService.store(value)

    override suspend fun fetch(): String? = dataStoreService.fetch()

    override suspend fun clear() = dataStoreService.clear()
}
