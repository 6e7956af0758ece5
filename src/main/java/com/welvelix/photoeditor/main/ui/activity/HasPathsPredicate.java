/*
 * Accepts a brush sticker view only while its erased-path list is non-empty; the argument must be
 * a BrushStickerView.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.function.Predicate;

import app.photoeditor.sticker.BrushStickerView;

public final class HasPathsPredicate implements Predicate {
    @Override
    public final boolean test(Object view) {
        return !((BrushStickerView) view).erasedPaths.isEmpty();
    }
}
