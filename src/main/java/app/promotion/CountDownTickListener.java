package app.promotion;

import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import app.task.TaskRunnable;

import countdown.FestivalCountDownTimer;

/**
 * Passes countdown timer callbacks on to the promotion activity.
 */
public final class CountDownTickListener implements FestivalCountDownTimer.TickListener {

    public final ProPromotionActivity activity;

    public CountDownTickListener(ProPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(final String finalTimeLeft) {
        Runnable task = new TaskRunnable(23, this, finalTimeLeft);
        this.activity.runOnUiThread(task);
    }

    @Override
    public final void onFinished() {
        ProPromotionActivity a = this.activity;
        if (a.countDownTimer != null) {
            a.countDownTimer.cancel();
        }

        Runnable task = new com.smaato.sdk.core.openmeasurement.c_2(this, 29);
        a.runOnUiThread(task);
    }

}
