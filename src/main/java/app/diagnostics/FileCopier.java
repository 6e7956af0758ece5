/*
 * Copies the file in source to destination as one diagnostics step; a missing source means nothing
 * is copied, and any IOException from the copy is ignored, so the step never fails with one.
 */
package app.diagnostics;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.util.DiagnosticsCollector;
import app.util.FileUtils;

public final class FileCopier extends DiagnosticsCollector.FileTask {
    public File source;
    public File destination;

    @Override
    public final void execute() {
        File src = source;
        try {
            if (src.exists()) {
                FileUtils.copyFile(src, destination);
            }
        } catch (IOException ignored) {
        }
    }

    public FileCopier(Context context, File file) {
        super(context, file);
    }
}
