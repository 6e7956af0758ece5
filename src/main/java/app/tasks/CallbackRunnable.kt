/*
 * Runs one of many deferred calls chosen by kind, using two untyped values stored at construction,
 * so callers can post different work through one Runnable type. Each branch casts first and second
 * to what it needs, so kind and values must match, since a wrong type fails only when run() casts.
 * Several branches open screens: kind 0 starts EmptyHeldActivity when ActivityHolder holds
 * nothing, and kinds 25 to 27 open system settings or permission guides depending on device
 * family. Kinds 0 to 28 have branches, and any other value reports a download failure.
 */
package app.tasks

import android.app.Activity
import android.app.Application
import android.app.job.JobParameters
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.util.Log
import android.view.ViewGroup

import app.permission.PermissionHelper
import app.network.response.FileDownloadCallback
import ads.ActivityHolder
import permission.actions.HuaweiPermissionHelper
import permission.actions.MiuiPermissionUtil
import permission.actions.SamsungPermissionUtil

import com.velvotra.director.AdDirectorUtils
import com.velvotra.director.EmptyHeldActivity
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.A7
import com.inmobi.media.D1
import com.inmobi.media.V9
import com.inmobi.media.Y9
import com.inmobi.media.k2_2
import com.inmobi.media.rc_2
import com.inmobi.media.y5
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker
import com.smaato.sdk.video.vast.widget.element.VastElementView
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity
import com.welvelix.lib_network.okhttp.exception.OkHttpException

import i9.u_2
import i9.w_2

import java.io.IOException
import java.util.concurrent.CountDownLatch

class CallbackRunnable : Runnable {

