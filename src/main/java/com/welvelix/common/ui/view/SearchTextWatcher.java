/*
 * Listens to edits in the title bar's search field; the constructor of TitleBar registers it. The
 * before and after hooks are empty, and only onTextChanged reaches the held TitleBar.
 */
package com.welvelix.common.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

    public final TitleBar titleBar;

    public SearchTextWatcher(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    /**
     * Runs on each change of the search text, including changes made through
     * TitleBar.setSearchText.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = TitleBar.DEFAULT_VALUE;
        titleBar.getClass();
    }
}
