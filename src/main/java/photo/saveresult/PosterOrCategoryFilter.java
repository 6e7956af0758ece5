/*
 * Predicate chosen by mode: mode 0 keeps font categories whose fonts list CollectionUtils2 reports
 * as non-empty, and any other mode keeps poster items whose savedUsing flag is set.
 */
package photo.saveresult;

import com.welvelix.photoeditor.poster.PosterItemView;
import util.CollectionUtils2;

import java.util.function.Predicate;

public final class PosterOrCategoryFilter implements Predicate {
    public final int mode;

    public PosterOrCategoryFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return CollectionUtils2.isNotEmpty(((FontStoreFragment.FontCategory) obj).fonts);
            default:
                return ((PosterItemView) obj).savedUsing;
        }
    }
}
