package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Immutable

/**
 * Represents a specific implementation of the native ad data structure, defining a medium-sized native ad.
 * This class holds data specific to a medium native ad, including all elements
 * from the base [NativeAdData] plus additional properties like a main image.
 *
 * @property mainImage The icon representing the main image or branding of the ad.
 * @property title The text content of the ad's title or headline.
 * @property body An optional text containing the main message or description of the ad.
 * @property icon The icon associated with the ad, such as a small logo or visual symbol.
 * @property rating An optional rating component for displaying star ratings or similar feedback.
 * @property cta The call-to-action element, typically a button or text prompting user interaction.
 * @property onAdClick A lambda function triggered when a user clicks the ad.
 * @property onDismiss A lambda function for handling ad dismissal (e.g., closing the ad).
 */
@Immutable
class MediumNativeAdData(
    val mainImage: NativeAdData.AdIcon,
    title: NativeAdData.AdText,
    body: NativeAdData.AdText?,
    icon: NativeAdData.AdIcon,
    rating: NativeAdData.Rating?,
    cta: NativeAdData.CallToAction,
    onAdClick: (() -> Unit)?,
    onDismiss: (() -> Unit)?
) : NativeAdData(
    title,
    body,
    icon,
    rating,
    cta,
    onAdClick,
    onDismiss
)
