/*
 * When the timer fires, it hands a SwitchRunnable built with 6 to AppContextHolder.post, instead
 * of doing that work on the Timer's own thread.
 */
package app.config2;

import java.util.TimerTask;

import app.log2.AppContextHolder;
import tasks.SwitchRunnable;

public final class ReportTimerTask extends TimerTask
{
    public static final int DELAY;

    static
    {
        DELAY = 0;
    }

    @Override
    public final void run()
    {
        SwitchRunnable task = new SwitchRunnable(6);
        AppContextHolder.post(task);
    }
}
