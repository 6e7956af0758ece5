/*
 * Packs prebuilt native ad pieces into one MediumNativeAdData and renders it with NativeMediumAd.
 * Description, rating and the privacy handler may be null, but the other pieces are required.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.MediumNativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumAd

@Composable
internal fun TemplateContent(
    icon: NativeAdData.AdImage,
    title: NativeAdData.AdText,
    description: NativeAdData.AdText?,
    mainImage: NativeAdData.AdImage,
    rating: NativeAdData.Rating?,
    callToAction: NativeAdData.CallToAction,
    onPrivacyClick: (() -> Unit)?,
    onAdClick: () -> Unit,
    modifier: Modifier,
) {
    // The arguments are positional and must follow MediumNativeAdData's constructor order.
    NativeMediumAd(
        modifier,
        MediumNativeAdData(icon, title, description, mainImage, rating, callToAction, onPrivacyClick, onAdClick),
    )
}
