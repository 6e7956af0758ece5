/*
 * Saves the choice made in one of the settings screen's single-choice dialogs. The option type's
 * ordinal picks which key in the "main" preferences receives the chosen string: 0 is resolution, 1
 * is quality and 2 is image format. Any other ordinal saves nothing. After saving, it refreshes
 * the general settings list and closes the dialog.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.minebex.editor.main.ui.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public final class FormatPickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final SettingsActivity.OptionType option;
    /**
     * Choice labels in the same order as the dialog rows, so the clicked index maps straight to
     * the string that is saved.
     */
    public final List items;

    public FormatPickListener(SettingsActivity activity, SettingsActivity.OptionType pref_key, ArrayList items) {
        this.activity = activity;
        this.option = pref_key;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int item) {
        SettingsActivity activity = this.activity;
        // Ordinals follow the declaration order of OptionType, so reordering that enum would send
        // choices to different keys.
        int ordinal = option.ordinal();
        List value = items;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // get throws if the list is shorter than the dialog's rows, for example index
                    // 3 on a three-item list.
                    String imageFormat = (String) value.get(item);
                    SharedPreferences prefs = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor preferencesEditor = prefs == null ? null : prefs.edit();
                    if (preferencesEditor != null) {
                        preferencesEditor.putString("image_format", imageFormat);
                        preferencesEditor.apply();
                    }
                }
            } else {
                String pictureQuality = (String) value.get(item);
                SharedPreferences prefs2 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor preferencesEditor2 = prefs2 == null ? null : prefs2.edit();
                if (preferencesEditor2 != null) {
                    preferencesEditor2.putString("picture_quality", pictureQuality);
                    preferencesEditor2.apply();
                }
            }
        } else {
            String pictureResolution = (String) value.get(item);
            SharedPreferences prefs3 = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor preferencesEditor3 = prefs3 == null ? null : prefs3.edit();
            if (preferencesEditor3 != null) {
                preferencesEditor3.putString("picture_resolution", pictureResolution);
                preferencesEditor3.apply();
            }
        }
        // The refresh runs even for ordinals that stored nothing. apply writes to disk
        // asynchronously but updates the in-memory preferences at once, so the refresh already
        // sees the new value.
        activity.populateGeneralSettings();
        dialogInterface.dismiss();
    }
}
