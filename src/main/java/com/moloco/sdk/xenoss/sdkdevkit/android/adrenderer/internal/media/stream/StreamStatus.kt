/*
 * Models the download state of a streamed media file as one of three cases: in progress with the
 * file and its byte counts, complete with the file, or failed with the downloader's failure
 * result.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
import java.io.File

internal sealed class StreamStatus {
    data class InProgress(val file: File, val progress: Progress) : StreamStatus()
    data class Complete(val file: File) : StreamStatus()
    data class Failure(val failure: MediaDownloader.Result.Failure) : StreamStatus()

    data class Progress(
        val bytesDownloaded: Long,
        val totalBytes: Long
    )
}
