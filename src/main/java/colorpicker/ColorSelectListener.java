/*
 * A one-method listener that receives a picked colour as an int.
 */
package colorpicker;

/**
 * Told the colour that the user picked in a colour picker.
 */
public interface ColorSelectListener {
    void onSelected(int color);
}
