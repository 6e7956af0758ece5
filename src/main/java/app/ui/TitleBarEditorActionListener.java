/*
 * Editor action listener for the title bar's search field. On the search action or an Enter key,
 * it clears the field's focus and hides the soft keyboard. It reports the event as handled only
 * when the input method service was available.
 */
package app.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;

public final class TitleBarEditorActionListener implements TextView.OnEditorActionListener {
    public final TitleBar titleBar;
    public final TitleBar.SearchViews editHolder;

    public TitleBarEditorActionListener(TitleBar titleBar, TitleBar.SearchViews editHolder) {
        this.titleBar = titleBar;
        this.editHolder = editHolder;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int unusedIndex = TitleBar.DEFAULT_VALUE;
        TitleBar titleBar = this.titleBar;
        titleBar.getClass();
        boolean handled = false;
        // Search action or Enter key: drop focus and hide the keyboard
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            editHolder.searchEditText.clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) titleBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(titleBar.getApplicationWindowToken(), 0);
                // If the service is missing, focus is still cleared but false is returned, so
                // default handling can run.
                handled = true;
            }
        }
        return handled;
    }
}
