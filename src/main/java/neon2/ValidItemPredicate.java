/*
 * Predicate whose mode picks the check: mode 0 finds the "bg.png" layer among NeonLoadTask's
 * decoded pairs, modes 1 and 2 test for non-null, and any other mode returns a PosterItemView's
 * locked flag.
 */
package neon2;

import android.util.Pair;

import com.welvelix.photoeditor.poster.PosterItemView;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import photo.saveresult.FontStoreFragment;

public final class ValidItemPredicate
        implements Predicate {

    public final int mode;

    public ValidItemPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.mode){
            case 0: return ((String) ((Pair) object).first).equals("bg.png");
            case 1: return Objects.nonNull((List) object);
            case 2: return Objects.nonNull((FontStoreFragment.FontCategory) object);
        }

        return ((PosterItemView) object).locked;
    }
}
