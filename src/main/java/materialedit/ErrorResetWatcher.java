package materialedit;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Fired when text changes to refresh the character count and clear the error.
 */
public final class ErrorResetWatcher implements TextWatcher {

    public final MaterialEditText editText;

    public ErrorResetWatcher(MaterialEditText editText) {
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
        int ignored = MaterialEditText.y0;
        final MaterialEditText editText = this.editText;
        editText.f();
        if (!editText.U) {
            editText.setError(null);
        }
        editText.postInvalidate();
    }

}
