package ui.text;

import android.text.TextWatcher;

/**
 * TextWatcher with empty beforeTextChanged and onTextChanged; subclasses implement afterTextChanged.
 * */
public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(
        CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(
        CharSequence charSequence, int start, int before, int count) {}
}
