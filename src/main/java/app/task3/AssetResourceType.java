package app.task3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.log2.AppContextHolder;

import com.welvelix.photoeditor.main.business.resourcedownload.ResourceDownloadUnit;

// Runs a task once its interval has passed since the last run; when the
// staging server is in use the interval check is skipped.
public abstract class AssetResourceType {

    public final Application context;
    public final ResourceDownloadUnit unit;
    public int intervalDays;

    public AssetResourceType() {
        unit = ResourceDownloadUnit.DAY;
        context = AppContextHolder.application;
        intervalDays = 1;
    }

    public abstract long getLastRunTime();

    public abstract void onDue();

    public final void runIfDue() {
        // A null prefs object counts as staging disabled, so the interval check still applies.
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // in staging, always run
        boolean stagingDisabled = prefs == null || !prefs.getBoolean("use_staging_server", false);

        if (stagingDisabled) {
            // Example: intervalDays 1 with the last run at T is due once now reaches T +
            // 86,400,000 ms; WEEK makes it seven times that.
            long now = System.currentTimeMillis();
            if (unit == ResourceDownloadUnit.WEEK) {
                intervalDays *= 7;
            }
            long lastRun = getLastRunTime();
            // due only once the interval has elapsed since the last run
            if (now < lastRun + intervalDays * 86400000L) {
                return;
            }
        }
        onDue();
    }
}
