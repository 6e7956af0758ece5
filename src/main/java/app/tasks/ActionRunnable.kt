/*
 * Runs one deferred action picked by kind, using two untyped values stored at construction, so a
 * single Runnable class can carry many different calls. Kinds 0 to 28 each have a branch, and any
 * other value takes the last one. Each branch casts first and second to the types it needs, so
 * whoever builds the object must pair each kind with matching values, or the cast throws when
 * run() executes. Kind 0 decides whether the consent flow is needed, then either starts ad loading
 * at once or hands off to UmpConsent.handleUmp. Most other branches forward the pair to a static
 * library method.
 */
package app.tasks

import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Surface
import android.view.WindowInsets
import android.widget.ImageView

import com.velvotra.core.AdsManager
import com.velvotra.core.ump.UmpConsentStatus
import com.velvotra.director.AdDirectorUtils
import com.velvotra.director.UmpFlowListener
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.impl.am_2
import com.applovin.impl.oe_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.wq_2
import com.applovin.impl.yp_2
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.E0
import com.inmobi.media.H5
import com.inmobi.media.N8
import com.inmobi.media.O0
import com.inmobi.media.b8
import com.inmobi.media.e8_2
import com.inmobi.media.m8_2
import com.inmobi.media.q1_2
import com.inmobi.media.v3_2
import com.inmobi.media.w0_2
import com.inmobi.media.z7_2
import com.ironsource.av_2
import com.ironsource.cl_2
import com.ironsource.cp_2
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.ir_2
import com.ironsource.kq_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.pj_2
import com.ironsource.ru_2
import com.ironsource.yi_2
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications
import com.unity3d.ironsourceads.InitListener
import com.unity3d.mediation.LevelPlayAdInfo

import app.config2.ConfigObject
import app.config2.RemoteConfigBase
import app.config2.RemoteConfigManager2
import app.callbacks.MainActivityTaskCallback
import consent.UmpCallback
import consent.UmpConsent
import tracking.EventTracker

import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

import photoeditor.photocut.background.eraser.collagemaker.cutout.R

/**
 * Nothing checks kind against the stored values at construction; a mismatch only shows when run()
 * casts them.
 */
class ActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Runs entirely on the calling thread; kind 12 calls blockingGetToken, which waits on that
     * same thread.
     */
    override fun run() {
        when (kind) {

            // Expects an Activity and a nullable UmpCallback; with a null callback the consent
            // flow still runs, and only the direct callback calls are skipped.
            0 -> {
                val activity = first as Activity
                val umpCallback = second as UmpCallback?
                val gaid: String? = AdDirectorUtils.gaid
                val logger = AdDirectorUtils.logger
                // Test settings from remote config that match this device's advertising id
                var testConfig: UmpTestConfig? = null
                // A null gaid logs and skips the lookup, while an empty one skips it silently;
                // either way testConfig stays null and the remote UmpEnabled path decides.
                if (gaid != null) {
                    if (!TextUtils.isEmpty(gaid)) {
                        val remoteConfig = RemoteConfigManager2.getInstance()
                        // The key is built from the "ads" prefix and "UmpTest"; a missing array
                        // leaves testConfig null.
                        val testArray = remoteConfig.getJsonArray(remoteConfig.buildKeyWithPrefix("ads", "UmpTest"))
                        if (testArray != null) {
                            var i = 0
                            // Scans the entries in order and stops at the first whose gaid equals
                            // this device's; later matches are ignored, and items that are not
                            // objects are skipped.
                            while (i < testArray.array.length()) {
                                val item = testArray.array.optJSONObject(i)
                                val entry = if (item == null) null else ConfigObject(testArray.reader, item)
                                if (entry != null && gaid == entry.getString("gaid")) {
                                    val config = UmpTestConfig()
                                    // Missing keys fall back to debug off and UMP on.
                                    config.debugEeaEnabled = entry.getBoolean("debug_eea_enabled", false)
                                    config.umpEnabled = entry.getBoolean("ump_enabled", true)
                                    testConfig = config
                                    break
                                }
                                i++
                            }
                        }
                    }
                } else {
                    logger.debug("Gaid is null, don't get ump test data")
                }
                // Debug mode needs a matched entry with debug_eea_enabled true; every other case
                // sets isDebug back to false, so an earlier true value does not carry over.
                UmpConsent.isDebug = testConfig != null && testConfig.debugEeaEnabled
                val umpEnabled: Boolean
                if (testConfig != null) {
                    umpEnabled = testConfig.umpEnabled
                } else {
                    val config: RemoteConfigBase = RemoteConfigManager2.getInstance()
                    // The EEA result is cached in UmpConsent.consentFlag, so the telephony and
                    // locale check below runs only while that flag is null.
                    val cachedInEea: Boolean? = UmpConsent.consentFlag
                    val inEea: Boolean
                    if (cachedInEea != null) {
                        inEea = cachedInEea
                    } else {
                        val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                        val simCountryIso = telephonyManager?.simCountryIso
                        // An absent or empty SIM country falls back to the default locale's
                        // country; for example, a SIM reporting "fr" becomes "FR" before the set
                        // lookup.
                        val country = simCountryIso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country
                        inEea = UmpConsent.EEA_COUNTRY_CODES.contains(country.uppercase(Locale.getDefault()))
                        UmpConsent.consentFlag = inEea
                    }
                    // The EEA result is passed as the default for the remote UmpEnabled lookup.
                    umpEnabled = config.getBoolean("UmpEnabled", inEea)
                }
                if (!umpEnabled) {
                    logger.debug("umpEnabled not enabled, just call callback.onNetworkRequestComplete and callback.onComplete")
                    // With UMP off, the callback gets onNetworkRequestComplete and then onComplete
                    // right away, before the background request and ad loading start.
                    if (umpCallback != null) {
                        umpCallback.onNetworkRequestComplete()
                        umpCallback.onComplete()
                    }
                    // A background request with no callbacks, as UmpConsent.handleUmp does.
                    UmpConsent.requestUmp(activity, null, null)
                    // On this path ad loading starts here without waiting for any consent result.
                    AdsManager.getInstance().startLoading(activity)
                } else {
                    val useLastStatus = RemoteConfigManager2.getInstance().getBoolean("UmpUseLastConsentStatusEnabled", true)
                    // Saves the remote UmpUseLastConsentStatusEnabled flag (default true) in
                    // th_ump_config before handleUmp runs; apply() writes it in the background.
                    val sharedPreferences = activity.getSharedPreferences("th_ump_config", Context.MODE_PRIVATE)
                    if (sharedPreferences != null) {
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("use_last_consent_status_enabled", useLastStatus)
                        editor.apply()
                    }
                    var requestStarted = false
                    // The start event is tracked only when no consent status is known yet, and
                    // that same flag is passed to UmpFlowListener along with the callback and
                    // activity.
                    if (UmpConsent.getConsentStatus(activity) == UmpConsentStatus.Unknown) {
                        EventTracker.getInstance().trackEvent("th_ump_request_start", null)
                        requestStarted = true
                    }
                    UmpConsent.handleUmp(
                        activity,
                        UmpFlowListener(umpCallback, activity, requestStarted)
                    )
                }
            }

            // Kinds 1 to 7 and 14 to 27 forward the two values to a library method; nullable casts
            // let a null through to the callee instead of failing here.
            1 -> {
                val response = second as Map<String, String>?
                DTBAdMRAIDBannerController.e(first as DTBAdMRAIDBannerController?, response)
            }

            2 -> {
                am_2.e(first as am_2?, second as oe_2?)
            }

            3 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(
                    first as com.applovin.impl.sdk.nativeAd.b_2?,
                    second as AppLovinNativeAdImpl?
                )
            }

            // ImageViewUtils.e takes the Uri first and the ImageView second, the reverse of the
            // order in which the values are stored.
            4 -> {
                val target = first as ImageView?
                val uri = second as Uri?
                ImageViewUtils.e(uri, target)
            }

            5 -> {
                val listener = first as wq_2.a_2?
                val str = second as String?

                wq_2.a_2.b(listener, str)
            }

            6 -> {
                val context = first as Context?
                val str = second as String?
                yp_2.c(context, str)
            }

            7 -> {
                val accessTokenAppId = first as AccessTokenAppIdPair?
                val appEvents = second as com.facebook.appevents.p_2?
                if (!t7.a_2.b(com.facebook.appevents.g_2::class.java)) {
                    try {
                        com.facebook.appevents.h_2.a(accessTokenAppId, appEvents)
                    } catch (e: Throwable) {
                        t7.a_2.a(com.facebook.appevents.g_2::class.java, e)
                    }
                }
            }

            8 -> {
                // Unlike the nearby branches, this cast is non-nullable, so a null first throws
                // before b.i is reached.
                val eventDispatcher = first as com.google.android.exoplayer2.audio.b_2.a_2
                val e = second as Exception?
                eventDispatcher.b.i(e)
            }

            9 -> {
                // The cast checks the argument type before the throw (AdsMediaSource's listener is
                // not public in the library; its public interface is checked).
                first as com.google.android.exoplayer2.source.ads.AdsLoader.EventListener
                throw NullPointerException()
            }

            10 -> {
                val eventDispatcher = first as gb.m_2.a_2
                val mediaLoadData = second as gb.n_2?
                eventDispatcher.b.a(mediaLoadData)
            }

            11 -> {
                // Swaps in the new texture: the fields are replaced and every listener in t.b
                // receives the new Surface before the old texture and surface are released, so
                // listeners already hold the replacement at release time.
                val t = first as hb.j_2
                val newTexture = second as SurfaceTexture
                val oldTexture = t.i
                val oldSurface = t.j
                val newSurface = Surface(newTexture)
                t.i = newTexture
                t.j = newSurface
                for (sourceTextureListener in t.b) sourceTextureListener.t(newSurface)
                // A null old value is simply skipped.
                if (oldTexture != null) oldTexture.release()
                if (oldSurface != null) oldSurface.release()
            }

            12 -> {
                val firebaseMessaging = first as FirebaseMessaging
                val taskCompletionSource = second as TaskCompletionSource<String?>
                try {
                    // blockingGetToken waits on the running thread; either its token or the
                    // exception it throws completes the TaskCompletionSource.
                    val currentToken = firebaseMessaging.blockingGetToken()
                    taskCompletionSource.setResult(currentToken)
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }

            13 -> {
                val collector = first as re.a_2
                // Only a non-null result of b for the given Timer is added to the collector's list
                // a.
                val metric = collector.b(second as Timer?)
                if (metric != null) {
                    collector.a.add(metric)
                }
            }

            14 -> {
                H5.a(first as H5?, second as m8_2?)
            }

            15 -> {
                N8.a(first as b8?, second as e8_2?)
            }

            16 -> {
                O0.a(first as O0?, second as ApplicationExitInfo?)
            }

            17 -> {
                q1_2.b(first as q1_2?, second as AdMetaInfo?)
            }

            18 -> {
                v3_2.b(first as WindowInsets?, second as Context?)
            }

            19 -> {
                w0_2.a(first as z7_2?, second as E0?)
            }

            20 -> {
                av_2.d(first as av_2?, second as cp_2?)
            }

            21 -> {
                cl_2.m(first as cl_2?, second as LevelPlayAdInfo?)
            }

            22 -> {
                IronSourceThreadManager.b(first as Runnable?, second as CountDownLatch?)
            }

            23 -> {
                kq_2.c(first as kq_2?, second as IronSourceError?)
            }

            24 -> {
                LevelPlayNativeAd.c(first as LevelPlayNativeAd?, second as AdInfo?)
            }

            25 -> {
                pj_2.d(first as InitListener?, second as ir_2?)
            }

            26 -> {
                ru_2.k(first as ru_2?, second as Array<cp_2>?)
            }

            27 -> {
                yi_2.c(first as yi_2?, second as IronSourceError?)
            }

            28 -> {
                val t = first as MainActivityTaskCallback
                val str = second as String
                // Splits on every colon; for "1:02:03:04" the pieces "1", "02", "03" and "04" fill
                // the countdown string in that order.
                val textArr = Pattern.compile(":").split(str)
                if (textArr.size > 0) {
                    // Nothing is shown when the activity has no banner time view.
                    val proPromotionTimeView = t.activity.proPromotionBannerTimeText
                    if (proPromotionTimeView != null) {
                        proPromotionTimeView.text = String.format(
                            t.activity.getString(R.string.text_banner_count_down),
                            textArr[0],
                            textArr[1],
                            textArr[2],
                            textArr[3]
                        )
                    }
                }
            }

            else -> {
                // Every kind outside 0 to 28, negative values included, lands here.
                RewardedAdEventListenerNotifications.d(
                    first as RewardedAdEventListenerNotifications?,
                    second as Consumer<RewardedAdEventListenerNotifications.Listener>?
                )
            }
        }
    }
}

/** Test settings that a remote-config "UmpTest" entry gives one device (kind 0). */
class UmpTestConfig {
    /**
     * Set from the entry's debug_eea_enabled (default false); this is the only way
     * UmpConsent.isDebug becomes true.
     */
    var debugEeaEnabled = false
    /**
     * Set from ump_enabled (default true); when a test entry matched, it replaces the remote
     * UmpEnabled lookup entirely.
     */
    var umpEnabled = true
}
