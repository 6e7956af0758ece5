/*
 * Holds a billing period as a unit and a count, parsed from period strings such as store
 * subscription periods. parse reads the unit from the last character and the count from everything
 * between the first and last characters, and PeriodType.getDays gives an approximate day length
 * for each unit.
 */
package com.welvelix.license.business.model;

import android.text.TextUtils;

public final class BillingPeriod {
    public final int periodCount;
    public final PeriodType periodType;

    public BillingPeriod(PeriodType periodType, int periodCount) {
        this.periodCount = periodCount;
        this.periodType = periodType;
    }

    /**
     * Parse a billing period string whose last letter is d, w, m or y.
     */
    public static BillingPeriod parse(String isoPeriod) {
        // Null, empty or one-character input returns null instead of throwing.
        if (TextUtils.isEmpty(isoPeriod) || isoPeriod.length() < 2) {
            return null;
        }

        String periodUpper = isoPeriod.toLowerCase();
        // Drops the first character and the unit letter, so "P3M" gives "3". The middle must be a
        // plain integer, otherwise Integer.parseInt throws NumberFormatException, for example for
        // "P1W2D", or for "Pd" where the middle is empty.
        String periodValueStr = periodUpper.substring(1, periodUpper.length() - 1);

        if (periodUpper.endsWith("d")) {
            int periodCount = Integer.parseInt(periodValueStr);
            return new BillingPeriod(PeriodType.DAY, periodCount);
        } else if (periodUpper.endsWith("w")) {
            int periodCount = Integer.parseInt(periodValueStr);
            return new BillingPeriod(PeriodType.WEEK, periodCount);
        } else if (periodUpper.endsWith("m")) {
            int periodCount = Integer.parseInt(periodValueStr);
            return new BillingPeriod(PeriodType.MONTH, periodCount);
        } else if (periodUpper.endsWith("y")) {
            int periodCount = Integer.parseInt(periodValueStr);
            return new BillingPeriod(PeriodType.YEAR, periodCount);
        }

        // Any other last letter returns null; parse never produces LIFETIME.
        return null;
    }

    public enum PeriodType {
        /**
         * 1天
         */
        DAY,
        /**
         * 周
         */
        WEEK,
        /**
         * 1个月
         */
        MONTH,
        /**
         * 1年
         */
        YEAR,
        /**
         * 永久
         */
        LIFETIME;

        /**
         * Approximates a month as 30 days and a year as 365. LIFETIME returns Integer.MAX_VALUE,
         * and the default branch shares DAY's value of 1.
         */
        public int getDays() {
            switch (this) {
                default:
                case DAY:
                    return 1;
                case WEEK:
                    return 7;
                case MONTH:
                    return 30;
                case YEAR:
                    return 365;
                case LIFETIME:
                    return Integer.MAX_VALUE;
            }
        }
    }
}
