/*
 * Stores one boolean per resource path in the "resource_type" preference store; a path that was
 * never set reads as false.
 */
package app.assets;

import android.content.Context;

import common.PreferenceStore;

public final class ResourceTypePrefs {
    public static final PreferenceStore prefs = new PreferenceStore("resource_type");


    public static boolean isResourceTypeEnabled(Context context, String path) {
        return prefs.getBoolean(context, path, false);
    }

}
