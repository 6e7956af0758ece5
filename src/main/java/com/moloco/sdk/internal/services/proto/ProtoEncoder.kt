/*
 * Serializes a user ad interaction message to bytes and returns them as Base64 text, with the
 * caller's flags choosing the Base64 variant.
 */
package com.moloco.sdk.internal.services.proto

import android.util.Base64
import com.moloco.sdk.UserIntent.UserAdInteractionExt

internal class ProtoEncoder : UserAdInteractionEncoder {
    override fun encode(ext: UserAdInteractionExt, urlEncodingFlags: Int): String {
        // base64
        val serializedData: ByteArray = ext.toByteArray()
        return Base64.encodeToString(serializedData, urlEncodingFlags)
    }
}
