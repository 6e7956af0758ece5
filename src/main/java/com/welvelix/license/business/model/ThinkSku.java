/*
 * Describes a purchasable store item by combining its kind and store id with price details queried
 * from the billing library. The constructor fixes the identity and store details. The billing
 * period, free-trial and discount fields stay mutable and are filled in afterwards by whoever
 * builds the object. PriceInfo and PlaySkuDetailInfo are the nested value holders for that store
 * data.
 */
package com.welvelix.license.business.model;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;

public final class ThinkSku {


    public ThinkSku(SkuType skuType, String skuItemId, PlaySkuDetailInfo playSkuDetails) {
        mSkuType = skuType;
        mSkuItemId = skuItemId;
        mPlaySkuDetails = playSkuDetails;
    }

    /**
     * skuType
     */
    public final SkuType mSkuType;

    /**
     * Null when no store details were supplied; getPriceInfo then returns null, so callers must
     * check.
     */
    public final PlaySkuDetailInfo mPlaySkuDetails;

    /**
     * Get price info from play iab items query result
     */
    public final PriceInfo getPriceInfo() {
        PriceInfo priceInfo = null;
        if (mPlaySkuDetails != null) {
            priceInfo = mPlaySkuDetails.mPriceInfo;
        }

        return priceInfo;
    }



    /**
     * 周期，包含周期类型和数量。
     */
    public BillingPeriod mBillingPeriod;


    /**
     * 是否支持赠送免费试用期
     */
    public boolean mSupportFreeTrial = false;

    /**
     * 赠送免费试用期的天数
     */
    public int mFreeTrialDays = 0;

    /**
     * Sku Item Id
     * <p>
     * iab 的商品 id
     */
    public final String mSkuItemId;

    /**
     * 折扣率
     */
    public double mDiscountPercent = 0;

    /**
     * The store details appear through PlaySkuDetailInfo.toString; the other fields are printed
     * directly.
     */
    @NonNull
    @Override
    public final String toString() {
        return "ThinkSku{" +
                "mSkuType=" + mSkuType +
                ", mPlaySkuDetails=" + mPlaySkuDetails +
                ", mBillingPeriod=" + mBillingPeriod +
                ", mSupportFreeTrial=" + mSupportFreeTrial +
                ", mFreeTrialDays=" + mFreeTrialDays +
                ", mSkuItemId='" + mSkuItemId + '\'' +
                ", mDiscountPercent=" + mDiscountPercent +
                '}';
    }

    /**
     * Immutable price triple. The formatted text and the numeric amount are stored independently,
     * so nothing here checks that they agree.
     */
    public static final class PriceInfo {
        public PriceInfo(String formattedPrice, double priceAmount, String currencyCode) {
            mPriceAmount = priceAmount;
            mFormattedPrice = formattedPrice;
            mCurrencyCode = currencyCode;
        }

        /**
         * 格式化后的价格，例如 US$1.99
         */
        public final String mFormattedPrice;

        /**
         * 浮点数形式的价格，例如 1.99
         */
        public final double mPriceAmount;

        /**
         * 这个价格的币种代码，例如 USD
         */
        public final String mCurrencyCode;
    }

    /**
     * 与商店（例如iab）相关的信息，从商店查询得到
     *
     */
    public static final class PlaySkuDetailInfo {
        public PlaySkuDetailInfo(@NonNull PriceInfo priceInfo, @NonNull SkuDetails skuDetails) {
            mPriceInfo = priceInfo;
            mSkuDetails = skuDetails;
        }

        public final PriceInfo mPriceInfo;

        public final SkuDetails mSkuDetails;

        @NonNull
        @Override
        public final String toString() {
            // PriceInfo has no toString of its own, so its part of the text is the default Object
            // form of class name and hash.
            return "PlaySkuDetailInfo{" +
                    "priceInfo=" + mPriceInfo +
                    ", skuDetails=" + mSkuDetails +
                    '}';
        }
    }

    /**
     * Sku 的类型
     */
    public enum SkuType {
        /**
         * 订阅
         */
        ProSubs,

        /**
         * 永久
         */
        ProInApp
    }
}
