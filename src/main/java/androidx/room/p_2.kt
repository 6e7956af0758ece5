/*
 * Packs a numbered action, its receiver and one argument into a single Runnable, so a caller can
 * post any of these actions to an executor or handler and have run() cast target and argument to
 * the types that opcode expects. Most opcodes forward straight to a method called on an ad or
 * media library class. The rest do small inline work: cancelling a future, turning a Runnable's
 * outcome into a completer result, lazily opening shared preferences, forwarding a session update
 * or event, or opening the overlay-permission settings screen. The opcode and the runtime types of
 * target and argument must agree, since every branch casts without checking and a mismatch fails
 * at the cast.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView

import com.amazon.device.ads.DtbOmSdkSessionManager
import com.applovin.sdk.AppLovinAd
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.E0
import com.inmobi.media.M5
import com.inmobi.media.N4
import com.inmobi.media.Pa
import com.inmobi.media.R1
import com.inmobi.media.Sa
import com.inmobi.media.U9
import com.inmobi.media.V1
import com.inmobi.media.V9
import com.inmobi.media.f1_2
import com.inmobi.media.h2_2
import com.inmobi.media.m6_2
import com.inmobi.media.rc_2
import com.ironsource.aj_2
import com.ironsource.al_2
import com.ironsource.b7_2
import com.ironsource.cl_2
import com.ironsource.iq_2
import com.ironsource.ir_2
import com.ironsource.kl_2
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mr_2
import com.ironsource.ql_2
import com.ironsource.ur_2
import com.smaato.sdk.core.linkhandler.IntentLauncher
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.nativead.repository.NativeAdRepository
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.LevelPlayInitListener

import java.util.concurrent.atomic.AtomicBoolean

import app.callback2.ResultCallback
import concurrent.CompletableTask
import dispatch.DelayedAction
import editor.PhotoEditActivity
import futures.TaskFuture
import com.google.android.exoplayer2.util.Util
import prefs.PrefsCache
import session.SessionDispatcher
import session.SessionUpdate
import transport.Event
import transport.EventSink
import permission.actions.HuaweiPermissionHelper

/** Runs one of several deferred actions, selected by [opcode], on [target] with [argument]. */
class p_2(
    @JvmField val opcode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {
    override fun run() {
        // Opcodes 0 through 28 each have their own branch. Any other value, negatives included,
        // falls to the else branch, which assumes a HuaweiPermissionHelper target and an Activity
        // argument.
        when (opcode) {
            0 -> {
                val self = target as s_2
                val query = argument as String
                val bindArgs = emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val self = target as PhotoEditActivity
                val loadFuture = argument as com.google.common.util.concurrent.ListenableFuture<*>
                val mLoadTaskStatus = self.loadTask.status
                // The future is cancelled, with interruption allowed, only when the activity's
                // load task is already in the TaskFuture.Cancelled state, so a cancelled task
                // takes its future with it. For any other status the future is left running.
                if (mLoadTaskStatus is TaskFuture.Cancelled) {
                    loadFuture.cancel(true)
                }
            }
            2 -> {
                DtbOmSdkSessionManager.h(target as DtbOmSdkSessionManager, argument as WebView)
            }
            3 -> {
                com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)
            }
            4 -> {
                val self = target as com.google.android.exoplayer2.audio.b_2.a_2
                val ex = argument as String
                val sdkLevel = Util.SDK_INT
                self.b.d(ex)
            }
            5 -> {
                val self = target as com.google.android.exoplayer2.drm.b_2.a_2
                val callback = argument as com.google.android.exoplayer2.drm.b_2
                callback.W(self.a, self.b)
            }
            6 -> {
                val self = target as Runnable
                val task = argument as CompletableTask.Completer
                // Turns a plain Runnable into a completion signal. A normal return completes the
                // owner with a null result, and an Exception thrown by run() is handed to setError
                // instead of escaping this runnable.
                try {
                    self.run()
                    (task as CompletableTask.CompleterImpl).owner.setResult(null)
                } catch (e: Exception) {
                    (task as CompletableTask.CompleterImpl).owner.setError(e)
                }
            }
            7 -> {
                val self = target as PrefsCache
                val context = argument as Context?
                if (self.sharedPreferences == null && context != null) {
                    self.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            8 -> {
                val self = target as SessionDispatcher
                val sessionInfo = argument as SessionUpdate
                val logger = SessionDispatcher.LOGGER
                // The update is unpacked, and its session and state are passed to dispatch in that
                // order.
                self.dispatch(sessionInfo.session, sessionInfo.state)
            }
            9 -> {
                val self = target as EventSink
                val state = argument as Event
                self.accept(state)
            }
            10 -> {
                E0.a(target as Context, argument as E0)
            }
            11 -> {
                M5.a(target as M5, argument as R1)
            }
            12 -> {
                Pa.a(target as Pa, argument as Sa)
            }
            13 -> {
                V9.a(target as ResultCallback, argument as U9)
            }
            14 -> {
                f1_2.b(target as com.inmobi.media.k_2, argument as String)
            }
            15 -> {
                h2_2.a(target as V1, argument as N4)
            }
            16 -> {
                m6_2.a(target as m6_2, argument as Context)
            }
            17 -> {
                rc_2.a(target as rc_2, argument as AdMetaInfo)
            }
            18 -> {
                aj_2.c(target as aj_2, argument as InterstitialAd)
            }
            19 -> {
                b7_2.b(target as b7_2, argument as IronSourceError)
            }
            20 -> {
                cl_2.v(target as cl_2, argument as LevelPlayAdInfo)
            }
            21 -> {
                // The values are carried swapped relative to opcode 20: target holds the
                // LevelPlayAdError, and argument holds the cl_2 instance, which is passed first.
                val adInfo = target as LevelPlayAdError
                cl_2.x(argument as cl_2, adInfo)
            }
            22 -> {
                iq_2.b(target as iq_2, argument as IronSourceError)
            }
            23 -> {
                kl_2.h(target as kl_2, argument as LevelPlayAdError)
            }
            24 -> {
                ql_2.e(target as LevelPlayInitListener, argument as al_2)
            }
            25 -> {
                ur_2.a.c(target as mr_2, argument as ir_2)
            }
            26 -> {
                IntentLauncher.a(target as IntentLauncher, argument as Intent)
            }
            27 -> {
                Threads.c(target as Runnable, argument as AtomicBoolean)
            }
            28 -> {
                NativeAdRepository.s(target as ImageView, argument as Bitmap)
            }
            else -> {
                val self = target as HuaweiPermissionHelper
                val activity = argument as Activity
                val log = HuaweiPermissionHelper.LOG
                // The package: URI names this app, so for a packageName of com.example.app the
                // data is package:com.example.app and the settings screen opens on this app's
                // entry.
                activity.startActivity(
                    Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse("package:" + activity.packageName)
                    )
                )
                // Half a second after startActivity returns, a DelayedAction with the activity and
                // code 1 is posted to the main looper. The delay counts from posting, not from
                // when the settings screen appears.
                Handler(Looper.getMainLooper()).postDelayed(DelayedAction(activity, 1), 500L)
            }
        }
    }
}
