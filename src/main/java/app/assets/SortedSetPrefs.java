/*
 * Saves sets of guids for posters, backgrounds, stickers, fonts and layouts as one comma-joined
 * string per key in the "source" preference store. readSet and writeSet round-trip a sorted,
 * duplicate-free set, so a guid must not contain a comma.
 */
package app.assets;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import app.log2.AppContextHolder;
import common.PreferenceStore;

/**
 * desc 获取海报、背景、贴纸、字体、布局等信息
 */
public final class SortedSetPrefs {
    public static final PreferenceStore sourcePrefs = new PreferenceStore("source");

    public static void addPoster(String guid) {
        TreeSet<String> stringSet = readSet("posters");
        stringSet.add(guid);
        writeSet("posters", stringSet);
    }
    public static TreeSet<String> readSet(String key) {
        String strList = sourcePrefs.getString(AppContextHolder.appContext, key, "");
        // A missing or empty value gives an empty set, never null.
        if (TextUtils.isEmpty(strList)) {
            return new TreeSet<String>();
        }
        String[] guidList = strList.split(",");
        return new TreeSet<String>(Arrays.asList(guidList));
    }

    public static boolean writeSet(String key, TreeSet<String> set) {
        StringBuilder guidString = new StringBuilder();
        Iterator<String> iterator = set.iterator();
        // The set's last element is written without a trailing comma, so {"a","b"} is stored as
        // "a,b" and an empty set as "".
        String last = set.isEmpty() ? null : set.last();
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals(last)) {
                guidString.append(next);
                continue;
            }
            guidString.append(next).append(",");
        }
        return sourcePrefs.putString(AppContextHolder.appContext, key, guidString.toString());
    }
}
