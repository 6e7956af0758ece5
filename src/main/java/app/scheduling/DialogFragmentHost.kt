/*
 * Each instance pairs an integer kind with two untyped arguments and does one deferred action when
 * run() is called. The creator picks the kind, and run() casts both arguments to the types that
 * branch expects. Most kinds only pass the arguments on to a single call. A few do the work
 * inline: buffering an event and then flushing or scheduling, a counter-gated state update,
 * binding a provider once, running a task while catching its errors, filling countdown views,
 * clearing a pending flag and reporting that the app has gone to the background.
 */
package app.scheduling

import android.app.Activity
import android.content.Context
import components.DeferredProvider
import tasks.TaskExecutor
import com.amazon.device.ads.DTBMetricsProcessor
import com.applovin.impl.fc_2
import com.applovin.impl.m5_2
import com.applovin.impl.q1_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.wq_2
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.g_2
import com.facebook.appevents.k_2
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.drm.b_2
import com.google.android.exoplayer2.f0_2
import com.google.android.exoplayer2.z0_2
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.D1
import com.inmobi.media.E0
import com.ironsource.aj_2
import com.ironsource.cl_2
import com.ironsource.gr_2
import com.ironsource.kl_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.tr_2
import com.ironsource.ul_2
import com.ironsource.zk_2
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.interstitial.InterstitialRequestError
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.video.vast.tracking.VastErrorTracker
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import app.callbacks.LicenseTaskCallback
import app.util.AppUtils
import androidx.work.impl.StartStopToken as WorkToken
import crashguard.CrashGuard
import executor.PendingRunner
import inject.Provider
import ui.base.ActiveActivityManager
import com.google.android.exoplayer2.util.Assertions as Checks
import util.notifier.DelayedActionHolder
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Runs one of several deferred actions, chosen by [kind], on the two stored arguments.
 */
class DialogFragmentHost(val kind: Int, val first: Any, val second: Any) : Runnable {

