/*
 * Every click casts target to DialogFragment and dismisses it, so a target of any other type
 * throws ClassCastException.
 */
package db;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog button's click; kind 28 is the cut-out error dialog's OK, which closes the dialog.
 */
public final class DialogClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Allowing state loss avoids the exception that a plain dismiss raises once the host has saved
     * its state.
     */
    @Override
    public final void onClick(View view) {
        ((DialogFragment) target).dismissAllowingStateLoss();
    }
}
