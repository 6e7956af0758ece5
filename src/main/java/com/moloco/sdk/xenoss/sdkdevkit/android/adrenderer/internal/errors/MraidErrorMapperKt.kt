/*
 * Converts an MraidErrorType into the variant for the surface the ad is shown on, fullscreen or
 * banner. The two extension functions mirror each other: generic webview errors gain the surface
 * prefix, errors already on the target surface come back unchanged, and errors from the other
 * surface swap to their counterpart. Neither keeps state, so they can be called in any order; a
 * banner render-process-gone error sent through toFullscreenError and then toBannerError comes
 * back as the banner constant it started as.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

/**
 * Both functions use when as an expression with no else branch, so every constant must be covered;
 * a new MraidErrorType constant will not compile until it is placed in each mapping.
 */
internal fun MraidErrorType.toFullscreenError() = when (this) {
    MraidErrorType.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    MraidErrorType.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    MraidErrorType.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
    // The internal timeout maps to the same constant, so the result carries no fullscreen tag.
    MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR

    // If error type is already fullscreen, just pass down the error type.
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR, -> this

    // Banner errors map to their fullscreen counterparts.
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    // Applying this function twice gives the same result as once, since each output is a
    // fullscreen constant or the timeout, and both map to themselves.
    MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
}

/**
 * Each pair of constants swapped in toFullscreenError is swapped the other way here.
 */
internal fun MraidErrorType.toBannerError() = when (this) {
    MraidErrorType.MRAID_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    MraidErrorType.MRAID_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    MraidErrorType.MRAID_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
    // The timeout also returns unchanged in the banner direction.
    MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR -> MraidErrorType.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR

    // Banner errors and the fullscreen activity show failure pass through unchanged.
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR,
    MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR,
    MraidErrorType.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR, -> this

    // Fullscreen webview errors map to their banner counterparts.
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
    // Every output here is a banner constant, the timeout or the activity show failure, and each
    // maps to itself, so repeat calls change nothing.
    MraidErrorType.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR -> MraidErrorType.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
}
