/*
 * Takes the tutorial JSON fetched for the settings screen, parses it into the screen's item list
 * and publishes that same list in the shared config holder. Failures are ignored, leaving both the
 * screen's items and the holder unchanged.
 */
package app.callbacks;

import com.minebex.editor.main.ui.SettingsActivity;

import app.config3.ConfigHolder;
import app.config3.ConfigHolder;
import app.config3.TutorialFetcher;
import parsing.ListParser;

public final class SettingsLoadCallback implements TutorialFetcher.TutorialCallback {
    public final SettingsActivity activity;

    public SettingsLoadCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        ListParser parser = new ListParser(1);
        activity.items = parser.parse(json);
        // Double-checked creation: the second null test inside the lock stops two threads from
        // each creating a holder.
        if (ConfigHolder.instance == null) {
            synchronized (ConfigHolder.class) {
                if (ConfigHolder.instance == null) {
                    ConfigHolder.instance = new ConfigHolder();
                }
            }
        }
        // The holder and the screen end up referring to the same list object.
        ConfigHolder.instance.items = activity.items;
    }

    @Override
    public final void onFailure() {
    }
}
