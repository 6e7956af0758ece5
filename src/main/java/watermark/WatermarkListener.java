/*
 * Callback type with a single method, called when a watermark's remove button is clicked.
 */
package watermark;

/**
 * Hears the click on a watermark's remove button.
 */
public interface WatermarkListener {
    void onWatermarkRemoveClick();
}
