/*
 * A plain holder: the constructor stores the context once in a public final field, and callers
 * read that field directly.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;

/**
 * The edit tool bar's helper for the guides of its items: the context whose "main" preferences
 * record which guides were already shown (DispatchRunnable kind 9).
 */
public final class EditToolBarHelper {
    public final Context context;

    public EditToolBarHelper(Context context) {
        this.context = context;
    }
}
