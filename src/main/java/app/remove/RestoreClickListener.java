/*
 * Click listener for the remove guide. Both type values close the guide through handleClose, so
 * the type has no effect on what a click does.
 */
package app.remove;

import android.view.View;

public final class RestoreClickListener implements View.OnClickListener {
    public final int type;
    public final RemoveGuideFragment restoreFragment;

    public RestoreClickListener(RemoveGuideFragment fragment, int type) {
        this.type = type;
        restoreFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                restoreFragment.handleClose();
                break;
            default:
                restoreFragment.handleClose();
                break;
        }
    }
}
