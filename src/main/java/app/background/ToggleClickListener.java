/*
 * Click handler for the editing fragment that syncs its background state. Kind 0 and every other
 * kind take the same action, so the kind passed at construction does not change the outcome.
 */
package app.background;

import app.log2.Logger;

public final class ToggleClickListener implements android.view.View.OnClickListener {
    public final EditCanvasFragment fragment;
    public final int kind;

    @Override
    public final void onClick(android.view.View v) {
        int kind = this.kind;
        EditCanvasFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Logger logger = fragment.LOG;
                fragment.syncBackgroundState();
                break;
            default:
                Logger logger2 = fragment.LOG;
                fragment.syncBackgroundState();
                break;
        }
    }

    public ToggleClickListener(EditCanvasFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
