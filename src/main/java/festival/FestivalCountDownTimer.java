package festival;

import java.util.Timer;

/**
 * Counts down the time left of a festival promotion. A FestivalCountDownTask scheduled on timer
 * ticks it once a second and reports to the listener.
 */
public final class FestivalCountDownTimer {
    public final Timer timer = new Timer();
    public long millisUntilFinished;
    public Listener listener;

    public FestivalCountDownTimer(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }

    public final void stop() {
        timer.cancel();
    }

    public interface Listener {
        /**
         * Called off the main thread with the time left as days:hours:minutes:seconds, such as
         * "1:02:03:04" or "0:02:03:04".
         */
        void showMessage(String timeDes);

        /**
         * Called off the main thread once the time is up.
         */
        void releaseTask();
    }
}
