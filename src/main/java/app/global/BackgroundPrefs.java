/*
 * Typed accessors over one preference store named "main": launch count, a start-function string,
 * picture quality, the picture save folder, and the last chosen background resource's GUID,
 * position and type. Each method passes its Context and a fixed key straight to prefsHelper.
 */
package app.global;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Environment;

import common.PreferenceStore;

import com.welvelix.photoeditor.main.hd.configs.PictureQualityType;

import java.io.File;

public final class BackgroundPrefs {
    public static final PreferenceStore prefsHelper = new PreferenceStore("main");

    public static void commitPrefs(Context context) {
        SharedPreferences.Editor editor = BackgroundPrefs.prefsHelper.edit(context);
        // edit can return null, and then nothing is committed. commit writes synchronously on the
        // calling thread.
        if (editor != null) {
            editor.commit();
        }
    }

    public static int getLaunchTimes(Context context) {
        return BackgroundPrefs.prefsHelper.getInt(context, 0, "launch_times");
    }

    public static String getNetStartFunction(Context context) {
        return BackgroundPrefs.prefsHelper.getString(context, "net_start_function", "");
    }

    public static String getPictureQuality(Context context) {
        // The fallback is an enum constant name, so a stored value is expected to match a
        // PictureQualityType name.
        return BackgroundPrefs.prefsHelper.getString(context, "picture_quality", PictureQualityType.HIGH.name());
    }

    /**
     * The DCIM/MineBex path is only the fallback when no path is stored; the directory is not
     * created here.
     */
    public static String getSavePicDirPath(ContextWrapper wrapper) {
        // The fallback path is built on every call, even when a stored path exists.
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MineBex");
        return BackgroundPrefs.prefsHelper.getString(wrapper, "save_pic_dir_path", directory.getAbsolutePath());
    }

    public static void setLastBackgroundResourceGuid(Context context, String value) {
        BackgroundPrefs.prefsHelper.putString(context, "last_background_resource_guid", value);
    }

    public static void setLastBackgroundResourcePosition(int value, Context context) {
        // putInt takes the value before the key, the same shape as getInt's default-then-key
        // order.
        BackgroundPrefs.prefsHelper.putInt(context, value, "last_background_resource_position");
    }

    public static void setLastBackgroundResourceType(Context context, String value) {
        BackgroundPrefs.prefsHelper.putString(context, "last_background_resource_type", value);
    }
}
