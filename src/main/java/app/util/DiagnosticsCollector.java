/*
 * The shared base for report pieces. A subclass gives execute, which writes its file. It may first
 * call touchFile to create the file and any missing parent folders, then call writeText for
 * newline-ended UTF-8 lines. touchFile turns I/O failure into false instead of throwing, so one
 * piece's failure need not stop the others.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Pieces of the diagnostics that a feedback report attaches: each task writes one file. */
public final class DiagnosticsCollector {

    /** Writes (or copies) one file of the report; failures of one task leave the others alone. */
    public abstract static class FileTask {
        public Context context;
        public final File file;

        public FileTask(Context context, File file) {
            this.context = context;
            this.file = file;
        }

        public abstract void execute() throws IOException;

        /** Makes sure the file exists (with its folder); false when it cannot be created. */
        public static boolean touchFile(File file) {
            try {
                File parent = file.getParentFile();
                // The parent is created only when missing, and a failed mkdirs means the file
                // cannot be made.
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    return false;
                }
                // An existing file counts as success and is left as it is, content included.
                return file.exists() || file.createNewFile();
            } catch (IOException e) {
                return false;
            }
        }

        /** Writes one line of text. */
        public static void writeText(OutputStream out, String text) throws IOException {
            // Each call writes the text plus a newline as one UTF-8 byte array; "ok" writes three
            // bytes.
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
