/*
 * Shows a guide that points at the sticker panel's store button. The button's screen position is
 * the anchor of a ConfirmDialogFragment holding the guide text, and closing that dialog sets a
 * flag in the main preferences. The task returns without showing anything when the button is
 * missing, has no width yet, or the context is not a FragmentActivity.
 */
package com.applovin.impl.mediation;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerModelItem;

import app.dialog3.ConfirmDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The program's own task that the shrinker moved into this package: once the sticker panel
 * (contentView) is laid out, a guide message points at its store button; closing the guide records
 * "is_shown_sticker_store_guide", so it is shown once. kind tells the tasks apart (17: this one).
 */
public final class StickerStoreGuideTask implements Runnable {
    public final StickerModelItem item;
    public final int kind;
    public final View contentView;
    public final Context context;

    public StickerStoreGuideTask(StickerModelItem item, int kind, View contentView, Context context) {
        this.item = item;
        this.kind = kind;
        this.contentView = contentView;
        this.context = context;
    }

    @Override
    public void run() {
        View store = contentView.findViewById(R.id.iv_sticker_store);
        // The guide is a dialog; without a laid-out store button or an activity host nothing shows.
        if (store == null || store.getWidth() == 0 || !(context instanceof FragmentActivity)) {
            return;
        }
        int[] location = new int[2];
        // getLocationOnScreen fills in the button's top-left corner in screen pixels.
        store.getLocationOnScreen(location);
        // Anchored at the centre of the button's bottom edge.
        int x = location[0] + store.getWidth() / 2;
        // For example, a 48 by 48 button at (100, 200) gives an anchor of (124, 248).
        int y = location[1] + store.getHeight();
        ConfirmDialogFragment guide = ConfirmDialogFragment.newInstance(
                context.getString(R.string.sticker_store_guide), x, y, 0.5f, 0, null);
        guide.dismissCallback = () -> {
            // The preferences are looked up when the dialog closes, and apply writes the flag
            // without blocking the main thread.
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (preferences != null) {
                preferences.edit().putBoolean("is_shown_sticker_store_guide", true).apply();
            }
        };
        // The context was checked above, so this cast always holds; the guide is shown under the
        // tag sticker_store_guide.
        guide.showSafely((FragmentActivity) context, "sticker_store_guide");
    }
}
