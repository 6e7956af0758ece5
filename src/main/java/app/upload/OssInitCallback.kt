/*
 * Handles the reply to an OSS credentials request by parsing the JSON "data" object and its
 * "sts_token" into an OssInfo on the shared OssRequestCenter. It then builds an OSSClient from
 * those credentials and the endpoint, stores it there too and finally notifies mCallback. Because
 * holder.ossInfo is cleared first, a reply lacking "data" or "sts_token" leaves both ossInfo and
 * ossClient null, yet onSuccess is still forwarded.
 */
package app.upload

import app.callback2.ResultCallback
import app.log2.AppContextHolder
import app.net.RequestCallback
import com.welvelix.lib_network.okhttp.exception.OkHttpException
import java.net.URI
import java.net.URISyntaxException
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import org.json.JSONObject
import tracking.EventTracker

/**
 * 阿里云  init
 */
class OssInitCallback(val holder: OssRequestCenter, callback: ForwardingUploadCallback?) :
    RequestCallback {
    /**
     * May be null, in which case outcomes are only tracked as events and nobody is notified.
     */
    val mCallback: ResultCallback? = callback

    /**
     * Only reports and forwards the failure; holder.ossInfo and holder.ossClient keep their
     * previous values.
     */
    override fun onFailure(e: OkHttpException?) {
        EventTracker.getInstance().trackEvent("NET_RequestOssFailed", null)
        if (mCallback != null) {
            mCallback!!.onFailure()
        }
    }

    override fun onSuccess(t: Any?) {
        EventTracker.getInstance().trackEvent("NET_RequestOssSuccess", null)
        // Cleared before parsing so that credentials from an earlier reply cannot survive a reply
        // that carries none.
        holder.ossInfo = null
        if (t is JSONObject) {
            val dataItemJson = t.optJSONObject("data")
            if (dataItemJson != null) {
                // optString yields an empty string rather than null for a missing key, so every
                // parsed field is non-null.
                val bucketName = dataItemJson.optString("bucket_name")
                val bucketRegion= dataItemJson.optString("bucket_region")
                var endPoint = dataItemJson.optString("end_point")
                val dataFolder = dataItemJson.optString("data_folder")
                val stsTokenJson = dataItemJson.optJSONObject("sts_token")
                // An OssInfo is only built when "sts_token" is present; bucket fields alone are
                // discarded.
                if (stsTokenJson != null) {
                    val accessKeyId = stsTokenJson.optString("access_key_id")
                    val accessKeySecret = stsTokenJson.optString("access_key_secret")
                    val securityToken = stsTokenJson.optString("security_token")
                    // optLong yields 0 when "expiration" is missing or not a number.
                    val expiration = stsTokenJson.optLong("expiration")
                    val stsTokenResponse = OssInfo()
                    stsTokenResponse.bucketName = bucketName
                    stsTokenResponse.endPoint = endPoint
                    stsTokenResponse.dataFolder = dataFolder
                    stsTokenResponse.accessKeyId = accessKeyId
                    stsTokenResponse.accessKeySecret = accessKeySecret
                    stsTokenResponse.securityToken = securityToken
                    stsTokenResponse.expiration = expiration
                    holder.ossInfo = stsTokenResponse
                }
            }
        }
        // Build the OSS client from the STS credentials; it stays null without credentials
        var client: OSSClient? = null
        val credentials = holder.ossInfo
        if (credentials != null) {
            // The !! assertions hold for credentials parsed above because optString never returns
            // null; trim drops surrounding whitespace.
            val credentialProvider = OSSStsTokenCredentialProvider(
                credentials.accessKeyId!!.trim(),
                credentials.accessKeySecret!!.trim(),
                credentials.securityToken!!.trim()
            )
            val context = AppContextHolder.context
            val endPoint = credentials.endPoint
            val uri = try {
                val trimmed = endPoint!!.trim()
                URI(if (!trimmed.startsWith("http")) "http://$trimmed" else trimmed)
            } catch (e: URISyntaxException) {
                // An unusable endpoint leaves no client, and mCallback is told of the failure.
                holder.ossClient = null
                if (mCallback != null) {
                    mCallback!!.onFailure()
                }
                return
            }
            // Stays false if the IP check throws, for example when the URI has no host.
            var isIpHost = false
            try {
                isIpHost = OSSUtils.isValidateIP(uri.host)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This exception escapes onSuccess to its caller, and mCallback is not told.
            if (uri.scheme == "https" && isIpHost) {
                throw IllegalArgumentException("endpoint should not be format with https://ip.")
            }
            // 60000 ms is 60 s, used for both the connection and the socket timeout; at most 5
            // requests run at once and a failed one is retried twice.
            val configuration = ClientConfiguration()
            configuration.connectionTimeout = 60000
            configuration.socketTimeout = 60000
            configuration.maxConcurrentRequest = 5
            configuration.maxErrorRetry = 2
            // The application context is passed so the client does not hold on to a shorter-lived
            // context.
            client = OSSClient(context.applicationContext, uri.toString(), credentialProvider, configuration)
        }
        // Null here when no credentials were parsed.
        holder.ossClient = client
        // Runs even when the client is null, so receivers must check holder.ossClient themselves.
        if (mCallback != null) {
            mCallback!!.onSuccess();
        }
    }
}
