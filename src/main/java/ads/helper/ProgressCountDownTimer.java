package ads.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.assets.UiUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 激励广告倒计时工具
 */
public final class ProgressCountDownTimer extends CountDownTimer {
    public final ProTrialHost.ProOrVideoDialog dialog;

    public ProgressCountDownTimer(ProTrialHost.ProOrVideoDialog progressHolder) {
        // 10 s in total, ticking every 100 ms.
        super(10000L, 100L);
        this.dialog = progressHolder;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // No video came in the 10 s: the loading ends with the unlock dialogs' no-video message,
        // as RewardAdTimeoutTimer does for the save dialog. With no context nothing is touched.
        Context context = dialog.getContext();
        if (context != null) {
            dialog.loadingView.setVisibility(View.GONE);
            UiUtils.showToast(context, dialog.getString(R.string.text_load_reward_ads_failed));
        }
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
