/*
 * Runs one of two main-thread steps, chosen by kind. Kind 1 ends the promotion screen's loading
 * state and shows a send-failed toast, unless the screen is closing. Any other kind, 3 included,
 * hands the tool bar's loaded styles and value to its style adapter and redraws the list.
 */
package com.applovin.impl;

import android.widget.Toast;

import com.welvelix.photoeditor.main.ui.activity.WebPromotionActivity;

import app.scrapbook.style.ScrapbookStyleToolBar;
import app.scrapbook2.ScrapbookStyleAdapter;

/**
 * The program's own deferred step that the shrinker moved into this package (not part of
 * AppLovin). kind 1: the promotion link e-mail could not be sent (value: the server's code, -1
 * when unknown); kind 3: the scrapbook styles for value photos have loaded into the toolbar
 * (target); on the main thread its list shows them.
 */
public final class ky_2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public ky_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The target here is the e-mail listener, and the activity is reached through it.
                WebPromotionActivity activity = ((WebPromotionActivity.EmailSendListener) target).activity;
                // The result arrives asynchronously, so a closing screen is left alone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.setLoading(false);
                    Toast.makeText(activity, photoeditor.photocut.background.eraser.collagemaker.cutout.R.string.email_send_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3:
            // Every kind other than 1 takes this branch, so target must then be a
            // ScrapbookStyleToolBar or the cast throws.
            default: {
                ScrapbookStyleToolBar toolBar = (ScrapbookStyleToolBar) target;
                ScrapbookStyleAdapter adapter = toolBar.adapter;
                // Value becomes the adapter's style category; both it and the items are set before
                // notifyDataSetChanged redraws every row.
                adapter.styleCategory = value;
                adapter.styleItems = toolBar.styles;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
