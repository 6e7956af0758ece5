/*
 * Extends the shared dialog base with only a callback type and a public field for it, so whoever
 * creates the dialog assigns listener directly, since no constructor or setter here sets it.
 */
package vipdialog;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

/**
 * A confirm dialog whose close button (ShowMoreLayoutsClickListener kind 17) dismisses it and
 * then tells listener. Nothing in the tree opens it yet.
 */
public class SubmitConfirmDialog extends ThinkDialogFragment {

    /** Told after the dialog was dismissed by its close button. */
    public interface DismissListener {
        void onDismissed();
    }

    public DismissListener listener;
}
