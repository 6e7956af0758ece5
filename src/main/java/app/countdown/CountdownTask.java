package app.countdown;

import android.app.Activity;

import androidx.appcompat.app.w_2;

import com.minebex.editor.main.ui.MainActivity;

import java.util.TimerTask;

import ads.max.CallbackDispatcher;

/**
 * Timer task that formats the time left in a 24-hour window starting at startTime as HH:MM:SS.
 */
public final class CountdownTask extends TimerTask {
    public final CountdownController owner;

    public CountdownTask(CountdownController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CountdownController controller = this.owner;
        long now = System.currentTimeMillis();
        long diff = now - controller.startTime;
        // Each field counts down from a full unit. For example, with 1 h 30 min 15 s elapsed this
        // gives hours 22, minutes 29 and seconds 45.
        long hours = 23 - (diff / 3600000L);
        long minutes = 59 - ((diff % 3600000L) / 60000L);
        // A whole-minute boundary gives 60 rather than 00.
        long seconds = 60 - ((diff % 60000L) / 1000L);

        // Values below ten get a leading zero, so each field is two digits.
        String hh = hours < 10 ? "0" + hours : "" + hours;
        String mm = minutes < 10 ? "0" + minutes : "" + minutes;
        String ss = seconds < 10 ? "0" + seconds : "" + seconds;

        CountdownController.Callback callback = controller.listener;
        if (callback != null) {
            String countdown = hh + ":" + mm + ":" + ss;
            // The callback must be a CallbackDispatcher whose target is a MainActivity, otherwise
            // this cast throws.
            Activity activity = (MainActivity) ((CallbackDispatcher) callback).target;
            // Deliver the formatted countdown on the UI thread
            activity.runOnUiThread(new w_2(22, activity, countdown));
        }
    }
}
