/*
 * Defers one chosen piece of work behind Runnable: run() switches on kind, casts target and arg to
 * that branch's types, and either does the work inline or forwards both values to a single static
 * call. The inline branches route a native-ad presenter, start the consent form, store the
 * advertising id, report which optional kit classes load, and upload a tree when its digest
 * changes. Any kind outside 0 to 28 reaches the else branch, which reads the pair as a Runnable
 * and an AtomicBoolean. The casts happen only inside run(), so a kind built with slots of the
 * wrong types fails when the task runs.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material.ripple.p_2
import com.velvotra.core.AdRequestOptions
import com.velvotra.core.AdsManager
import com.velvotra.core.NativeAdPresenterRegistry
import com.velvotra.director.AdDirectorUtils
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.amazon.device.ads.DTBAdMRAIDController
import com.applovin.impl.fc_2
import com.applovin.impl.h4_2
import com.applovin.impl.q1_2
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.g_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.m_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.k_2
import com.facebook.internal.c0_2
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.ump.UserMessagingPlatform
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.E0
import com.inmobi.media.Rc
import com.inmobi.media.l7_2
import com.inmobi.media.rc_2
import com.inmobi.media.s0_2
import com.inmobi.media.v3_2
import com.inmobi.media.w5_2
import com.inmobi.media.y5
import com.inmobi.media.ya_2
import com.ironsource.av_2
import com.ironsource.cl_2
import com.ironsource.cp_2
import com.ironsource.ir_2
import com.ironsource.ku_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mr_2
import com.ironsource.su_2
import com.ironsource.tr_2
import com.smaato.sdk.core.util.Threads
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import consent.LoadAndShowConsentFormListener
import consent.UmpCallback
import indexing.TreeUploader
import safety.SafeUtils
import uw.BannerAction
import ads.max.MaxAdLoader
import ads.max.MaxAdUnit
import java.util.concurrent.atomic.AtomicBoolean

class TaskRunner(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val arg: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val presenter = target as AdsManager
                val presenter2 = arg as AdsManager.BaseNativeAdPresenter
                // A destroyed presenter is dropped silently and is neither consumed nor queued.
                if (!presenter2.isDestroyed) {
                    // If an ad is ready, the presenter is served at once. Otherwise it is pushed
                    // onto the shared registry's presenters instead of waiting here.
                    if (presenter.nativeController.isReady) {
                        AdsManager.logger.debug("Native ad is ready, consume ad directly")
                        presenter.nativeController.consume(presenter2)
                    } else {
                        AdsManager.logger.debug("Native ad is not ready, push presenter")
                        NativeAdPresenterRegistry.getInstance().presenters.push(presenter2)
                    }
                }
            }
            1 -> {
                // The callback may be null, in which case only the consent form request is made.
                val umpCallback = target as UmpCallback?
                val activity = arg as Activity

                // The completion notice fires on this thread before the form request starts.
                if (umpCallback != null) umpCallback.onNetworkRequestComplete()

                val runnable = p_2(umpCallback, 5)

                // The consent form is loaded and shown only if the platform reports that consent
                // is required. The listener receives the activity and the runnable built from the
                // callback.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, (LoadAndShowConsentFormListener(activity, runnable)))
            }
            2 -> {
                val info = target as AdvertisingIdClient.Info
                val task = arg as Runnable?
                AdDirectorUtils.gaid = info.id
                AdDirectorUtils.logger.debug("Gaid: " + AdDirectorUtils.gaid)
                if (task != null) task.run()
            }
            // Kinds 3 to 12 each cast the pair and hand both to one call, with nothing else in the
            // branch.
            3 -> MaxAdLoader.bind((target as MaxAdUnit).id, arg as AdRequestOptions.Callback)
            4 -> DTBAdMRAIDBannerController.g(target as DTBAdMRAIDBannerController, arg as View)
            5 -> DTBAdMRAIDController.b(target as DTBAdMRAIDController, arg as String)
            6 -> fc_2.I(target as AppLovinNativeAdLoadListener, arg as AppLovinError)
            7 -> fc_2.k(target as AppLovinBidTokenCollectionListener, arg as String)
            8 -> h4_2.b(target as h4_2, arg as Activity)
            9 -> q1_2.a_2.h(target as q1_2.a_2, arg as Exception)
            10 -> NativeCrashReporter.a(target as NativeCrashReporter, arg as g_2.b_2)
            11 -> j_2.q(target as j_2, arg as AppLovinSdk.SdkInitializationListener)
            12 -> m_2.b(target as m_2, arg as Long)
            13 -> {
                val context2 = target as Context
                val logger = arg as k_2
                val parameters = Bundle()
                // This array and parameterNames are parallel: index i names the same kit in both
                // and sets bit i. There are 11 entries to match the loop 0..10, so adding a kit
                // also needs the loop bound changed.
                val packageNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val parameterNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                // For example, if only the classes at index 0 and 2 load, bitmask becomes 1 or 4 =
                // 5 and parameters holds core_lib_included and share_lib_included set to 1. Kits
                // that fail to load leave no key rather than a 0.
                var bitmask = 0
                for (i in 0..10) {
                    val packageName = packageNames[i]
                    val parameterName = parameterNames[i]
                    try {
                        Class.forName(packageName)
                        parameters.putInt(parameterName, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }
                }

                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences = context2.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The default 0 means that on a first run where no class loads, the bitmask
                // matches and nothing is logged.
                val storedBitmask = sharedPreferences.getInt("kitsBitmask", 0)

                // The event is logged only when the set of loadable kits changes. The new mask is
                // written with apply(), which saves asynchronously.
                if (storedBitmask != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g("fb_sdk_initialize", parameters)
                }
            }
            14 -> {
                val str = target as String
                val treeUploader = arg as TreeUploader
                // While TreeUploader is disabled, the whole branch is skipped.
                if (!SafeUtils.isDisabled(TreeUploader::class.java)) {
                    try {
                        // The helper receives the algorithm name and the UTF-8 bytes of str.
                        val digestBytes = c0_2.t(
                            "MD5",
                            str.toByteArray(Charsets.UTF_8)
                        )
                        // The token is read before the comparison, so it is fetched even when no
                        // upload follows.
                        val token = AccessToken.b_2.b()
                        // A null digest always uploads. The digest is compared with the stored
                        // hash by contents.
                        if (digestBytes == null || !digestBytes.contentEquals(treeUploader.lastHash)) {
                            treeUploader.upload(TreeUploader.Request.build(str, token, FacebookSdk.getApplicationId()), digestBytes)
                        }
                    } catch (th: Throwable) {
                        SafeUtils.handleThrowable(TreeUploader::class.java, th)
                    }
                }
            }
            // Kinds 15 to 28 also only cast and forward.
            15 -> InMobiBanner.a(target as InMobiBanner, arg as BannerAction)
            16 -> E0.c(target as E0, arg as ya_2)
            17 -> l7_2.a(target as l7_2, arg as Rc)
            18 -> rc_2.b(target as rc_2, arg as Map<Any, Any>)
            // Here the order is reversed: target is the map and arg is the context.
            19 -> v3_2.a(target as Map<Any, Any>, arg as Context)
            20 -> w5_2.a(target as w5_2, arg as s0_2)
            21 -> y5.A(target as y5, arg as AdMetaInfo)
            22 -> av_2.e(target as av_2, arg as cp_2)
            23 -> cl_2.y(target as cl_2, arg as LevelPlayAdInfo)
            24 -> cl_2.k(target as cl_2, arg as LevelPlayAdError)
            25 -> ku_2.c(target as ku_2, arg as TestSuiteActivity)
            26 -> LevelPlayNativeAd.b(target as LevelPlayNativeAd, arg as IronSourceError)
            27 -> su_2.b(target as su_2, arg as Array<cp_2>)
            // This is the only branch where the cast type of target, mr_2, differs from the class
            // whose method is called.
            28 -> tr_2.j(target as mr_2, arg as ir_2)
            else -> {
                // This is reached for any kind not listed above, including negatives and values
                // above 28.
                Threads.b(target as Runnable, arg as AtomicBoolean)
                return
            }
        }
    }
}
