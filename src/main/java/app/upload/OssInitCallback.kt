package app.upload

import app.callback2.ResultCallback
import app.log2.AppContextHolder
import app.net.RequestCallback
import com.welvelix.lib_network.okhttp.exception.OkHttpException
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import l4.g_2
import okhttp3.c0_2
import okhttp3.q_2
import org.json.JSONObject
import tracking.EventTracker

/**
 * 阿里云  init
 */
class OssInitCallback(val holder: OssRequestCenter, callback: ForwardingUploadCallback?) :
    RequestCallback {
    val mCallback: ResultCallback? = callback

    /**
     * Only reports and forwards the failure; holder.callback and holder.ossClient keep their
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
        // Cleared first, so a response without "data" or "sts_token" leaves no stale credentials,
        // and the client below stays null.
        holder.callback = null
        if (t is JSONObject) {
            val dataItemJson = t.optJSONObject("data")
            if (dataItemJson != null) {
                val bucketName = dataItemJson.optString("bucket_name")
                val bucketRegion= dataItemJson.optString("bucket_region")
                var endPoint = dataItemJson.optString("end_point")
                val dataFolder = dataItemJson.optString("data_folder")
                val stsTokenJson = dataItemJson.optJSONObject("sts_token")
                if (stsTokenJson != null) {
                    val accessKeyId = stsTokenJson.optString("access_key_id")
                    val accessKeySecret = stsTokenJson.optString("access_key_secret")
                    val securityToken = stsTokenJson.optString("security_token")
                    // Missing string fields come back as "" and a missing expiration as 0. So the
                    // trims below see empty strings, not null.
                    val expiration = stsTokenJson.optLong("expiration")
                    val stsTokenResponse = StsCredentials()
                    stsTokenResponse.bucketName = bucketName
                    stsTokenResponse.endPoint = endPoint
                    stsTokenResponse.dataFolder = dataFolder
                    stsTokenResponse.accessKeyId = accessKeyId
                    stsTokenResponse.accessKeySecret = accessKeySecret
                    stsTokenResponse.securityToken = securityToken
                    stsTokenResponse.expiration = expiration
                    holder.callback = stsTokenResponse
                }
            }
        }
        // Build the OSS client from the STS credentials; it stays null without credentials
        var client: i4.c_2? = null
        val credentials = holder.callback
        if (credentials != null) {
            val credentialProvider = g_2()
            credentialProvider.a = credentials.accessKeyId!!.trim()
            credentialProvider.b = credentials.accessKeySecret!!.trim()
            credentialProvider.c = credentials.securityToken!!.trim()
            val context = AppContextHolder.context
            val endPoint = credentials.endPoint
            val ossClient = i4.c_2()
            client = ossClient
            val operation = i4.d_2()
            val applicationContext = context.applicationContext
            // Runs only when k4.d_2.c or k4.d_2.d is unset, or k4.d_2.e no longer exists.
            if (k4.d_2.c == null || k4.d_2.d == null || k4.d_2.e?.exists() != true) {
                k4.d_2.c = applicationContext.applicationContext
                k4.d_2.d = k4.d_2.a()
                k4.d_2.b.c.execute(k4.c_2())
            }
            val uri = try {
                val trimmed = endPoint!!.trim()
                URI(if (!trimmed.startsWith("http")) "http://$trimmed" else trimmed)
            } catch (e: URISyntaxException) {
                // This throws out of onSuccess, so mCallback is never notified.
                throw IllegalArgumentException("Endpoint must be a string like 'http://oss-cn-****.aliyuncs.com',or your cname like 'http://image.cnamedomain.com'!")
            }
            operation.b = uri
            var isIpHost: Boolean? = false
            try {
                // If the host check throws, isIpHost stays false and the https check below passes.
                isIpHost = m4.e_2.c(uri.host)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An https endpoint whose host is an IP address is rejected.
            if ((operation.b as URI).scheme == "https" && isIpHost!!) {
                throw IllegalArgumentException("endpoint should not be format with https://ip.")
            }
            operation.c = credentialProvider
            val configuration = i4.a_2()
            configuration.a = ArrayList()
            operation.g = configuration
            val appContext = context.applicationContext
            val endpointUri = operation.b as URI
            val requestOperation = n4.d_2()
            requestOperation.e = 2
            requestOperation.c = appContext
            requestOperation.a = endpointUri
            requestOperation.d = credentialProvider
            requestOperation.f = configuration
            val host = endpointUri.host
            val builder = c0_2.a_2()
            builder.h = false
            builder.i = false
            builder.f = false
            builder.k = null
            val hostnameVerifier = n4.e_2(host)
            if (hostnameVerifier != builder.u) {
                builder.D = null
            }
            builder.u = hostnameVerifier
            val dispatcher = q_2()
            synchronized(dispatcher) {
                dispatcher.a = 5
            }
            dispatcher.d()
            // 60000 ms is 60 s, used for both builder timeouts and for builder.A.
            val timeout = 60000L
            val unit = TimeUnit.MILLISECONDS
            builder.b(timeout, unit)
            builder.c(timeout, unit)
            builder.A = nx.c_2.b(timeout, unit)
            builder.a = dispatcher
            requestOperation.e = 2
            requestOperation.b = c0_2(builder)
            operation.d = requestOperation
            operation.f = n4.b_2()
            ossClient.b = operation
        }
        // Assigned even when null, and onSuccess below fires either way. Callers must check
        // ossClient.
        holder.ossClient = client
        if (mCallback != null) {
            mCallback!!.onSuccess();
        }
    }
}
