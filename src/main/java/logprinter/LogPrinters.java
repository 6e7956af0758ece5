/*
 * Sets up the default printer once, on the first call to init.
 */
package logprinter;

import android.util.Log;

import app.log2.Logger;

/** Holds the default printer, which writes to android.util.Log under the app tag. */
public final class LogPrinters {
    public static volatile LogPrinter defaultPrinter;

    /**
     * Synchronized with the null check, so two threads calling init at once create a single
     * printer.
     */
    public static synchronized void init() {
        if (defaultPrinter == null) {
            // The cap keeps any level above 4 at ERROR, so level 4 gives 6 and level 5 also gives
            // 6.
            defaultPrinter = new LogPrinter() {
                @Override
                public void print(int level, String message) {
                    // Logger levels 1..4 map onto android.util.Log's DEBUG..ERROR (3..6).
                    Log.println(Math.min(Log.ERROR, level + 2), Logger.appTag, message);
                }
            };
        }
    }
}
