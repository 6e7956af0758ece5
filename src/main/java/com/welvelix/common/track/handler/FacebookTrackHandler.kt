/*
 * Forwards analytics events and purchases to the Facebook SDK. doInit checks the app id and client
 * token string resources, then starts the SDK with an ActionDispatcher that wraps the callback.
 * sendEvent turns each internal event id into a Facebook event name through the lock-guarded
 * mapping held in eventMap, and drops ids that map to nothing. sendPurchaseEvent builds its own
 * parameter bundle and amount from PurchaseInfo and remote config. Both send methods create a
 * fresh k_2 for the application on every call.
 */
package com.welvelix.common.track.handler

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import ads.ActionDispatcher
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.k_2
import com.ironsource.fx_2
import app.config2.RemoteConfigManager2
import eventconfig.FacebookEventConfig
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.locks.Lock
import app.log2.Logger
import photoeditor.photocut.background.eraser.collagemaker.cutout.R

class FacebookTrackHandler(val application: Application, eventConfig: FacebookEventConfig) :
    TrackHandler() {

    /**
     * sendEvent casts this to EventIdMapping for its id lookup; any failure there is caught and
     * logged like other send errors.
     */
    val eventMap: EventMap = eventConfig

    override fun doInit(callback: fx_2) {
        LOG.debug("==> doInit")
        // Throws before touching the SDK when either string resource equals the literal compared
        // here. The check sits outside the try, so this exception reaches the caller.
        if (application.getString(R.string.facebook_app_id) == "your_facebook_app_id" ||
            application.getString(R.string.facebook_client_token) == "your_facebook_client_token"
        ) {
            throw IllegalArgumentException("Please set facebook_app_id and facebook_client_token in your strings.xml")
        }
        // Unlike the resource check, SDK start-up errors are only logged and not rethrown.
        try {
            FacebookSdk.sdkInitialize(
                application,
                ActionDispatcher(6, this, callback)
            )
        } catch (e: Exception) {
            LOG.error("Fail to initialize Facebook SDK", e)
        }
    }

    override fun sendEvent(eventId: String, map: Map<String, Any>?) {
        try {
            val eventIdMapping = eventMap as EventIdMapping
            // The mapping is shared, so the lookup holds its lock, and finally releases it even
            // when the lookup or cast throws.
            val lock: Lock = eventIdMapping.lock
            lock.lock()
            val eventInUseName = try {
                eventIdMapping.eventIds[eventId] as String?
            } finally {
                lock.unlock()
            }
            // An unmapped id, or one mapped to an empty name, means the event is dropped quietly.
            if (TextUtils.isEmpty(eventInUseName)) {
                LOG.debug("No need to send this event, eventId: $eventId")
                return
            }
            var currencyCode: String? = null
            val logger = k_2(application, null as String?)
            val bundle: Bundle?
            if (map == null) {
                bundle = null
            } else {
                bundle = Bundle()
                map.forEach(BundleFiller(bundle, 0))
            }
            // Events without parameters have no bundle and are sent without a value
            val value = bundle?.getDouble("value", -1.0) ?: -1.0
            // Bundle.getDouble yields -1 when "value" is missing or not stored as a double. Only a
            // positive value moves the currency out of the raw keys: {value=4.99, currency=USD}
            // ends with EVENT_PARAM_CURRENCY=USD and 4.99 passed separately. A value of 0 leaves
            // both raw keys in the bundle.
            if (value > 0) {
                currencyCode = bundle?.getString("currency", null)
                bundle?.remove("value")
                bundle?.remove("currency")
            }
            if (!TextUtils.isEmpty(currencyCode)) {
                bundle?.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
            }
            // Positive amounts go through k_2.e with the value; everything else, including events
            // with no bundle, goes through k_2.d.
            if (value > 0) {
                logger.e(eventInUseName, value, bundle)
            } else {
                logger.d(bundle, eventInUseName)
            }
            LOG.debug("Send event, $eventId -> $eventInUseName")
        } catch (e: Exception) {
            LOG.error("Fail to send event", e)
        }
    }

    override fun setUserProperties(list: List<Pair<String, String>>) {
    }

    override fun flush() {}

    override fun sendPurchaseEvent(info: PurchaseInfo) {
        val facebookLogger = k_2(application, null)
        val currency = Currency.getInstance(info.currency)
        // This flag defaults to true when unset and picks the purchase amount. With estimatePrice
        // 3.5 and price 4.99, 3.5 is sent when the flag is on and 4.99 when it is off. Both prices
        // still travel in the bundle as strings.
        val sendEstimatePrice = RemoteConfigManager2.getInstance().getBoolean(
            "app_FbReportPurchaseEstimate",
            true
        )
        val price = if (sendEstimatePrice) info.estimatePrice else info.price
        val decimal = BigDecimal.valueOf(price)
        val bundle = Bundle()
        val contentType = info.contentType
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, info.contentId)
        // free_trial is 1 or 0 from info.freeTrial, while discount_offer is always 0.
        bundle.putInt("free_trial", if (info.freeTrial) 1 else 0)
        bundle.putInt("discount_offer", 0)
        bundle.putString("estimate_value", info.estimatePrice.toString())
        bundle.putString("value", info.price.toString())
        bundle.putString("iap_type", contentType)
        LOG.debug("Send Facebook Purchase Event")
        // The purchase is sent only when t7.a_2.b returns false for this logger. A Throwable from
        // the send is handed to t7.a_2.a instead of propagating.
        if (!t7.a_2.b(facebookLogger)) {
            try {
                if (i7.f_2.a()) {
                    Log.w(
                        k_2.c,
                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                    )
                }
                facebookLogger.h(decimal, currency, bundle, false)
            } catch (e: Throwable) {
                t7.a_2.a(facebookLogger, e)
            }
        }
    }

    interface EventMap

    companion object {
        @JvmField
        val LOG = Logger("FacebookTrackHandler")
    }
}
