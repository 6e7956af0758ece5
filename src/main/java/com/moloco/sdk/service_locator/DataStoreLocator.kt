/*
 * Creates one preferences DataStore on first access, backed by a file named moloco_sdk_preferences
 * and wrapped in PreferencesDataStore.
 */
package com.moloco.sdk.service_locator

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.moloco.sdk.internal.android_context.ApplicationContext
import com.moloco.sdk.internal.services.PreferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object DataStoreLocator {
    /**
     * The lazy block keeps this to one instance, because DataStore allows only one active instance
     * per file in a process.
     */
    val dataStore by lazy {
        PreferencesDataStore(
            PreferenceDataStoreFactory.create(
                corruptionHandler = null,
                migrations = emptyList(),
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                produceFile = {
                    ApplicationContext().preferencesDataStoreFile(name = "moloco_sdk_preferences")
                }
            )
        )
    }
}
