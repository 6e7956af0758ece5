/*
 * State that CountdownTask reads on each tick: a start time fixed at construction from the clock,
 * a timer, a finished flag and an optional callback.
 */
package app.countdown;

import java.util.Timer;

import util.CollectionUtils2;

public final class CountdownController {
    public final Timer timer = new Timer();
    public boolean finished;
    public final long startTime = CollectionUtils2.toStartTime(System.currentTimeMillis());
    public Callback listener;

    public CountdownController() {
        this.finished = false;
    }

    public interface Callback {
    }
}
