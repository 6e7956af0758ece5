/*
 * Click listener that dismisses one of two dialog types, chosen by kind. It allows state loss, so
 * the dialog still closes after its state has been saved.
 */
package app.dialog3;

import android.view.View;

/**
 * Close buttons of two dialogs: kind 0 is the request-error dialog's "continue"
 * (BaseDismissDialog), any other kind the close button of UnlockBackgroundVipDialog.
 */
public final class CutoutResultCallback implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CutoutResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is special; every other value casts target to UnlockBackgroundVipDialog, so
        // target must match the kind.
        switch (kind) {
            case 0:
                ((BaseDismissDialog) target).dismissAllowingStateLoss();
                return;
            default:
                ((UnlockBackgroundVipDialog) target).dismissAllowingStateLoss();
        }
    }
}
