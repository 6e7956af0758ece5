package editor.text.panel;

/**
 * Holds the text tool view for gradient background selection callbacks.
 */
public final class TextEditorSettingsCallback implements GradientBgAdapter.SelectionListener {



    public final TextToolView textFragment;

    public TextEditorSettingsCallback(TextToolView textFragment) {
        this.textFragment = textFragment;
    }
}
