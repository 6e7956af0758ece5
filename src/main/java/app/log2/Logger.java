/*
 * Each Logger prefixes messages with its own tag and funnels every level method through write.
 * write filters by the shared logLevel, then sends the text either to a LogPrinter or to
 * android.util.Log. The many static factories build a Logger from a class's simple name or from a
 * string. The tag helpers return their argument unchanged. logLevel, useCustomPrinter and config
 * are shared by every instance.
 */
package app.log2;

import android.util.Log;

import logprinter.LogPrinter;
import logprinter.LogPrinters;

/**
 * The program's logger. Each instance carries the tag of the class that logs; messages go to
 * android.util.Log under the app tag (or to the configured printer), prefixed with that tag.
 * Levels: 1 debug, 2 info, 3 warn, 4 error; a message is written when logLevel is below its level.
 */
public final class Logger {
    public static final String APP_TAG = "PhotoEditor";
    /**
     * TAG, tag, defaultTag and appTag all equal APP_TAG. write always logs under appTag, so the
     * per-instance tag appears only inside the message text.
     */
    public static final String TAG = APP_TAG;
    public static final String tag = APP_TAG;
    public static final String defaultTag = APP_TAG;
    public static final String appTag = APP_TAG;
    public static final boolean DEBUG = false;

    /** Messages below this level are dropped; 0 lets every message through. */
    public static volatile int logLevel = 0;
    /** When set, messages go to config.printer (or the default printer) instead of android.util.Log. */
    public static volatile boolean useCustomPrinter = false;
    /**
     * A single Config shared by all loggers. Its volatile printer field lets a printer set on one
     * thread be seen by loggers on other threads.
     */
    public static final Config config = new Config();

    public static final class Config {
        public volatile LogPrinter printer;
    }

    public final String loggerTag;

    public Logger(String tag) {
        this.loggerTag = tag;
    }

    public static Logger create(Class<?> clazz) {
        // getSimpleName gives the bare class name, for example "MagicBgAdapter" for that adapter's
        // LOG. For anonymous classes it is empty, and their messages then carry no prefix.
        return new Logger(clazz.getSimpleName());
    }

    public static Logger create(String tag) {
        return new Logger(tag);
    }

    public static Logger forClass(Class<?> clazz) {
        return create(clazz);
    }

    public static Logger getLogger(Class<?> clazz) {
        return create(clazz);
    }

    public static Logger createLogger(Class<?> clazz) {
        return create(clazz);
    }

    public static Logger fromClass(Class<?> clazz) {
        return create(clazz);
    }

    /** The tag a logger is made with; the callers' own tag text, kept as given. */
    public static String createTag(String tag) {
        return tag;
    }

    public static String buildTag(String tag) {
        return tag;
    }

    public static String formatTag(String tag) {
        return tag;
    }

    public static String makeTag(String tag) {
        return tag;
    }

    public static String forTag(String tag) {
        return tag;
    }

    public String formatMessage(String message) {
        // Example: tag "MagicBgAdapter" and message "x" give "[MagicBgAdapter] x". A null or empty
        // tag leaves the message as it is.
        return loggerTag == null || loggerTag.isEmpty() ? message : "[" + loggerTag + "] " + message;
    }

    private void write(int level, String message, Throwable throwable) {
        // A message passes only when its level is strictly greater than logLevel. With logLevel 2,
        // debug (1) and info (2) are dropped while warn (3) and error (4) are written; the default
        // of 0 lets all four through.
        if (logLevel >= level) {
            return;
        }
        // A null message becomes an empty string, so the tag prefix is still written.
        String text = formatMessage(message == null ? "" : message);
        if (useCustomPrinter) {
            LogPrinter printer = config.printer;
            // When no printer is configured, LogPrinters.init runs on every such call before
            // defaultPrinter is read. config.printer itself is never assigned here.
            if (printer == null) {
                LogPrinters.init();
                printer = LogPrinters.defaultPrinter;
            }
            if (throwable != null) {
                // print takes no Throwable, so the stack trace is appended to the text after a
                // newline.
                text = text + '\n' + Log.getStackTraceString(throwable);
            }
            printer.print(level, text);
            return;
        }
        // Any level other than 1 to 3 is logged as an error. The public methods only pass 1 to 4,
        // and Log's three-argument calls accept a null throwable.
        switch (level) {
            case 1:
                Log.d(appTag, text, throwable);
                break;
            case 2:
                Log.i(appTag, text, throwable);
                break;
            case 3:
                Log.w(appTag, text, throwable);
                break;
            default:
                Log.e(appTag, text, throwable);
                break;
        }
    }

    public void debug(String message) {
        write(1, message, null);
    }

    public void debug(String message, Throwable throwable) {
        write(1, message, throwable);
    }

    /**
     * d, log, print and b all forward to debug(String). Likewise, i forwards to info, warning to
     * warn with a throwable, and e to error with a throwable.
     */
    public void d(String message) {
        debug(message);
    }

    public void log(String message) {
        debug(message);
    }

    public void print(String message) {
        debug(message);
    }

    public void b(String message) {
        debug(message);
    }

    public void info(String message) {
        write(2, message, null);
    }

    public void info(String message, Throwable throwable) {
        write(2, message, throwable);
    }

    public void i(String message) {
        info(message);
    }

    public void warn(String message) {
        write(3, message, null);
    }

    public void warn(String message, Throwable throwable) {
        write(3, message, throwable);
    }

    public void warning(String message, Throwable throwable) {
        warn(message, throwable);
    }

    public void error(String message) {
        write(4, message, null);
    }

    public void error(String message, Throwable throwable) {
        write(4, message, throwable);
    }

    public void e(String message, Throwable throwable) {
        error(message, throwable);
    }
}
