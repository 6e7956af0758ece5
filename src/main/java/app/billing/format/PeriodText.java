/*
 * Turns a billing period, made of a period type and a count, into localized text using Android
 * string and plural resources. formatPeriodLabel gives a label such as a single "monthly"-style
 * word or an "every N months"-style phrase. formatPricePerPeriod and formatPrice each combine an
 * already formatted price string with the period. The three static methods share no state and each
 * reads only the Context resources and the period passed in. LIFETIME text comes from a string
 * resource in a separate library's R class rather than the app's own R.
 */
package app.billing.format;

import android.content.Context;

import com.welvelix.license.business.model.BillingPeriod;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PeriodText {

    /**
     * Chooses between two resource families by count. A count of exactly 1 gives a fixed word, and
     * every other count, including 0, goes to a quantity string that gets the count both as plural
     * selector and as format argument. The period is dereferenced without a null check, unlike the
     * two price methods.
     */
    public static String formatPeriodLabel(Context context, BillingPeriod period) {
        BillingPeriod.PeriodType periodType = period.periodType;
        int count = period.periodCount;

        // For count 1 the quantity string is not used, so the plain daily/weekly/monthly/yearly
        // word is returned instead of a numbered phrase.
        if (count == 1) {
            switch (periodType) {
                case DAY:
                    return context.getResources().getString(R.string.daily);
                case WEEK:
                    return context.getResources().getString(R.string.weekly);
                case MONTH:
                    return context.getResources().getString(R.string.monthly);
                case YEAR:
                    return context.getResources().getString(R.string.yearly);
                case LIFETIME:
                    return context.getString(com.elvalia.croppylib.R.string.lifetime);
                // Any period type not listed here yields null, so callers must handle a null
                // label.
                default:
                    return null;
            }
        } else {
            switch (periodType) {
                case DAY:
                    // Example: DAY with count 3 asks every_day_number for quantity 3 and passes 3
                    // as the format argument, so the resource's "other" (or locale-specific) form
                    // is used.
                    return context.getResources().getQuantityString(R.plurals.every_day_number, count, new Object[]{Integer.valueOf(count)});
                case WEEK:
                    return context.getResources().getQuantityString(R.plurals.every_week_number, count, new Object[]{Integer.valueOf(count)});
                case MONTH:
                    return context.getResources().getQuantityString(R.plurals.every_month_number, count, new Object[]{Integer.valueOf(count)});
                case YEAR:
                    return context.getResources().getQuantityString(R.plurals.every_year_number, count, new Object[]{Integer.valueOf(count)});
                // LIFETIME ignores the count in both branches and always gives the same lifetime
                // string.
                case LIFETIME:
                    return context.getString(com.elvalia.croppylib.R.string.lifetime);
                default:
                    return null;
            }
        }
    }

    /**
     * Formats the price against its period length. A count of 1 fills a single template, and other
     * counts append a slash and a numbered plural. A null period returns the price unchanged.
     */
    public static String formatPricePerPeriod(Context context, BillingPeriod period, String formattedPrice) {
        if (period == null) {
            return formattedPrice;
        }
        int count = period.periodCount;
        switch (period.periodType) {
            case DAY:
                if (count == 1) {
                    return context.getString(R.string.price_per_day, formattedPrice);
                }
                // Example: DAY with count 3 and price "X" gives "X / " followed by the day_number
                // plural rendered for 3. The separator is hard-coded here, not taken from
                // resources.
                return formattedPrice + " / " + context.getResources().getQuantityString(R.plurals.day_number, count, Integer.valueOf(count));
            case WEEK:
                if (count == 1) {
                    return context.getString(R.string.price_per_week, formattedPrice);
                }
                return formattedPrice + " / " + context.getResources().getQuantityString(R.plurals.week_number, count, Integer.valueOf(count));
            case MONTH:
                if (count == 1) {
                    return context.getString(R.string.price_per_month, formattedPrice);
                }
                return formattedPrice + " / " + context.getResources().getQuantityString(R.plurals.month_number, count, Integer.valueOf(count));
            case YEAR:
                if (count == 1) {
                    return context.getString(R.string.price_per_year, formattedPrice);
                }
                return formattedPrice + " / " + context.getResources().getQuantityString(R.plurals.year_number, count, Integer.valueOf(count));
            case LIFETIME:
                // LIFETIME returns only the lifetime string, and the formattedPrice argument is
                // dropped.
                return context.getString(com.elvalia.croppylib.R.string.lifetime);
            default:
                // Unlisted period types fall back to the bare price rather than null.
                return formattedPrice;
        }
    }

    /**
     * Only the period type picks the template; periodCount is never read. A three-month period
     * therefore gets the same each-month text as a one-month period. A null period or an unlisted
     * type returns the price unchanged.
     */
    public static String formatPrice(Context context, BillingPeriod period, String formattedPrice) {
        if (period == null) {
            return formattedPrice;
        }

        switch (period.periodType) {
            case DAY:
                return context.getString(R.string.price_each_day, formattedPrice);
            case WEEK:
                return context.getString(R.string.price_each_week, formattedPrice);
            case MONTH:
                return context.getString(R.string.price_each_month, formattedPrice);
            case YEAR:
                return context.getString(R.string.price_each_year, formattedPrice);
            case LIFETIME:
                return context.getString(com.elvalia.croppylib.R.string.lifetime);
            default:
                return formattedPrice;
        }
    }
}
