/*
 * Holds an EditorPanel for a gradient background selection listener and adds no methods of its
 * own.
 */
package editor.text.panel;

public final class TextEditorSettingsCallback implements GradientBgAdapter.SelectionListener {



    public final EditorPanel textFragment;

    public TextEditorSettingsCallback(EditorPanel textFragment) {
        this.textFragment = textFragment;
    }
}
