package editor.text.panel;

/**
 * Holds the owning text tool view for long-click callbacks from the toolbar.
 */
public final class ToolBarListener implements TextToolBar.LongClickCallback {
    public final TextToolView owner;

    public ToolBarListener(TextToolView owner) {
        super();
        this.owner = owner;
    }
}
