/*
 * Carries the host fragment and item type for a SaveLimitDialog; the class declares no callback
 * bodies of its own.
 */
package app.aidialog;

import com.welvelix.photoeditor.main.model.MainItemType;

import ui.savelimit.SaveLimitDialog;

public final class SaveLimitDialogListener implements SaveLimitDialog.Listener {
    public final AiFunctionBaseDialogFragment host;
    public final MainItemType itemType;

    public SaveLimitDialogListener(AiFunctionBaseDialogFragment host, MainItemType itemType) {
        this.host = host;
        this.itemType = itemType;
    }
}
