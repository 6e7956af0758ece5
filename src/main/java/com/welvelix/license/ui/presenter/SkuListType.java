/*
 * Plain constants without fields, so only their names and declared order distinguish them.
 */
package com.welvelix.license.ui.presenter;

/** Which list of pro products a screen shows (moved out of LicenseUpgradePresenter, which other billing code shares it with). */
public enum SkuListType {
    ALL,
    PROMOTION,
    CHRISTMAS,
    SPRING_FESTIVAL,
    ONE_OFF_SALE
}
