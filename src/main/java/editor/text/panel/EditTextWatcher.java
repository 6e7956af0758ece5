/*
 * Keeps the editor panel in step with the text field: after each edit, non-empty text clears the
 * hint and shows the finish control, while empty text restores the input prompt and hides it.
 */
package editor.text.panel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

final class EditTextWatcher implements TextWatcher {

    private final EditorPanel editor;

    EditTextWatcher(EditorPanel editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String textChangedString = editable.toString();
        if (!textChangedString.isEmpty()) {
            editor.inputEditText.setHint("");
            editor.textInputFinish.setVisibility(View.VISIBLE);
        } else {
            editor.inputEditText.setHint(R.string.please_input_text);
            editor.textInputFinish.setVisibility(View.GONE);
        }
        // The text is stored even after the field is cleared, so textContent always matches what
        // the field shows.
        editor.textContent = textChangedString;
    }
}
