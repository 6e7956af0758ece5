/*
 * Reported to crash logging when GPUImage rendering fails; the message names only the bitmap type,
 * e.g. "type: ALL".
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

/**
 * Reported when GPUImage fails to render a filter onto the photos of the filter tool.
 */
public final class GPUImageFilterException extends RuntimeException {

    public GPUImageFilterException(FilterModelItem.FilterBitmapType type) {
        super("GPUImage failed to apply a filter, type: " + type);
    }
}
