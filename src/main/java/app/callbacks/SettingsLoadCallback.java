package app.callbacks;

import com.minebex.editor.main.ui.SettingsActivity;

import parser.SettingsJsonParser;
import settings.SettingsDataCache;
import settings.SettingsDataLoader;

public final class SettingsLoadCallback implements SettingsDataLoader.Callback {
    public final SettingsActivity activity;

    public SettingsLoadCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        // Parsed items are set on the activity first, then shared through the cache singleton.
        SettingsJsonParser parser = new SettingsJsonParser(1);
        activity.items = parser.parse(json);
        // Double-checked creation under the class lock makes concurrent callbacks share one cache
        // instance.
        if (SettingsDataCache.instance == null) {
            synchronized (SettingsDataCache.class) {
                if (SettingsDataCache.instance == null) {
                    SettingsDataCache.instance = new SettingsDataCache();
                }
            }
        }
        // The cache holds the same list as the activity, so later changes to one are seen by the
        // other.
        SettingsDataCache.instance.data = activity.items;
    }

    /**
     * On failure the existing items and cache are left unchanged.
     */
    @Override
    public final void onFailure() {
    }
}
