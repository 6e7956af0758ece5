/*
 * Extends the base collector with two more outputs in the log directory: app_info.log, written by
 * BuildInfoLog, and a copy of the "main" shared preferences file saved as preference.xml. The same
 * build pairs are also appended to the extra info list.
 */
package app.log;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import app.diagnostics.AppInfoPrinter;
import app.diagnostics.FileCopier;

public final class LogCollector extends app.collector.CollectorBase {


    @Override
    public ArrayList createLogFiles() {
        ArrayList files = super.createLogFiles();
        File dir = logStorage.getLogDir();
        File appInfoFile = new File(dir, "app_info.log");
        Context context = this.context;
        AppInfoPrinter buildInfoLog = new BuildInfoLog(context, appInfoFile);
        // The printer is given the application context rather than the collector's own context.
        buildInfoLog.context = context.getApplicationContext();
        files.add(buildInfoLog);

        // The path is built by hand from the package name and points at the same "main"
        // preferences file that BuildInfoLog reads.
        String prefsPath = "/data/data/" + context.getPackageName() + "/shared_prefs/main.xml";
        File prefsFile = new File(prefsPath);
        File outputFile = new File(dir, "preference.xml");
        FileCopier fileCopier = new FileCopier(context, outputFile);
        fileCopier.source = prefsFile;
        fileCopier.destination = outputFile;
        files.add(fileCopier);
        return files;
    }


    @Override
    public ArrayList collectExtraInfo() {
        ArrayList extraInfo = super.collectExtraInfo();
        // The same pairs that app_info.log writes are added here as well.
        extraInfo.addAll(BuildInfoLog.collectBuildInfo(context));
        return extraInfo;
    }


    public LogCollector(Context context) {
        super(context);
    }
}
