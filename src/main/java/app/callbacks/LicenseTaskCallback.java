/*
 * Connects the festival countdown timer to the pro upgrade screen. Each tick's time text and the
 * final release are handed to the activity's UI thread through runnables built with this listener.
 */
package app.callbacks;

import com.ironsource.fx_2;
import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

import app.scheduling.DialogFragmentHost;
import festival.FestivalCountDownTimer;

public final class LicenseTaskCallback implements FestivalCountDownTimer.Listener {
    public final ProLicenseUpgradeActivity activity;

    public LicenseTaskCallback(ProLicenseUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showMessage(String timeDes) {
        activity.runOnUiThread(new DialogFragmentHost(21, this, timeDes));
    }

    @Override
    public final void releaseTask() {
        ProLicenseUpgradeActivity activity = this.activity;
        // Stopping the timer ends further ticks; the field is left set, so a later release call
        // stops it again.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.stop();
        }
        activity.runOnUiThread(new fx_2(this, 5));
    }
}
