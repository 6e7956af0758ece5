/*
 * Holds the proto encoder, serializer, bridge and registry, each created once on first access,
 * plus a factory for session stores. The encoder is private and is handed out as the ProtoEncoder
 * interface. The analytics listener and both ErrorApi instances therefore share one encoder.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.ProtoRegistryImpl
import com.moloco.sdk.internal.android_context.ApplicationContext
import com.moloco.sdk.internal.services.BridgeImpl
import com.moloco.sdk.internal.services.proto.ProtoEncoder
import com.moloco.sdk.internal.services.ProtoEncoderImpl
import com.moloco.sdk.internal.services.proto.ProtoSerializerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.SessionStore

internal object ProtoLocator {
    private val protoEncoder by lazy {
        ProtoEncoderImpl()
    }

    val protoSerializer by lazy {
        ProtoSerializerImpl()
    }

    /**
     * The bridge goes to every UserEventTracker that TrackingLocator creates, so all trackers
     * share this one instance.
     */
    val bridge by lazy {
        BridgeImpl(context = ApplicationContext())
    }

    // FYI: Creates new session store each time called.
    fun createSessionStore() = SessionStore(context = ApplicationContext())

    val protoRegistry by lazy {
        ProtoRegistryImpl()
    }
    fun getProtoEncoder(): ProtoEncoder {
        return protoEncoder
    }
}
