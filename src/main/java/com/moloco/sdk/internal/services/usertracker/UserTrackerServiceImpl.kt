/*
 * Hands out a persistent user identifier, creating and storing a random UUID the first time no
 * identifier is stored.
 */
package com.moloco.sdk.internal.services.usertracker

import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import m4.AdConfigManager

internal class UserTrackerServiceImpl(
    private val environment:
    AdConfigManager,
    private val idRepository: UserTracker,
) : UserTrackerService {
    private val mutex = Mutex()

    override suspend fun getIdentifier(): String {
        // The lock spans both fetch and store, so concurrent callers cannot each create a
        // different ID, and clear takes the same lock so a reset cannot interleave.
        mutex.withLock {
            return idRepository.fetch() ?: UUID.randomUUID().toString().also { newId ->
                idRepository.store(newId)
            }
        }
    }

    suspend fun clear() {
        mutex.withLock {
            idRepository.clear()
        }
    }
}
