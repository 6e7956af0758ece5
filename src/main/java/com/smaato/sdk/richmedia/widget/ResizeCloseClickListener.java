/*
 * Close-click listener that hands the resize manager's e field to Objects.onNotNull, with an
 * action built from the manager and the code 8, so a click does nothing while e is null.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;

public final class ResizeCloseClickListener implements ClosableView.OnCloseClickListener {
    public final ResizeManager resizeManager;

    public ResizeCloseClickListener(ResizeManager resizeManager) {
        this.resizeManager = resizeManager;
    }

    @Override // com.smaato.sdk.richmedia.widget.ClosableView.OnCloseClickListener
    public final void onCloseClick() {
        Objects.onNotNull(this.resizeManager.e, new com.smaato.sdk.core.lifecycle.a_2(this.resizeManager, 8));
    }
}
