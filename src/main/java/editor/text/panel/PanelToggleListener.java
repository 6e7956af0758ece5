package editor.text.panel;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;

public final class PanelToggleListener implements TextAlignAdapter.TextAlignListener, EditorPanel.TextActionCallback {
    public final EditorPanel host;

    public PanelToggleListener(EditorPanel host) {
        this.host = host;
    }

    /**
     * Toggles the contour flag, shows or hides its selector to match, and then reports the new
     * value to the listener.
     */
    @Override
    public final void run() {
        EditorPanel panel = host;
        // Uses XOR assignment, so the flag is flipped first and the new value is the one read
        // back.
        boolean visible = panel.contourEnabled ^= true;
        panel.contourSelectView.setVisibility(visible ? 0 : 8);
        EditorPanel.TextItemListener itemListener = panel.itemListener;
        if (itemListener != null) {
            boolean contourEnabled = panel.contourEnabled;
            ((TextToolCallback) itemListener).onContourChanged(contourEnabled);
        }
    }
}
