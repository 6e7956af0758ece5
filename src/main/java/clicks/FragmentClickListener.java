/*
 * Closes a dialog fragment on click. The target must be a DialogFragment, and kind is not checked,
 * so both kinds behave the same.
 */
package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's close button: kind 1 the image preview's return to the editor, kind 25 the cancel of
 * the AI-process cancel dialog. Both close the dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) target).dismissAllowingStateLoss();
    }
}
