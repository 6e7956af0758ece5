/*
 * NativeAdData subtype that adds a VastAdHolder for showNativeMedium. Every other constructor
 * argument goes to NativeAdData unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel

class VastNativeTemplate(
    val adModel: VastAdHolder,
    title: NativeAdData.AdText,
    description: NativeAdData.AdText?,
    icon: NativeAdData.AdIcon,
    rating: NativeAdData.Rating?,
    cta: NativeAdData.CallToAction,
    onClick: (() -> Unit)?,
    onClickEnd: (() -> Unit)?,
) : NativeAdData(title, description, icon, rating, cta, onClick, onClickEnd) {

    /**
     * Pairs the view model drawn by VastAdRenderer with an optional click handler that
     * showNativeMedium uses for all media clicks.
     */
    class VastAdHolder(val vastAdViewModel: AdViewModel, val onClick: (() -> Unit)?)
}
