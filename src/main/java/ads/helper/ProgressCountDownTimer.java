package ads.helper;

import android.os.CountDownTimer;

/**
 * 激励广告倒计时工具
 */
public final class ProgressCountDownTimer extends CountDownTimer {
    public final ProTrialHost.ProOrVideoDialog dialog;

    public ProgressCountDownTimer(ProTrialHost.ProOrVideoDialog progressHolder) {
        // 10 s in total, ticking every 100 ms, with onFinish left empty.
        super(10000L, 100L);
        this.dialog = progressHolder;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // Whole seconds left, e.g. j = 9100 shows 9. Under one second it shows 1.
        int sec = (int) ((j / 10000.0f) * 10.0f);
        if (sec == 0) {
            sec = 1;
        }
        if (j == 0) {
            j = 1;
        }
        // Progress counts elapsed ms, e.g. j = 9100 gives 900.
        this.dialog.loadingProgressBar.setProgress((int) (10000 - j));
        this.dialog.loadingProgressBar.setDrawText(String.valueOf(sec));
    }
}
