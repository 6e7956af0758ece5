/*
 * Applies a text watermark to an editor panel when run: target is cast to EditorPanel and arg to
 * TextWatermarkData. Kind is not checked, so every kind does the same.
 */
package com.applovin.impl;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;

import editor.text.panel.EditorPanel;

/**
 * The program's deferred text action that the shrinker moved into this package; kind 9 applies a
 * watermark to the text panel once its curve has been reset.
 */
public final class WatermarkApplyAction implements EditorPanel.TextActionCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public WatermarkApplyAction(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        ((EditorPanel) target).applyWatermark((TextWatermarkData) arg);
    }
}
