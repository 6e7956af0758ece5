package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * Object that provides a lookup for native ad format types based on their requirements.
 */
object NativeAdFormatLookup {

    /**
     * This map is built when the object is first used, which forces all three requirement lazies,
     * and matching goes through Requirements.equals.
     */
    val formatByRequirements: Map<NativeAdOrtbRequestRequirements.Requirements, AdFormatType> =
        mapOf(
            NativeAdRequirements.smallImageRequirements.value to AdFormatType.NATIVE_SMALL_IMAGE,
            NativeAdRequirements.mediumImageRequirements.value to AdFormatType.NATIVE_MEDIUM_IMAGE,
            NativeAdRequirements.mediumVideoRequirements.value to AdFormatType.NATIVE_MEDIUM_VIDEO
        )

    /**
     * Returns the AdFormatType associated with the given requirements.
     *
     * @param requirements The NativeAdOrtbRequestRequirements for which to retrieve the AdFormatType.
     * @return The AdFormatType corresponding to the provided requirements, defaults to NATIVE_MEDIUM_IMAGE
     */
    fun getAdFormatType(requirements: NativeAdOrtbRequestRequirements.Requirements): AdFormatType {
        // Requirements matching none of the three formats fall back to NATIVE_MEDIUM_IMAGE rather
        // than failing.
        return formatByRequirements[requirements] ?: AdFormatType.NATIVE_MEDIUM_IMAGE
    }
}
