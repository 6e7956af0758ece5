/*
 * Declares only the callback that receives a watermark parse result.
 */
package parse;

/**
 * A watermark file parse; its callback gets the result.
 */
public final class ParseTask {

    public interface Callback {
        void onColorChanged(WatermarkParseResult result);
    }
}
