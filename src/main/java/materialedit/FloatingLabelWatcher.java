package materialedit;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Fired when text changes to toggle label visibility.
 */
public final class FloatingLabelWatcher implements TextWatcher {

    public final MaterialEditText editText;

    public FloatingLabelWatcher(MaterialEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Don't care about this one
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Don't care about this one
    }

    @Override
    public void afterTextChanged(Editable s) {
        final MaterialEditText editText = this.editText;
        if (!editText.r) {
            return;
        }
        // Hide the label when the text becomes empty
        if (s.length() == 0) {
            if (editText.O) {
                editText.O = false;
                MaterialEditText.c(editText).g();
            }

        // Show the label when input text exists
        } else {
            if (!editText.O) {
                editText.O = true;
                MaterialEditText.c(editText).i(false);
            }
        }
    }

}
