/*
 * Implements TextToolBar.LongClickCallback for an EditorPanel, storing the panel and adding no
 * methods of its own.
 */
package editor.text.panel;

public final class ToolBarListener implements TextToolBar.LongClickCallback {
    public final EditorPanel owner;

    public ToolBarListener(EditorPanel owner) {
        super();
        this.owner = owner;
    }
}
