/*
 * Names every draft worker thread HandlerDraftThread and gives it maximum priority.
 */
package draft.storage;

import java.util.concurrent.ThreadFactory;

public final class DraftThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, "HandlerDraftThread");
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
