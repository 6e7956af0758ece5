package app.aidialog;

import androidx.activity.OnBackPressedCallback;

import jw.s_2;

public final class BackPressedCallback extends OnBackPressedCallback {

    /**
     * The stored action may be null, and is then skipped.
     */
    @Override
    public final void a() {
        a = false;
        uw.a_2<s_2> action = this.c;
        if (action != null) {
            action.invoke();
        }
    }

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
