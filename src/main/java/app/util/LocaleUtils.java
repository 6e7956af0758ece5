package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LocaleUtils {
    public static Locale overrideLocale = null;
    public static Locale savedLocale = null;

    public static void applyLocale(Context context) {
        if (overrideLocale == null) {
            return;
        }

        Configuration currentConfig = context.getResources().getConfiguration();
        Locale locale = currentConfig.getLocales().get(0);
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (!language.equals(overrideLocale.getLanguage()) || !country.equals(overrideLocale.getCountry())) {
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
        configuration.setLocale(overrideLocale);
        configuration.setLocales(new LocaleList(overrideLocale));

        configuration.uiMode = 0;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    public static Locale getLocale() {
        return overrideLocale == null ? Locale.getDefault() : overrideLocale;
    }
}
