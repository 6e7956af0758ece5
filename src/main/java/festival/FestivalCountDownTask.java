/*
 * Each run reads the owner's remaining milliseconds, formats them as days:hours:minutes:seconds
 * for the listener, then lowers the owner's count by one second. At zero or below, it cancels
 * itself and tells the listener the time is up.
 */
package festival;

import java.util.Locale;
import java.util.TimerTask;

/**
 * One-second tick of a FestivalCountDownTimer: reports the time left, or the end once it runs out.
 */
public final class FestivalCountDownTask extends TimerTask {
    public final FestivalCountDownTimer owner;

    public FestivalCountDownTask(FestivalCountDownTimer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FestivalCountDownTimer.Listener listener = owner.listener;
        long millis = owner.millisUntilFinished;
        if (millis <= 0) {
            cancel();
            if (listener != null) {
                listener.releaseTask();
            }
            return;
        }
        long seconds = millis / 1000L;
        long days = seconds / 86400L;
        // For example, 3723500 ms gives 3723 s, shown as 0:01:02:03.
        String time = String.format(Locale.US, "%d:%02d:%02d:%02d", days, seconds % 86400L / 3600L, seconds % 3600L / 60L, seconds % 60L);
        if (listener != null) {
            listener.showMessage(time);
        }
        owner.millisUntilFinished = millis - 1000L;
    }
}
