/*
 * Wraps one SharedPreferences file named at construction and opened in MODE_PRIVATE on every call.
 * Each getter opens the file through getPreferences and returns the default when the context is
 * null. Each putter takes a fresh editor, writes one key and commits it on the calling thread. The
 * set, save and edit methods are aliases that delegate to the matching put method or to getEditor.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. Reads fall back to the given default when the file cannot be
 * opened; writes commit at once and return whether they were stored. The int accessors take the
 * value before the key.
 */
public class PreferenceStore {

    public final String name;

    public PreferenceStore(String name) {
        this.name = name;
    }

    /**
     * A null context gives null rather than throwing; the platform returns the same instance for
     * the same name within one process.
     */
    public SharedPreferences getPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call; changes made through it are stored only once the caller
     * commits or applies it.
     */
    public SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences prefs = getPreferences(context);
        return prefs == null ? null : prefs.edit();
    }

    public SharedPreferences.Editor edit(Context context) {
        return getEditor(context);
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences prefs = getPreferences(context);
        // If the key was stored with another type, the platform getter throws ClassCastException
        // rather than returning the default.
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public boolean putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        // commit writes synchronously and returns false when the write fails; a null context
        // returns false without writing.
        return editor != null && editor.putString(key, value).commit();
    }

    public boolean setString(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public boolean save(Context context, String key, String value) {
        return putString(context, key, value);
    }

    public long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = getPreferences(context);
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public boolean putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        return editor != null && editor.putLong(key, value).commit();
    }

    public boolean setLong(Context context, String key, long value) {
        return putLong(context, key, value);
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = getPreferences(context);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        return editor != null && editor.putBoolean(key, value).commit();
    }

    public boolean setBoolean(Context context, String key, boolean value) {
        return putBoolean(context, key, value);
    }

    /**
     * Unlike the other getters it takes no default: a missing key or a null context gives 0.
     */
    public float getFloat(Context context, String key) {
        SharedPreferences prefs = getPreferences(context);
        return prefs == null ? 0f : prefs.getFloat(key, 0f);
    }

    public boolean putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getEditor(context);
        return editor != null && editor.putFloat(key, value).commit();
    }

    /**
     * All three int methods take the value before the key. Mixing up the order, as in
     * getInt(context, key, 5), fails to compile because int and String differ.
     */
    public int getInt(Context context, int defaultValue, String key) {
        SharedPreferences prefs = getPreferences(context);
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public boolean putInt(Context context, int value, String key) {
        SharedPreferences.Editor editor = getEditor(context);
        return editor != null && editor.putInt(key, value).commit();
    }

    public boolean setInt(Context context, int value, String key) {
        return putInt(context, value, key);
    }
}