    /**
     * Chooses the branch in run(); it is never checked against the stored values.
     */
    val kind: Int
    /**
     * Holds the branch's arguments untyped; kinds 21 and 25 use first and second in swapped roles
     * relative to the call they make.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * An Activity first argument picks this overload, which fills the same three fields in another
     * order, so both constructors leave the object in the same state.
     */
    constructor(kind: Int, first: Activity?, second: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    override fun run() {
        when (kind) {

            0 -> {
                val activity = first as Activity?
                val application = second as Application?

                AdDirectorUtils.logger.debug("onBackToFrontAppOpenAdSkipped, topActivity: $activity")
                // If the holder already has an activity, nothing is started; EmptyHeldActivity
                // launches only when the holder is empty.
                val heldActivity = ActivityHolder.getInstance().activity
                if (heldActivity == null) {
                    if (activity != null) {
                        activity.startActivity(Intent(activity, EmptyHeldActivity::class.java))
                        // Passing zero for both the enter and exit animations suppresses the
                        // transition.
                        activity.overridePendingTransition(0, 0)
                    } else {
                        val intent = Intent(application, EmptyHeldActivity::class.java)
                        // Starting from the Application, which is not an activity context, needs
                        // FLAG_ACTIVITY_NEW_TASK; if both activity and application are null, the
                        // !! throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        application!!.startActivity(intent)
                    }
                }
            }

            1 -> {
                MaxFullscreenAdImpl.k(first as MaxFullscreenAdImpl?, second as String?)
            }

            2 -> {
                com.applovin.impl.sdk.j_2.o(
                    first as com.applovin.impl.sdk.j_2?,
                    second as AppLovinSdk.SdkInitializationListener?
                )
            }

            3 -> {
                AppLovinAdapterAdViewListener.a(first as AppLovinAdapterAdViewListener?, second as AppLovinAd?)
            }

            4 -> {
                val impressionCallback = first as b7.e_2
                androidx.activity.i_2.n(second)
                impressionCallback.a()
            }

            5 -> {
                val queriedEvent = first as String
                val buttonText = second as String
                // An empty float array is passed as the third argument.
                m7.f_2.a_2.c(queriedEvent, buttonText, FloatArray(0))
            }

            6 -> {
                val jobService = first as JobInfoSchedulerService
                // Passes false for needsReschedule, so the finished job is not retried.
                val jobFinished = second as JobParameters?
                jobService.jobFinished(jobFinished, false)
            }

            7 -> {
                val eventDispatcher = first as com.google.android.exoplayer2.drm.b_2.a_2
                val mediaLoadData = second as com.google.android.exoplayer2.drm.b_2
                mediaLoadData.F(eventDispatcher.a, eventDispatcher.b)
            }

            8 -> {
                val threadFactory = first as cd.a_2
                val runnable = second as Runnable
                // Applies the factory's priority d and, if present, its StrictMode policy f to the
                // current thread before the wrapped runnable runs, so the runnable executes under
                // both settings.
                android.os.Process.setThreadPriority(threadFactory.d)
                val threadPolicy = threadFactory.f
                if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy)
                runnable.run()
            }

            9 -> {
                val runnable = first as Runnable
                val completer = second as cd.g_2.b_2?
                try {
                    // A failure is reported through the completer's outer instance and then
                    // rethrown, so the running thread still sees the exception.
                    runnable.run()
                } catch (e: Exception) {
                    (completer as cd.g_2.a).`this$0`.k(e)
                    throw e
                }
            }

            10 -> {
                val reportSender = first as nd.c_2
                val countDownLatch = second as CountDownLatch
                try {
                    val transport = reportSender.h
                    // Only a u_2 transport is flushed, at HIGHEST priority; any other type is
                    // logged at WARN under the ForcedSender tag and skipped.
                    val priority = Priority.HIGHEST
                    if (transport is u_2) {
                        val event = transport.a.e(priority)
                        w_2.a().d.a(event, 1)
                    } else {
                        val tag = m9.a_2.c("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) Log.w(
                            tag,
                            String.format(
                                "Expected instance of `TransportImpl`, got `%s`.",
                                transport
                            )
                        )
                    }
                } catch (e: SQLException) {
                    // A failed flush is ignored; the latch is released either way.
                }
                // Released after the flush attempt, whether it succeeded, was skipped or hit
                // SQLException, so a thread waiting on the latch is not left blocked on those
                // paths.
                countDownLatch.countDown()
            }

            11 -> {
                first as ge.m_2
                val intent = second as Intent?
                ge.m_2.a(intent)
            }

            12 -> {
                (first as ze.f_2).a(second as ze.e_2?)
            }

            // Kinds 13 to 23 hand the pair to library methods; A7.a receives first uncast.
            13 -> {
                A7.a(first, second as A7?)
            }

            14 -> {
                D1.z(first as D1?, second as AdMetaInfo?)
            }

            15 -> {
                V9.a(first as uw.l_2?, second as Y9?)
            }

            16 -> {
                k2_2.a(first as k2_2?, second as ViewGroup?)
            }

            17 -> {
                rc_2.a(first as rc_2?, second as String?)
            }

            18 -> {
                rc_2.b(first as rc_2?, second as InMobiAdRequestStatus?)
            }

            19 -> {
                y5.y(first as y5?, second as AdMetaInfo?)
            }

            20 -> {
                EventListenerNotifications.h(
                    first as EventListenerNotifications?,
                    second as Consumer<EventListenerNotifications.Listener>?
                )
            }

            21 -> {
                // The view model's a comes from second and the Activity from first, the reverse of
                // the order in which they are stored.
                InterstitialAdViewModel.a.a(
                    second as InterstitialAdViewModel.a?,
                    first as Activity?
                )
            }

            22 -> {
                VastBeaconTracker.a(first as VastBeaconTracker?, second as Set<String?>?)
            }

            23 -> {
                VastElementView.g(first as VastElementView?, second as String?)
            }

            24 -> {
                val context = first as Context
                // A null intent is passed straight to startActivity.
                val intent = second as Intent?
                context.startActivity(intent)
            }

            25 -> {
                // EMUI 8.0 or later shows guide type 20; an older version, for example 5.1, shows
                // type 1.
                val helper = second as HuaweiPermissionHelper
                val activity = first as Activity?
                if (helper.emuiVersion >= 8.0f) CommonGuideDialogActivity.showGuideByType(
                    20,
                    activity
                )
                else CommonGuideDialogActivity.showGuideByType(1, activity)
            }

            26 -> {
                // The cast only checks second's type; the value itself is not used.
                second as MiuiPermissionUtil
                val activity = first as Activity
                // Opens this app's details screen through a package URI built from the activity's
                // package name, then shows guide 37 on top of it.
                val permissionManagerIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                permissionManagerIntent.addCategory(Intent.CATEGORY_DEFAULT)
                permissionManagerIntent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(permissionManagerIntent)
                CommonGuideDialogActivity.showGuideByType(37, activity)
            }

            27 -> {
                second as SamsungPermissionUtil
                val activity = first as Activity?
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    try {
                        val intent = Intent()
                        intent.component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings\$AccessibilityInstalledServiceActivity"
                        )
                        // A null activity throws here inside the try, so it also ends in the
                        // logged fallback, as does a device without that settings activity.
                        activity!!.startActivity(intent)
                        CommonGuideDialogActivity.showGuideByType(3, activity)
                    } catch (ex: Exception) {
                        SamsungPermissionUtil.LOG.error(
                            "Device not have AccessibilityInstalledServiceActivity, e: ", ex
                        )
                        PermissionHelper.openAccessibilitySettings(activity)
                    }
                } else {
                    PermissionHelper.openAccessibilitySettings(activity)
                }
            }

            28 -> {
                androidx.activity.i_2.n(first)
                throw NullPointerException()
            }

            else -> {
                // Any kind outside 0 to 28 reports a download failure: the IOException is wrapped
                // in an OkHttpException with code -1 and given to the callback's listener, and a
                // null callback throws at the !!.
                val fileDownloadCallback = first as FileDownloadCallback?
                val e = second as IOException?
                val listener = fileDownloadCallback!!.listener
                val otex = OkHttpException(-1, e)
                listener.onFailure(otex)
            }
        }
    }
}
