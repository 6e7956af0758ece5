/*
 * Holds one lazily created, process-wide executor for draft work, plus volatile fields for the
 * current draft id and its state that any thread can read. The pool has a single worker thread, so
 * tasks run one at a time in submission order.
 */
package draft.storage;

import com.welvelix.photoeditor.draft.utils.DraftState;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DraftExecutor {

    public static volatile DraftExecutor instance;

    public ThreadPoolExecutor executor;

    public volatile String draftId;

    public volatile DraftState state;

    public DraftExecutor() {
        // Core and maximum size are both 1, and the LinkedBlockingQueue has no capacity limit, so
        // extra tasks wait behind the running one instead of being rejected.
        executor = new ThreadPoolExecutor(
                1,
                1,
                1,
                TimeUnit.MINUTES,
                new LinkedBlockingQueue<>(),
                new DraftThreadFactory());
        state = DraftState.INIT;
    }

    public static DraftExecutor getInstance() {
        if (instance == null) {
            synchronized (DraftExecutor.class) {
                if (instance == null) {
                    instance = new DraftExecutor();
                }
            }
        }
        return instance;
    }
}
