/*
 * TextWatcher that does nothing; subclasses can override only afterTextChanged, since the other
 * two callbacks are final.
 */
package app.main.util;

import android.text.Editable;
import android.text.TextWatcher;

public class EmptyTextWatcher implements TextWatcher {
    @Override final public void beforeTextChanged(CharSequence charSequence, int previewStart, int previewCount, int nextCount) {}

    @Override final public void onTextChanged(CharSequence charSequence, int previewStart, int previewCount, int nextCount) { }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
