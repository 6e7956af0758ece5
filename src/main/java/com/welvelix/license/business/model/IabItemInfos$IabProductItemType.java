/*
 * Tells one-time in-app products apart from subscription products.
 */
package com.welvelix.license.business.model;

public enum IabItemInfos$IabProductItemType {
    /**
     * 一次性消费
     */
    INAPP,
    /**
     * 订阅
     */
    SUBS
}
