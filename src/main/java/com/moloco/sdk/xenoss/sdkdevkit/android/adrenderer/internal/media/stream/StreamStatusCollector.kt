/*
 * Turns callback-style stream events into a channel of StreamStatus values. collect installs
 * progress, completion and error handlers on the shared source, each forwarding its event to the
 * producer. It then suspends until the channel closes and clears those handlers again. Handlers
 * set here replace any already on the source.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Provides media stream status.
 */
internal class StreamStatusCollector(private val source: MediaStreamListenerFlow) {
    /**
     * Provides status of stream download.
     *
     * @see StreamStatus.Progress
     * @see StreamStatus.Complete
     */
    suspend fun collect(producer: ProducerScope<StreamStatus>) {
        // Start callback is built but never registered with the source.
        val onStart = { file: File ->
            StreamStatus.InProgress(file, StreamStatus.Progress(0, 0)).let {
                producer.trySend(it)
            }
        }

        source.onProgress = { file: File, progress: StreamStatus.Progress ->
            StreamStatus.InProgress(file, progress).let {
                // trySend does not suspend inside the callback; a failed send, such as one to a
                // full or closed channel, is dropped and its result is ignored.
                producer.trySend(it)
            }
        }
        source.onComplete = { complete: StreamStatus.Complete ->
            producer.trySend(complete)
        }
        source.onError = { failure: StreamStatus.Failure ->
            producer.trySend(failure)
        }

        // awaitClose keeps collect suspended until the channel is closed or cancelled, and only
        // then runs this cleanup.
        producer.awaitClose {
            // Nulling the handlers stops the source from sending events into a closed producer.
            source.onProgress = null
            source.onComplete = null
            source.onError = null
        }
    }
}
