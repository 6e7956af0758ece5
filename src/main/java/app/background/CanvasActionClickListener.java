/*
 * Click handler for the editing fragment, chosen by kind: 0 logs a canvas action event, 1 syncs
 * the background state, and any other value collapses the expanded view and scales the background
 * down.
 */
package app.background;

import app.log2.Logger;
import util.CollectionUtils2;

public final class CanvasActionClickListener implements android.view.View.OnClickListener {
    public final EditCanvasFragment fragment;
    public final int kind;

    @Override
    public final void onClick(android.view.View v) {
        int kind = this.kind;
        EditCanvasFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                CollectionUtils2.logActionEvent(fragment.context, "Canvas");
                break;
            case 1:
                Logger logger2 = fragment.LOG;
                fragment.syncBackgroundState();
                break;
            // Any kind from 2 upward, or any negative kind, takes this branch.
            default:
                Logger logger = fragment.LOG;
                fragment.hideExpandView();
                fragment.scaleDownBackground();
                break;
        }
    }

    public CanvasActionClickListener(EditCanvasFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
