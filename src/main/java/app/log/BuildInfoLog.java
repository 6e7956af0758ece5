/*
 * Adds the stored last build version and a device id to an app-info log. collectBuildInfo reads
 * them as title/value pairs, and writeFooter writes each pair as a "title: value" line.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;

import app.diagnostics.AppInfoPrinter;
import app.log2.DeviceIdProvider;
import app.log2.Logger;

public final class BuildInfoLog extends AppInfoPrinter {

    static {
        String tag = Logger.tag;
    }

    public static ArrayList collectBuildInfo(Context context) {
        ArrayList result = new ArrayList();
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The value falls back to -1 both when the preferences object is null and when the key is
        // absent, so it is always a number string.
        result.add(new Pair("Last Build Version",String.valueOf(sharedPreferences != null ? sharedPreferences.getInt("last_version_code", -1) : -1)));
        result.add(new Pair("DCID", DeviceIdProvider.getDcid(context)));
        return result;
    }

    @Override
    public void writeFooter() {
        ArrayList buildPairs = collectBuildInfo(context);
        for (int i = 0; i < buildPairs.size(); i++) {
            Pair pair = (Pair) buildPairs.get(i);
            String title = (String) pair.first;
            String value = (String)pair.second;
            // A null DCID is written as an empty value, giving the line "DCID: ".
            if (null == value) {
                value = "";
            }
            writeLine(title + ": " + value);
        }
    }

    public BuildInfoLog(Context context, File outputFile) {
        super(context, outputFile);
    }
}
