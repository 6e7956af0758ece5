package app.aidialog;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {

    /**
     * A back press turns the callback off; setEnabled runs the enabled-changed action, which may
     * be null and is then skipped.
     */
    @Override
    public final void handleOnBackPressed() {
        setEnabled(false);
    }

    public BackPressedCallback(boolean enabled) {
        super(enabled);
    }
}
