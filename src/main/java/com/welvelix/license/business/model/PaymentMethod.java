/*
 * Names payment channels with the lowercase strings used to identify them.
 */
package com.welvelix.license.business.model;

public enum PaymentMethod {
    Alipay("alipay"),
    PlaySubs("play_subs"),
    PlayInapp("play_inapp"),
    WeChatPay("wechat_pay");

    PaymentMethod(String value) {
        mValue = value;
    }

    private String mValue;

    /**
     * Matches ignoring case, so "PLAY_SUBS" gives PlaySubs. Null or unmatched names fall back to
     * Alipay instead of failing.
     */
    public static PaymentMethod valueOfTypeName(String typeName) {
        for (PaymentMethod method : PaymentMethod.values()) {
            if (method.mValue.equalsIgnoreCase(typeName)) {
                return method;
            }
        }
        return Alipay;
    }

    public String getValue() {
        return mValue;
    }
}
