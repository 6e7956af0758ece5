/*
 * Drives the loading progress bar of a VideoRewardDialog for 10 seconds, ticking every 100 ms. It
 * does nothing on finish.
 */
package ads.helper;

import android.os.CountDownTimer;

/**
 * 加载广告的倒计时工具
 */
public final class LoadingCountDownTimer extends CountDownTimer {
    public final ProTrialHost.VideoRewardDialog dialog;

    public LoadingCountDownTimer(ProTrialHost.VideoRewardDialog loadingDialog) {
        super(10000L, 100L);
        this.dialog = loadingDialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // The value is the whole seconds left, truncated. For example, j = 3700 gives 3; under
        // 1000 ms it gives 0, which is shown as 1.
        int sec = (int) ((j / 10000.0f) * 10.0f);
        if (sec == 0) {
            sec = 1;
        }
        if (j == 0) {
            j = 1;
        }
        // Progress is the elapsed milliseconds. For example, j = 3700 sets 6300 of 10000.
        this.dialog.loadingProgressBar.setProgress((int) (10000 - j));
        this.dialog.loadingProgressBar.setDrawText(String.valueOf(sec));
    }
}
