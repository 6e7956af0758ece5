/*
 * Holds only the callback type; the private constructor keeps the class from being instantiated.
 */
package parser;

import app.picture.PictureParseResult;

/**
 * Reads a vector picture (a text poster item's watermark background) and hands the result to its listener.
 */
public final class ResultParser {
    /**
     * No instances: the class serves only as the namespace of the Listener interface.
     */
    private ResultParser() {
    }

    public interface Listener {
        void onParsed(PictureParseResult result);
    }
}
