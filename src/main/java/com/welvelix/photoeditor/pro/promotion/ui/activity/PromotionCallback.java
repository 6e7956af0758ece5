/*
 * Only stores the activity given to its constructor; inside ProPromotionActivity the name resolves
 * to the nested interface instead.
 */
package com.welvelix.photoeditor.pro.promotion.ui.activity;

import android.app.Activity;

/**
 * Holds the promotion screen whose back action runs once a promotion step completes.
 */
public final class PromotionCallback {
    public final Activity activity;

    public PromotionCallback(Activity activity) {
        this.activity = activity;
    }
}
