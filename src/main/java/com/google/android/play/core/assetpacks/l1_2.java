/*
 * Holds static helpers: two empty hooks, a language's name written in that language, and two flags
 * read from the remote config. Each flag read goes to the RemoteConfigManager2 singleton on every
 * call, and a default is used when the key is missing.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import app.config2.RemoteConfigManager2;
import app.util.LocaleUtils;

/**
 * The program's own monetize and language helper that the shrinker moved into this package
 * (not a Play Core class).
 */
public final class l1_2 {

    /** Called at the start of a screen's onCreate; nothing is left for it to prepare. */
    public static void j() {
    }

    /** Called before a launcher intent is built; nothing is left for it to prepare. */
    public static void m() {
    }

    /**
     * The name of a language in its own language, e.g. "Deutsch" for "de" or "中文 (台灣)" for
     * "zh_TW"; a null code stands for the system's language.
     */
    public static String n(Context context, String languageCode) {
        Locale locale;
        if (TextUtils.isEmpty(languageCode)) {
            // The system's locale, kept by LocaleUtils while a chosen language overrides it.
            locale = LocaleUtils.savedLocale != null ? LocaleUtils.savedLocale : context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = LocaleUtils.forLanguageCode(languageCode);
        }
        // getDisplayName in the locale itself gives the native name, e.g. "français" for French.
        String name = locale.getDisplayName(locale);
        if (TextUtils.isEmpty(name)) {
            // An empty name falls back to the code as given, which may itself be null or empty.
            return languageCode;
        }
        // Only the first char is uppercased, using the locale's own rules, so "français" becomes
        // "Français" and the rest is kept.
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /** True when a locked resource can only be unlocked by upgrading (no reward video offered). */
    public static boolean s() {
        // With no config value the default true is negated to false, so rewarded unlocking stays
        // offered.
        return !RemoteConfigManager2.getInstance().getBoolean("app_SupportRewardedEnabled", true);
    }

    /** True when locked (pro) resources may be used freely. */
    public static boolean u() {
        // Defaults to false, so without the key pro resources stay locked.
        return RemoteConfigManager2.getInstance().getBoolean("app_MonetizeFreeUsePro", false);
    }
}
