/*
 * Declares a single refresh() call with no arguments and no result.
 */
package editor.text.panel;

public interface Refreshable {
    void refresh();
}
