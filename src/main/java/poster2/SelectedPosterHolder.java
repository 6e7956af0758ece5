/*
 * Process-wide holder for the poster chosen through PosterLauncher.launchPoster, which assigns
 * poster before starting the maker screen. getInstance creates the single instance lazily with
 * double-checked locking.
 */
package poster2;

import com.welvelix.photoeditor.poster.model.PosterItem;

// 临时持有选择的海报
public final class SelectedPosterHolder {

    // from launchPoster
    public PosterItem poster;

    public static volatile SelectedPosterHolder instance = null;

    public static SelectedPosterHolder getInstance() {
        if (instance == null) {
            synchronized (SelectedPosterHolder.class) {
                if (instance == null) {
                    instance = new SelectedPosterHolder();
                }
            }
        }
        return instance;
    }
}
