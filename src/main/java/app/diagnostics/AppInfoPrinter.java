/*
 * Writes a plain-text summary of the app and device into the task's file as one diagnostics step.
 * execute checks the file with touchFile, opens a stream in outputStream, then writes the build
 * version when it is known, the OS release and SDK level, the locale, the model and the
 * manufacturer through writeLine, and lets writeFooter add more. writeLine writes nothing while
 * outputStream is null, which is the case before execute opens it and after the finally block
 * closes and clears it, even when a step throws.
 */
package app.diagnostics;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import config.AdConfigManager;
import app.log2.Logger;
import app.util.AppUtils;
import app.util.DiagnosticsCollector;

public class AppInfoPrinter extends DiagnosticsCollector.FileTask {
    public static final Logger LOG = new Logger("AppInfoPrinter");
    public Context context;
    public FileOutputStream outputStream;

    @Override
    public final void execute() throws IOException {

        File file = this.file;
        // When touchFile returns false, the path is logged and execute returns at once, so no
        // stream is opened and no IOException reaches the caller.
        if (!DiagnosticsCollector.FileTask.touchFile(file)) {
            String msg = "Fail to touch file, path: " + file.getAbsolutePath();
            LOG.error(msg, null);
            return;
        }

        outputStream = new FileOutputStream(file);
        try {
            AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, context.getPackageName());
            // A null version info skips only the build line; every other line is still written.
            if (versionInfo != null) {
                writeLine("Build Version: " + versionInfo.versionName + " ("
                        + versionInfo.versionCode + ")");
            }

            // OS version
            writeLine("OS Version: " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT
                    + ")");

            // Language
            writeLine("Language: " + Locale.getDefault().getLanguage() + '_'
                    + Locale.getDefault().getCountry());

            // Model
            writeLine("Model: " + Build.MODEL);

            // Manufacture
            writeLine("Manufacture: " + Build.MANUFACTURER);

            // Additional info
            writeFooter();
        } finally {
            if (outputStream != null) {
                AdConfigManager.closeQuietly(outputStream);
                outputStream = null;
            }
        }
    }

    public AppInfoPrinter(Context context, File file) {
        super(context, file);
    }

    /**
     * Write errors are swallowed, so one failed line does not stop the rest of the summary, and
     * the null check makes the call do nothing when no stream is open.
     */
    public final void writeLine(String text) {
        try {
            if (outputStream != null) {
                DiagnosticsCollector.FileTask.writeText(outputStream, text);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Empty hook, called last inside the try while the stream is still open; a subclass can
     * override it to add lines through writeLine.
     */
    public void writeFooter() {}

}
