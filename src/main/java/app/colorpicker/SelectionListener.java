/*
 * Single-method callback that reports a selection as one int.
 */
package app.colorpicker;

public interface SelectionListener {
    void onSelected(int where);
}
