/*
 * Feeds festival countdown ticks and the end of the countdown to the main screen on its UI thread.
 * When the countdown ends, it stops and drops the screen's timer, then posts a follow-up runnable
 * built with this listener.
 */
package app.callbacks;

import androidx.appcompat.widget.ProPromotionBannerUpdateRunnable;

import com.minebex.editor.main.ui.MainActivity;

import app.tasks.ActionRunnable;
import festival.FestivalCountDownTimer;

public final class MainActivityTaskCallback implements FestivalCountDownTimer.Listener {
    public final MainActivity activity;

    public MainActivityTaskCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showMessage(String timeDes) {
        activity.runOnUiThread(new ActionRunnable(28, this, timeDes));
    }

    @Override
    public final void releaseTask() {
        MainActivity mainActivity = activity;
        if (mainActivity.festivalCountDownTimer != null) {
            mainActivity.festivalCountDownTimer.stop();
            // Clearing the field makes a second release call skip the stop, since the null check
            // then fails.
            mainActivity.festivalCountDownTimer = null;
        }
        activity.runOnUiThread(new ProPromotionBannerUpdateRunnable(this, 27));
    }
}
