/*
 * Consumes the Back key: onKey returns true for key code 4 (KEYCODE_BACK), so the dialog ignores
 * it, and returns false for every other key.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = CrossCodeTipsDialog.DEFAULT_FLAG;
        if (i == 4) {
            return true;
        }
        return false;
    }
}
