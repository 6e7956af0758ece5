/*
 * Two constants with no fields or methods: ENHANCE has ordinal 0 and DOUBLE_EXPOSE has ordinal 1.
 */
package com.welvelix.photoeditor.main.ui.view.proLicenseBanner;

/**
 * The feature a pro licence banner advertises when the paywall is opened.
 */
public enum ProLicenseBannerType {
    ENHANCE,
    DOUBLE_EXPOSE
}
