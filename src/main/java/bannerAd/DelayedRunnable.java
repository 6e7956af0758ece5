/*
 * Runs a delayed action on the main thread. Each call to run makes a new main-looper Handler and
 * posts a ViewActionRunnable of kind 2 on target after delayMillis. This means run itself may be
 * called from any thread.
 */
package bannerAd;

import android.os.Handler;
import android.os.Looper;

import com.welvelix.photoeditor.main.ui.activity.ViewActionRunnable;

/**
 * Schedules a step of a shown tip after a delay; kind says which: 5, the reward tip's hide
 * (ViewActionRunnable kind 2 on its show listener) once it has been up for delayMillis.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int delayMillis;
    public final int kind;

    public DelayedRunnable(Object target, int delayMillis, int kind) {
        this.target = target;
        this.delayMillis = delayMillis;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The post always uses kind 2 whatever kind holds, and a negative delayMillis posts with
        // no delay.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable(target, 2), delayMillis);
    }
}
