/*
 * Dialog key listener that, on release of the back key, passes the stored callback and closable
 * view to a static method on d_2. It never consumes the key.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    public final ClosableView closableView;
    public final d_2.a_2 callback;
    public final d_2 owner;

    public BackKeyDismissListener(d_2 owner, RichMediaAdContentView$b callback, ClosableView closableView) {
        this.owner = owner;
        this.callback = callback;
        this.closableView = closableView;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Back key released
        if (i == 4 && keyEvent.getAction() == 1) {
            d_2.a(this.callback, this.closableView);
        }
        // Returning false leaves the event unconsumed, so the dialog still runs its own back
        // handling afterwards.
        return false;
    }
}
