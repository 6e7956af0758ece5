/*
 * Failure callback for a frame-list load: it logs the error and clears the owning item's
 * requestCall field.
 */
package com.welvelix.photoeditor.components.frame;

public final class AllFramesRequestCallback implements FrameInfoStore.FrameLoadCallback {

    public final FrameModelItem frameItem;

    public AllFramesRequestCallback(FrameModelItem frameModelItem) {
        frameItem = frameModelItem;
    }

    @Override
    public final void onFailure() {
        FrameModelItem.LOGGER.error("RequestAllFramesCall onFailure", null);
        frameItem.requestCall = null;
    }
}
