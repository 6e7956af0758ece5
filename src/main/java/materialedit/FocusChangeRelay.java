/*
 * Reacts to focus changes of the wrapped MaterialEditText. When its flags r and s are both true,
 * gaining focus calls i(false) on the object returned by MaterialEditText.d, and losing focus
 * calls g() on it. Afterwards the event is passed to x0 whenever x0 is non-null.
 */
package materialedit;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Toggles the floating label on focus changes and forwards them to the outer focus listener.
 */
public final class FocusChangeRelay implements View.OnFocusChangeListener {

    public final MaterialEditText editText;

    public FocusChangeRelay(MaterialEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        final MaterialEditText editText = this.editText;
        if (editText.r && editText.s) {
            if (hasFocus) {
                MaterialEditText.d(editText).i(false);
            } else {
                MaterialEditText.d(editText).g();
            }
        }
        if (editText.x0 != null) {
            editText.x0.onFocusChange(view, hasFocus);
        }
    }

}
