/*
 * Each run builds the next midnight in the default time zone by zeroing today's time fields and
 * adding a day, takes the whole seconds left, and formats them. For example, at 22:58:30 there are
 * 3690 s left, shown as 01:01:30.
 */
package app.viewmodel;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimerTask;

/**
 * One tick of the offer countdown: the time left until the end of the current day, as HH:MM:SS,
 * posted to the view model.
 */
public final class CountdownTimerTask extends TimerTask {
    public final ProUpgradeViewModel viewModel;

    public CountdownTimerTask(ProUpgradeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        end.add(Calendar.DAY_OF_MONTH, 1);
        // max with 0 keeps the text from going negative if the clock passes midnight mid-run.
        // Integer division drops milliseconds, so 999 ms left shows 00:00:00.
        long left = Math.max(0L, end.getTimeInMillis() - System.currentTimeMillis()) / 1000L;
        String text = String.format(Locale.US, "%02d:%02d:%02d", left / 3600L, (left % 3600L) / 60L, left % 60L);
        // Posted, since the timer runs on its own thread.
        viewModel.countdownData.postValue(text);
    }
}
