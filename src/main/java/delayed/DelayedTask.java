/*
 * A Runnable that posts a new EditStateChangedEvent to the default EventBus each time it runs, on
 * whichever thread runs it.
 */
package delayed;

import org.greenrobot.eventbus.EventBus;

import app.core.editor.main.business.event.EditStateChangedEvent;

/**
 * Posted a second after a maker screen resumes: an EditStateChangedEvent goes out so the screen's
 * panels refresh their state (a pro purchase or an unlock may have happened meanwhile).
 * kind names the screen that posted it (3 poster, 4 layout and scrapbook).
 */
public final class DelayedTask implements Runnable {
    public final int kind;

    /**
     * The kind value is stored once and cannot change afterwards.
     */
    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new EditStateChangedEvent());
    }
}
