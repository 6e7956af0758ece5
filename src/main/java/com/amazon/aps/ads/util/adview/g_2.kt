/*
 * Carries three untyped arguments and an action index in one Runnable, and run() casts d, c and f
 * to the types that index expects. Most indexes pass the arguments on to a call on those types.
 * The others do the work inline: an install ping recorded once in shared preferences, wrapping a
 * task for an executor, building and dispatching a performance metric, routing a restored purchase
 * inventory, loading a bitmap for an adjustment, updating a background panel and notifying an
 * adjust listener.
 */
package com.amazon.aps.ads.util.adview

import adjustpanel.AdjustPanel
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.ValueCallback
import android.widget.RemoteViews
import background.BackgroundPanel
import billing.UserInventory
import callbacks.ArgsRunnable
import com.android.billingclient.api.Purchase
import com.applovin.impl.fc_2
import com.applovin.impl.lg_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.l_2
import com.applovin.impl.z6_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.i_2
import com.inmobi.media.D5
import com.inmobi.media.ea_2
import com.inmobi.media.h6_2
import com.inmobi.media.uc_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.ironsource.fb_2
import com.ironsource.ir_2
import com.ironsource.ql_2.b
import com.welvelix.license.business.LicenseHelper
import com.welvelix.photoeditor.main.config.Photo
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType
import com.welvelix.photoeditor.main.ui.widget.CollageWidget
import com.unity3d.mediation.LevelPlayInitListener
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import crashguard.CrashGuard
import executors.TaskExecutor
import executors.TaskRunner
import app.image.BitmapUtils2
import ondevice.OnDeviceProcessor
import org.json.JSONObject
import perftransport.PerfMetricDispatcher
import app.purchase.IabInventoryListener
import app.purchase.PurchaseLicenseController
import tasks.IndexedTask
import java.io.File

/**
 * Runnable that runs one of a fixed set of actions, chosen by [b_5].
 *
 * @property d First argument of the chosen action
 * @property b_5 Index of the action to run
 * */
