/*
 * Two-mode predicate over stream or collection items. Mode 0 matches a poster id string against
 * the guid of a detail dialog's poster. Any other mode matches poster item views whose using flag
 * disagrees with whether they are the poster view's current photo item view.
 */
package app.adapter;

import com.welvelix.photoeditor.poster.PosterItemView;
import com.welvelix.photoeditor.poster.PosterView;

import java.util.function.Predicate;

import app.log2.Logger;

public final class ItemMatcher implements Predicate {
    public final int mode;
    public final Object target;

    public ItemMatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                PosterDetailDialog dialog = (PosterDetailDialog) target;
                String itemId = (String) item;
                // Matching ignores case, so ABC and abc select the same poster. A null item throws
                // on the call.
                return itemId.equalsIgnoreCase(dialog.posterItem.guid);
            default:
                PosterView posterView = (PosterView) target;
                PosterItemView posterItemView = (PosterItemView) item;
                Logger log = PosterView.LOG;
                posterView.getClass();
                // True when the flag and the current-view test differ. For example, using=true on
                // a non-current view gives true != false, so true. The current view with
                // using=true gives true != true, so false.
                return posterItemView.using != (posterView.currentPhotoItemView == posterItemView);
        }
    }
}