    /**
     * The casts happen inside each branch, so a kind paired with arguments of other types is only
     * caught here, as a ClassCastException when run() executes, not when the instance is built.
     */
    override fun run() {
        when (kind) {
            // TokenScheduler.schedule creates this kind, so it runs once the timeout elapses and
            // stops the token's work.
            0 -> (first as TokenScheduler).tokenProcessor.stopWork(second as WorkToken)
            // Kinds 1 to 6, 8, 10, 13 to 20, 22 to 24, 26 and 27 have no logic of their own; they
            // pass the two casted arguments on unchanged.
            1 -> DTBMetricsProcessor.b(first as DTBMetricsProcessor, second as List<*>)
            2 -> {
                fc_2.C(first as AppLovinPostbackListener,second as String)
            }
            3 -> {
                q1_2.a_2.b(first as q1_2.a_2, second as m5_2)
            }
            4 -> {
                AppLovinAdServiceImpl.d(first as AppLovinAdLoadListener,
                    second as com.applovin.impl.sdk.ad.b_2)
            }
            5 -> {
                com.applovin.impl.sdk.j_2.m(first
                        as com.applovin.impl.sdk.j_2, second as String)
            }
            6 -> {
                wq_2.a_2.f(first as wq_2.a_2, second as m5_2)
            }
            7 -> {
                val accessTokenAppId = first as AccessTokenAppIdPair
                val appEvent = second as AppEvent
                // Nothing runs while CrashGuard has this class disabled. Any Throwable below goes
                // to CrashGuard instead of propagating.
                if (!CrashGuard.isDisabled(g_2::class.java)) {
                    try {
                        val eventCollection = g_2.c
                        // Locking on g_2.c makes the lookup and the add one step; when c returns
                        // null for this pair, the event is not added.
                        synchronized(eventCollection) {
                            val eventStore = eventCollection.c(accessTokenAppId)
                            if (eventStore != null) {
                                eventStore.a(appEvent)
                            }
                        }
                        // EVENT_THRESHOLD flushing happens only when flush behaviour is not
                        // EXPLICIT_ONLY and g_2.c.b() exceeds g_2.b; in every other case g_2.f is
                        // scheduled 15 seconds out, but only while g_2.e is null, so repeated
                        // calls never stack a second timer.
                        if (k_2.a_2.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && g_2.c.b() > g_2.b) {
                            g_2.d(FlushReason.EVENT_THRESHOLD)
                        } else if (g_2.e == null) {
                            g_2.e = g_2.d.schedule(g_2.f, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(g_2::class.java, e)
                    }
                }
            }
            8 -> {
                com.facebook.appevents.cloudbridge.d_2.a(first as Int, second as List<*>)
            }
            9 -> {
                val dispatcher= first as b0_2
                val result = second as f0_2.d_2
                // result.c is subtracted from H on every call, and the flags below are recorded
                // each time, but the update further down runs only when H is back at exactly 0;
                // e.g. H=2 and c=1 leaves 1 and skips it, and a second c=1 reaches 0 and runs it.
                dispatcher.H -= result.c
                val i2 = dispatcher.H
                // J stays true across calls once set, so values recorded before H reaches zero are
                // still used by the later update.
                if (result.d) {
                    dispatcher.I = result.e
                    dispatcher.J = true
                }
                if (result.f) {
                    dispatcher.K = result.g
                }
                if (i2 == 0) {
                    val timeline = result.b.a
                    // When j0.a.q() is false and timeline.q() is true, k0 and l0 are reset to -1
                    // and 0L before anything else is updated.
                    if (!dispatcher.j0.a.q() && timeline.q()) {
                        dispatcher.k0 = -1
                        dispatcher.l0 = 0L
                    }
                    if (!timeline.q()) {
                        // Entries of l are copied into o by index; checkState fails first if the
                        // sizes differ, so no index runs past either list.
                        val timelines = (timeline as z0_2).l
                        Checks.checkState(timelines.size == dispatcher.o.size)
                        for (i3 in timelines.indices) {
                            (dispatcher.o[i3] as b0_2.d_2).b = timelines[i3]
                        }
                    }
                    var j = -9223372036854775807L
                    if (dispatcher.J) {
                        // The period counts as changed unless result.b.b equals j0.b and
                        // result.b.d equals j0.r; only then is j recomputed, adding period.g to
                        // result.b.d when timeline.q() is false and the period is not an ad, e.g.
                        // d=5000 and g=1000 give j=6000.
                        var playingPeriodChanged =
                            !(result.b.b == dispatcher.j0.b && result.b.d == dispatcher.j0.r)
                        if (playingPeriodChanged) {
                            if (!timeline.q() && !result.b.b.isAd()) {
                                val period = dispatcher.n
                                timeline.h(result.b.b.periodUid, period)
                                j = result.b.d + period.g
                            } else {
                                j = result.b.d
                            }
                        }
                        // J is cleared before X runs in both branches, so the next zero-count
                        // update starts without a stale flag.
                        dispatcher.J = false
                        dispatcher.X(
                            result.b,
                            1,
                            dispatcher.K,
                            false,
                            playingPeriodChanged,
                            dispatcher.I,
                            j,
                            -1,
                            false
                        )
                    } else {
                        // Without J, X gets playingPeriodChanged false and j at its starting
                        // value.
                        val playingPeriodChanged = false
                        j = -9223372036854775807L
                        dispatcher.J = false
                        dispatcher.X(
                            result.b,
                            1,
                            dispatcher.K,
                            false,
                            playingPeriodChanged,
                            dispatcher.I,
                            j,
                            -1,
                            false
                        )
                    }
                }
            }
            10 -> {
                val pending = first as b_2.a_2
                val target = second as b_2
                target.a0(pending.a, pending.b)
            }
            11 -> {
                val provider = first as DeferredProvider
                val value = second as Provider
                // A second binding fails here, because delegate no longer equals EMPTY once a
                // value has been stored.
                if (provider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the pending handler and setting delegate happen as one step
                // under the provider's lock; the handler is then called outside the lock.
                val handler = synchronized(provider) {
                    val pendingHandler = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = value
                    pendingHandler
                }
                handler.handle(value)
            }
            12 -> {
                val runnable = first as Runnable
                val callback = second as TaskExecutor.ErrorCallback
                // Only Exception subclasses reach the callback; an Error thrown by the runnable
                // still propagates out of run().
                try {
                    runnable.run()
                } catch (e: Exception) {
                    callback.onError(e)
                }
            }
            13 -> {
                val adObject = first as D1
                val meta = second as AdMetaInfo
                D1.x(adObject, meta)
            }
            14 -> {
                E0.a(first as E0, second as JSONObject)
            }
            15 -> {
                aj_2.b(first as aj_2, second as IronSourceError)
            }
            16 -> {
                cl_2.f(first as cl_2, second as LevelPlayAdInfo)
            }
            17 -> {
                kl_2.e(first as kl_2, second as LevelPlayAdInfo)
            }
            18 -> {
                val context = first as Context
                val rewardItem = second as gr_2
                tr_2.b.d(context, rewardItem)
            }
            19 -> {
                ul_2.a(first as ul_2, second as String)
            }
            20 -> {
                zk_2.m(first as zk_2, second as LevelPlayBannerAdViewListener)
            }
            21 -> {
                val licenseTaskCallback = first as LicenseTaskCallback
                val string = second as String
                // The string is split on colons and trailing empty parts are dropped, e.g.
                // "03:12:45" gives day "03", hour "12", minute "45"; an empty string leaves size 0
                // and no view is touched.
                val countDown = string.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (countDown.size > 0) {
                    val licenseActivity: ProLicenseUpgradeActivity = licenseTaskCallback.activity
                    // isSmallScreen selects the compact set of countdown views instead of the
                    // normal set; each view is written only when it is non-null.
                    if (!licenseActivity.isSmallScreen) {
                        val tvDay = licenseActivity.countDownNormalDay
                        if (tvDay != null) {
                            tvDay.text = countDown[0]
                        }
                        val tvHour = licenseActivity.countDownNormalHour
                        if (tvHour != null) {
                            tvHour.text = countDown[1]
                        }
                        val tvMin = licenseActivity.countDownNormalMinute
                        if (tvMin != null) {
                            tvMin.text = countDown[2]
                        }
                    } else {
                        val tvDay = licenseActivity.countDownLittleDay
                        if (tvDay != null) {
                            tvDay.text = countDown[0]
                        }
                        val tvHour = licenseActivity.countDownLittleHour
                        if (tvHour != null) {
                            tvHour.text = countDown[1]
                        }
                        val tvMin = licenseActivity.countDownLittleMinute
                        if (tvMin != null) {
                            tvMin.text = countDown[2]
                        }
                    }
                }
            }
            22 -> {
                LinkHandler.c(first as LinkHandler, second as List<*>)
            }
            // Kinds 23 and 24 take the same consumer argument; 23 passes an Exception to h and 24
            // passes an AdResponse to g.
            23 -> SmaatoSdkRepository.h(first as Consumer<*>, second as Exception)
            24 -> SmaatoSdkRepository.g(first as Consumer<*>, second as AdResponse)
            25 -> {
                val delayedActionHolder = first as DelayedActionHolder
                // second is passed on without a cast, so this kind accepts any object as the
                // action.
                val delayedAction = second
                DelayedActionHolder.performAction(delayedActionHolder, delayedAction)
            }
            26 -> {
                val eventListenerNotifications = first as EventListenerNotifications
                val eventListener = second as InterstitialRequestError
                EventListenerNotifications.l(eventListenerNotifications, eventListener)
            }
            27->{
                VastErrorTracker.a(first as VastErrorTracker, second as String)
            }
            28->{
                val pendingRunner = first as PendingRunner
                val runnable = second as Runnable
                // The flag is cleared before the runnable starts, so it already reads false while
                // the runnable runs.
                pendingRunner.pending.set(false)
                runnable.run()
            }
            else -> {
                // Every kind outside 0 to 28 lands here, so any unlisted kind must be given an
                // ActiveActivityManager and an Activity.
                val activityManager = first as ActiveActivityManager
                val activity = second as Activity
                // The foreground flag and the listeners change only when the process is no longer
                // in the foreground (isInForeground(false) returns false).
                if (!AppUtils.isInForeground(false)) {
                    ActiveActivityManager.LOG.debug("onBackground. activity: $activity")
                    activityManager.foreground = false
                    // foreground is already false when each listener's onBackground is called.
                    for (listener in activityManager.activities) {
                        listener.onBackground()
                    }
                }
            }
        }
    }

}