class g_2(
    val d: Any?,
    val b_5: Int,
    val c: Any?,
    val f: Any?
) :
    Runnable {

    /**
     * The runtime types of d, c and f must match the chosen index, or the casts throw
     * ClassCastException out of run. Only c and f in cases 5 and 13, and f in case 15, are cast as
     * nullable, so those are the only places a null argument is accepted.
     */
    override fun run() {
        // Indexes 0 through 17 each have their own branch, and every other value, negative ones
        // included, falls to the else branch.
        when (b_5) {
            // Cases 0 to 4 hand their three arguments, unchanged and in order, to a call on the
            // classes they are cast to.
            0 -> h_2.d(d as h_2, c as String, f as ValueCallback<*>)
            1 -> fc_2.G(
                d as MaxAdReviewListener,
                c as String,
                f as MaxAd
            )
            2 -> lg_2.a(d as lg_2, c as View, f as List<*>)
            3 -> l_2.a(
                d as l_2,
                c as b_2,
                f as Context
            )
            4 -> z6_2.a_2.f(
                d as z6_2.a_2,
                c as z6_2,
                f as Exception
            )
            5 -> {
                val context = d as Context
                val preferencesName = c as String?
                val applicationId = f as String?
                if (!CrashGuard.isDisabled(OnDeviceProcessor::class.java)) {
                    try {
                        // Mode 0 is Context.MODE_PRIVATE.
                        val preferences = context.getSharedPreferences(preferencesName, 0)
                        // A null applicationId still yields a key, because Kotlin string
                        // concatenation renders null as the text null.
                        val pingKey = "pingForOnDevice" + applicationId
                        // A stored 0 means no ping was recorded for this key. Once a timestamp is
                        // written, later runs skip the ping entirely.
                        if (preferences.getLong(pingKey, 0L) == 0L) {
                            if (!CrashGuard.isDisabled(RemoteServiceWrapper::class.java)) {
                                try {
                                    // If applicationId is null, the !! throws inside this try, so
                                    // the failure goes to the RemoteServiceWrapper handler and the
                                    // timestamp below is still written.
                                    RemoteServiceWrapper.a.b(
                                        RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                        applicationId!!,
                                        emptyList()
                                    )
                                } catch (e: Throwable) {
                                    CrashGuard.handleThrowable(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            // The timestamp is written even when the remote call was disabled or
                            // threw, so a skipped or failed ping is not retried on later runs for
                            // the same key.
                            val editor = preferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background.
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(OnDeviceProcessor::class.java, e)
                    }
                }
            }
            6 -> {
                val taskExecutor = d as TaskExecutor
                val runnable = c as Runnable
                val completion = f as TaskRunner.Completion
                // The runnable and completion are wrapped rather than run directly, and the
                // wrapper goes to the executor's delegate, not to taskExecutor itself.
                val task = IndexedTask(12, runnable, completion)
                taskExecutor.delegate.execute(task)
            }
            7 -> {
                val dispatcher = d as PerfMetricDispatcher
                val metric = c as i_2
                val state = f as ApplicationProcessState
                // A new builder is made on every run, so metrics from separate runs never share
                // builder state.
                val builder = com.google.firebase.perf.v1.g_2.n()
                builder.j(metric)
                dispatcher.dispatchMetric(builder, state)
            }
            // Cases 8 to 12 are also direct calls, and case 12 reports its two strings to the
            // callback as a successful fetch.
            8 -> D5.a(d as D5, c as String, f as String)
            9 -> ea_2.a(d as ea_2, c as h6_2, f as JSONObject)
            10 -> uc_2.b(d as InMobiUnifiedIdInterface, c as JSONObject, f as Error)
            11 -> b.c(d as LevelPlayInitListener, c as fb_2, f as ir_2)
            12 -> (d as LicenseHelper.IdFetchCallback).onFetchSuccess(c as String, f as String)
            13 -> {
                val listener = d as IabInventoryListener
                val callback = c as PurchaseLicenseController.PurchaseCallback?
                val inventory = f as UserInventory?
                if (callback != null) {
                    // onRestoreComplete fires before the inventory is checked, so the callback
                    // hears it even when the inventory is null or holds no purchases.
                    callback.onRestoreComplete()
                }
                if (inventory == null) {
                    // A null inventory is only logged: neither purchase handler nor
                    // onNoPurchaseFound is called.
                    PurchaseLicenseController.logger.debug("user inventory should not be null")
                } else {
                    val inAppPurchases: List<Purchase>? = inventory.inAppPurchases
                    val controller = listener.controller
                    // In-app purchases take precedence over subscriptions, and only the first
                    // entry of either list is used. For example, 0 in-app and 2 subscription
                    // purchases send subsPurchases[0] to the subscription handler.
                    if (inAppPurchases != null && inAppPurchases.size > 0) {
                        PurchaseLicenseController.logger.debug("====> go to handleIabProInAppPurchaseInfo")
                        PurchaseLicenseController.handleIabProInAppPurchaseInfo(
                            controller,
                            inAppPurchases[0],
                            callback
                        )
                    } else {
                        val subsPurchases: List<Purchase>? = inventory.subsPurchases
                        if (subsPurchases != null && subsPurchases.size > 0) {
                            PurchaseLicenseController.logger.debug("====> go to SubsPurchases check handleIabProSubPurchaseInfo")
                            PurchaseLicenseController.handleIabProSubPurchaseInfo(
                                controller,
                                subsPurchases[0],
                                callback
                            )
                        } else if (callback != null) {
                            // Reached only when both lists are null or empty, and a null callback
                            // gets nothing here.
                            callback.onNoPurchaseFound()
                        }
                    }
                }
            }
            14 -> {
                val activity = d as MakerLayoutActivity
                val photo = c as Photo
                val type = f as AdjustType
                val selectedImage = activity.layoutView.selectedImage
                // Reuse the current image's size when one is selected, otherwise load the photo as is
                val bitmap = if (selectedImage != null) {
                    // This decode and the load below run on whatever thread runs this Runnable;
                    // only the hand-off of the result goes through runOnUiThread.
                    BitmapUtils2.decodeScaledBitmap(selectedImage.width, selectedImage.height, photo.path, true)
                } else {
                    BitmapUtils2.loadBitmap(activity, photo.uri)
                }
                // When decoding or loading returns null, nothing is posted and the adjustment type
                // is dropped.
                if (bitmap != null) {
                    activity.runOnUiThread(ArgsRunnable(activity, 8, bitmap, type))
                }
            }
            15 -> {
                with(d as BackgroundPanel) {
                    // Inside the nested with, this is the BackgroundResourceType, while
                    // backgroundState, backgroundView, optionsView and selection resolve on the
                    // BackgroundPanel.
                    with(c as BackgroundResourceType) {
                        val drawable = f as Drawable?
                        backgroundState.resourceType = this
                        // A null drawable is stored and passed to the view as it is.
                        backgroundState.drawable = drawable
                        backgroundView.setCustomBackgroundDrawable(drawable)
                        refreshSelection()
                        // Options are left as they are for GRADIENT and RESOURCE, and every other
                        // type hides them. This branch never makes them visible again.
                        if (this != BackgroundResourceType.GRADIENT && this != BackgroundResourceType.RESOURCE) {
                            optionsView.visibility = View.GONE
                        }
                        // Nothing is set when there is no selection.
                        selection?.type = this
                    }
                }
            }
            16 -> CollageWidget.updateWidgetWithPhoto(
                d as Context,
                c as RemoteViews,
                f as AppWidgetManager
            )
            17 -> {
                val panel = d as AdjustPanel
                val bitmap = c as Bitmap
                val type = f as AdjustType
                // With no listener set, the adjusted bitmap is dropped without notice.
                panel.listener?.onBitmapAdjusted(bitmap, type)
            }
            else -> `MraidJsLoader$downloadJs$1$2`.a(
                d as AssetDownloadListener.DownloadError,
                c as DownloadRequest,
                f as File
            )
        }
    }
}
