/*
 * Process-wide holder for one PosterItem, created lazily by getInstance with double-checked
 * locking on a volatile field; poster itself is a plain public field with no synchronization.
 */
package poster2;

import com.welvelix.photoeditor.poster.model.PosterItem;

// 待处理的海报
public final class PendingPosterHolder {

    public PosterItem poster;

    public static volatile PendingPosterHolder instance = null;

    public static PendingPosterHolder getInstance() {
        if (instance == null) {
            synchronized (PendingPosterHolder.class) {
                if (instance == null) {
                    instance = new PendingPosterHolder();
                }
            }
        }
        return instance;
    }
}
