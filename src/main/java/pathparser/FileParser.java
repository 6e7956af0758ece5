/*
 * Declares the base of the vector-file parsers: a subclass's parse reads the file, passes each
 * shape through the shared pathVisitor, and ends by calling the listener with a LayoutParseResult.
 * The log level is a static field, so changing it changes every parser at once.
 */
package pathparser;

/**
 * Reads the shapes of a vector file: each shape goes to pathVisitor, and the listener gets the
 * result once the file is read.
 */
public abstract class FileParser {

    /** Nothing is logged. */
    public static final int LOG_NONE = 0;
    /** Files that can't be read are logged. */
    public static final int LOG_ERROR = 1;
    /** Elements that are skipped are logged too. */
    public static final int LOG_WARN = 2;
    /** Every shape read is logged too. */
    public static final int LOG_INFO = 3;

    /** How much the parsers log (LOG_NONE to LOG_INFO); shared by all parsers. */
    public static int parseMode = LOG_ERROR;

    /**
     * Declared with the raw type, so the shape type T is left to each subclass.
     */
    public PathVisitor pathVisitor;

    public interface ParseListener {
        void onParseResult(LayoutParseResult parseResult);
    }

    /** Reads the file and reports to listener, on the calling thread. */
    public abstract void parse(ParseListener listener);
}
