/*
 * Gives a VideoUnlockDialog 10 seconds to receive a rewarded ad, ticking every 100 ms. It shows
 * the seconds left on the dialog's progress bar and, on timeout, hides the loading view and shows
 * a load-failed toast.
 */
package ads.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.assets.UiUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 加载激励广告超时后进行处理
 */
public final class RewardAdTimeoutTimer extends CountDownTimer {
    public final ProTrialHost.VideoUnlockDialog dialog;

    public RewardAdTimeoutTimer(ProTrialHost.VideoUnlockDialog videoUnlockDialog) {
        super(10000L, 100L);
        this.dialog = videoUnlockDialog;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Context context = dialog.getContext();
        // A detached dialog has no context, so nothing is cleared or shown in that case.
        if (context != null) {
            // The dialog's timer reference is cleared once it has run out.
            dialog.loadingTimer = null;
            dialog.loadingView.setVisibility(View.GONE);
            UiUtils.showToast(context, dialog.getString(R.string.text_load_reward_ads_failed));
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        // For example, j = 2400 ms left shows 2. Under one second it shows 1, not 0.
        int sec = (int) ((j / 10000.0f) * 10.0f);
        if (sec == 0) {
            sec = 1;
        }
        if (j == 0) {
            j = 1;
        }
        this.dialog.loadingProgressBar.setProgress((int) (10000 - j));
        this.dialog.loadingProgressBar.setDrawText(String.valueOf(sec));
    }
}
