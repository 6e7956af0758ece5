/*
 * Reads the credit free-save count stored per item type under credit_free_save_times_ in the
 * save_times_limit store, giving 0 for a null type or missing value.
 */
package ui.savelimit;

import android.content.Context;

import com.welvelix.photoeditor.main.model.MainItemType;

import common.PreferenceStore;

public final class SaveTimesHelper {
    public static final PreferenceStore prefs = new PreferenceStore("save_times_limit");

    public static long getCreditFreeSaveTimes(Context context, MainItemType itemType) {
        long times = 0L;
        if (itemType != null) {
            times = prefs.getLong(context, "credit_free_save_times_" + itemType.getItemTypeName(), times);
        }
        return times;
    }
}
