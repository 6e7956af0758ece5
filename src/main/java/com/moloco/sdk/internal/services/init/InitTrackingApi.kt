/*
 * Reports the SDK init outcome as a URL: the region picks the host, the query carries the package
 * name, a status flag and any error code, and the transport sends it.
 */
package com.moloco.sdk.internal.services.init

import android.net.Uri
import com.moloco.sdk.Init.SDKInitResponse.Region
import com.moloco.sdk.internal.ApiResult
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpRequestClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

internal class InitTrackingApi(
    private val packageName: String,
    httpRequestClient: HttpRequestClient,
) : InitTracking {
    private val httpClient: PersistentTransport = httpRequestClient
    override fun report(
        result: ApiResult<Unit, Int?>,
        region: Region,
    ) {
        try {
            logResult(result)
            // ASIA and INDIA share the asia host; any other region becomes null and returns here,
            // before a URL is built or sent.
            val regionParam = when (region) {
                Region.US -> "us"
                Region.EU -> "eu"
                Region.ASIA, Region.INDIA -> "asia"
                else -> null
            } ?: return
            // For example, Failure(503) in EU yields the eu host with status=false and
            // err_code=503, while Success yields status=true with no err_code.
            val url = Uri.parse("https://noti-{{region}}.init-tracking.example/sdk/init".replace("{{region}}", regionParam))
                .buildUpon()
                .appendQueryParameter("package_name", packageName)
                .appendQueryParameter("status", if (result is ApiResult.Success) "true" else "false")
                .apply {
                    // A Failure with a null error still sends status=false, just without err_code.
                    if (result is ApiResult.Failure && result.error != null) {
                        appendQueryParameter("err_code", result.error.toString())
                    }
                }.build().toString()
            httpClient.send(url)
        } catch (e: Exception) {
            // Exceptions from building or sending the URL are logged here and not rethrown to the
            // caller.
            MolocoLogger.error("InitTrackingApi", "invoke()", e)
        }
    }

    companion object {
        private fun logResult(result: ApiResult<Unit, Int?>) {
            when (result) {
                is ApiResult.Success -> MolocoLogger.debug("InitTrackingApi", "Reporting InitTracking success")
                is ApiResult.Failure -> MolocoLogger.debug("InitTrackingApi", "Reporting InitTracking failure: ${result.error}")
            }
        }
    }
}
