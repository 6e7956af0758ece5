package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

public final class LocaleUtils {
    public static Locale overrideLocale = null;
    public static Locale savedLocale = null;

    public static void applyLocale(Context context) {
        if (overrideLocale == null) {
            // The override was cleared: the system's locale, held since the first change, is put back,
            // in the handed context and in the app-wide resources that the override was written into.
            if (savedLocale != null) {
                for (Resources resources : new Resources[] {context.getResources(), context.getApplicationContext().getResources()}) {
                    Configuration configuration = resources.getConfiguration();
                    configuration.setLocales(new LocaleList(savedLocale));
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
                Locale.setDefault(savedLocale);
                savedLocale = null;
            }
            return;
        }

        Configuration currentConfig = context.getResources().getConfiguration();
        Locale locale = currentConfig.getLocales().get(0);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (!language.equals(overrideLocale.getLanguage()) || !country.equals(overrideLocale.getCountry())) {
            if (savedLocale == null) {
                savedLocale = locale;
            }
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            configuration.setLocale(overrideLocale);
            configuration.setLocales(new LocaleList(overrideLocale));
            context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, displayMetrics);
            Locale.setDefault(overrideLocale);
        }
    }

    public static Context wrapContext(Context context) {
        if (overrideLocale == null) {
            return context;
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (savedLocale == null) {
            savedLocale = configuration.getLocales().get(0);
        }
        configuration.setLocale(overrideLocale);
        configuration.setLocales(new LocaleList(overrideLocale));

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /** The locale of a stored language code ("de", "zh_TW"); null for none (the system's). */
    public static Locale forLanguageCode(String code) {
        return code == null ? null : Locale.forLanguageTag(code.replace('_', '-'));
    }

    public static Locale getLocale() {
        return overrideLocale == null ? Locale.getDefault() : overrideLocale;
    }

    /** The app's language code, lower case ("en", "zh"), for the push language topic. */
    public static String getLanguageCode(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().trim().toLowerCase(Locale.ENGLISH);
    }

    /** A region code as the push region topic uses it: trimmed, lower case. */
    public static String normalizeLanguage(Context context, String region) {
        return region == null ? "" : region.trim().toLowerCase(Locale.ENGLISH);
    }

    /** The push timezone topic: the device's standard offset from UTC in hours ("timezone_8", "timezone_-5"). */
    public static String getTimeZoneTag() {
        return "timezone_" + TimeZone.getDefault().getRawOffset() / 3600000;
    }
}
