/*
 * Countdown listener for the promotion activity. Each incoming time text is wrapped in a
 * TaskRunnable and run on the UI thread. On release, the activity's timer is stopped first and
 * then another task is posted to the UI thread.
 */
package app.promotion;

import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import app.task.TaskRunnable;

import festival.FestivalCountDownTimer;

public final class CountDownTickListener implements FestivalCountDownTimer.Listener {

    public final ProPromotionActivity activity;

    public CountDownTickListener(ProPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showMessage(final String finalTimeLeft) {
        Runnable task = new TaskRunnable(23, this, finalTimeLeft);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void releaseTask() {
        ProPromotionActivity a = this.activity;
        // If the timer is already null, only the UI task is posted.
        if (a.countDownTimer != null) {
            a.countDownTimer.stop();
        }

        Runnable task = new com.smaato.sdk.core.openmeasurement.c_2(this, 29);
        a.runOnUiThread(task);
    }

}
