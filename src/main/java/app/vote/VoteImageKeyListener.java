/*
 * Handles key events for the vote image dialog. On the back key it dismisses the dialog and posts
 * a StickerEvent carrying the dialog's selected index to the default EventBus.
 */
package app.vote;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.greenrobot.eventbus.EventBus;
import app.vote.StickerEvent;

/**
 * Back-key handling for VoteShowImageDialogFragment.
 */
public final class VoteImageKeyListener implements DialogInterface.OnKeyListener {
    public final VoteShowImageDialogFragment dialog;
    public VoteImageKeyListener(VoteShowImageDialogFragment dialog) {
        super();
        this.dialog= dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        int style = VoteShowImageDialogFragment.STYLE;
        VoteShowImageDialogFragment dialogFragment = this.dialog;
        // Key code 4 is the back key. dismissAllowingStateLoss does not throw if the fragment's
        // state has already been saved.
        if (keyCode == 4) {
            dialogFragment.dismissAllowingStateLoss();
            EventBus.getDefault().post(new StickerEvent(dialogFragment.selIndex));
        } else {
            dialogFragment.getClass();
        }
        // Returning false leaves the event unconsumed, so the dialog's default handling still
        // runs.
        return false;
    }
}
