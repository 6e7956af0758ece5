/*
 * Dismiss listener attached by the title bar menu click listener. On dismiss it only reads a
 * TitleBar constant and touches the title bar, changing no state.
 */
package app.ui;

import android.widget.PopupWindow;

import com.welvelix.common.ui.view.TitleBar;

public final class TitleBarPopupDismissListener implements PopupWindow.OnDismissListener {
    public final TitleBar titleBar;

    public TitleBarPopupDismissListener(TitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onDismiss() {
        int unusedIndex = TitleBar.DEFAULT_VALUE;
        titleBar.getClass();
    }
}
