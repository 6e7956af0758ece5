/*
 * Reports a preview bitmap for a sticker id, plus apply, revert and dismiss events.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import android.graphics.Bitmap;

public interface AdjustCallback {

    void onPreviewUpdated(int stickerId, Bitmap preview);

    void onApply();

    void onRevert();

    void onDismiss();
}
