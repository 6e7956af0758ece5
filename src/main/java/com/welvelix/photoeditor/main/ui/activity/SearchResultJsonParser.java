/*
 * A Runnable whose action is fixed at construction. Action 0 shows the rewarded tip: it records an
 * event, marks the tip as shown, stores the show time and animates the tip in. Any other action
 * shows the activity's current toolbar and refreshes the toolbar state.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.DecelerateInterpolator;

import com.welvelix.photoeditor.main.ui.view.RewardVipTip;

import tracking.EventTracker;
import app.ui.support.RewardVipTipShowListener;

public final class SearchResultJsonParser implements Runnable
{
    public final int action;
    public final EditToolBarActivity activity;

    public SearchResultJsonParser(final EditToolBarActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final EditToolBarActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                EventTracker.getInstance().trackEvent("show_edit_crown", null);
                // The flag is set before the animation starts, so it is already true while the tip
                // is still growing.
                activity.hasShownRewardTip = true;
                final Context context = activity.getContext();
                final long currentTimeMillis = System.currentTimeMillis();
                final SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = null;
                if (sharedPreferences != null) {
                    edit = sharedPreferences.edit();
                }
                if (edit != null) {
                    // Stored in milliseconds since the epoch from System.currentTimeMillis.
                    // Nothing is stored if the preferences object is unavailable.
                    edit.putLong("rewarded_vip_tip_show_time", currentTimeMillis);
                    edit.apply();
                }
                final RewardVipTip tip = activity.rewardVipTip;
                final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(tip, "scaleX", new float[] { 0.0f, 1.0f });
                final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(tip, "scaleY", new float[] { 0.0f, 1.0f });
                final AnimatorSet set = new AnimatorSet();
                // Both axes scale from 0 to 1 together over 500 ms and slow toward the end, so the
                // tip grows from its pivot.
                set.setDuration(500L);
                set.setInterpolator(new DecelerateInterpolator());
                set.playTogether(ofFloat, ofFloat2);
                set.addListener(new RewardVipTipShowListener(tip));
                set.start();
                break;
            }
            default: {
                // The toolbar is shown first and then its state is updated, both using the
                // activity's current toolbar type.
                activity.showToolBar(activity.currentToolBarType);
                activity.updateToolBarState();
                break;
            }
        }
    }
}
