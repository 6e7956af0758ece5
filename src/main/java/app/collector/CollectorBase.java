/*
 * Two paths share the feedback_logs cache folder: prepare clears it and lets each FileTask from
 * createLogFiles write into it, then createFile zips whatever the folder holds into
 * feedback_logs.zip, so prepare must come first for fresh logs. deleteFile removes the zip
 * afterwards. collectInfo builds the text facts on its own. Subclasses widen the report by
 * overriding createLogFiles and collectExtraInfo; the base versions return empty lists.
 */
package app.collector;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.log2.Logger;
import app.util.AppUtils;
import app.util.DiagnosticsCollector;

/**
 * Collects what a feedback report carries: the device and app facts appended to its text
 * (collectInfo) and, when the user allows it, the log files zipped into one attachment.
 */
public class CollectorBase {
    public static final Logger LOG = new Logger("CollectorBase");
    public final Context context;
    public final LogStorage logStorage;

    public CollectorBase(Context context) {
        this.context = context;
        this.logStorage = new LogStorage(new File(context.getCacheDir(), "feedback_logs"));
    }

    /** The files of the report; subclasses add theirs to this list. */
    public ArrayList createLogFiles() {
        return new ArrayList<DiagnosticsCollector.FileTask>();
    }

    /** Label and value pairs besides the basic ones; subclasses add theirs. */
    public ArrayList collectExtraInfo() {
        return new ArrayList<Pair<String, String>>();
    }

    /** The app version, the system and the device, then the extra info. */
    public List<Pair<String, String>> collectInfo() {
        List<Pair<String, String>> info = new ArrayList<>();
        AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, context.getPackageName());
        // A missing version info keeps the pair but with a null value; otherwise the value looks
        // like "1.2 (34)".
        info.add(new Pair<>("App Version", versionInfo == null ? null : versionInfo.versionName + " (" + versionInfo.versionCode + ")"));
        info.add(new Pair<>("OS Version", Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"));
        info.add(new Pair<>("Model", Build.MANUFACTURER + " " + Build.MODEL));
        info.add(new Pair<>("Language", Locale.getDefault().toString()));
        // Extra pairs always follow the four basic ones.
        info.addAll(collectExtraInfo());
        return info;
    }

    /** Empties the log folder and writes the report's files into it. */
    public void prepare() {
        File dir = logStorage.getLogDir();
        // listFiles gives null when the folder cannot be listed, and then nothing is deleted;
        // otherwise leftovers from an earlier report are removed so they are not zipped again.
        File[] old = dir.listFiles();
        if (old != null) {
            for (File f : old) {
                f.delete();
            }
        }
        // The tasks arrive as a raw list and are cast one by one; a task that fails with
        // IOException is logged and the rest still run.
        for (Object task : createLogFiles()) {
            try {
                ((DiagnosticsCollector.FileTask) task).execute();
            } catch (IOException e) {
                LOG.error("Fail to write a log file", e);
            }
        }
    }

    /** Zips the log folder into one file; null when there is nothing to send or zipping fails. */
    public File createFile() {
        File[] files = logStorage.getLogDir().listFiles();
        // An empty or unlistable folder means there is no attachment, so null is returned and no
        // zip is created.
        if (files == null || files.length == 0) {
            return null;
        }
        // The zip has a fixed name in the cache folder, so each call overwrites the previous one.
        File zip = new File(context.getCacheDir(), "feedback_logs.zip");
        // try-with-resources closes the zip stream, which finishes the archive, before the file
        // reaches the caller.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File f : files) {
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    // Each file is copied in 8 KB chunks; read returns -1 at the end of the
                    // stream, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
            return zip;
        } catch (IOException e) {
            // Any read or write failure gives null.
            LOG.error("Fail to zip the log files", e);
            return null;
        }
    }

    public void deleteFile(File file) {
        // Null or already missing files are ignored; a failed delete is only logged.
        if (file != null && file.exists() && !file.delete()) {
            LOG.debug("Fail to delete " + file);
        }
    }

    /** Where the report's files are written before they are zipped. */
    public static final class LogStorage {
        public final File dir;

        public LogStorage(File dir) {
            this.dir = dir;
        }

        public File getLogDir() {
            // The folder is created on demand on every access; the result of mkdirs is not
            // checked.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
    }
}
