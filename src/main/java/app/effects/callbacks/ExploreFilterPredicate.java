/*
 * One predicate class serves three filters, chosen by the type code given at construction, while
 * value holds the object to match against. Type 0 matches a double-exposure image whose key equals
 * the explore function's resourceId. Type 1 matches a blur model whose blur id equals that
 * resourceId. Any other code matches a background group whose guid is listed in the callback
 * host's tagList. The element passed to test must fit the chosen code, or the cast throws
 * ClassCastException.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeImageInfo;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.blur.data.BgBlurModel;

import app.blur.BlurEditFragment;
import app.log2.Logger;
import photo.saveresult.BackgroundLoadCallback;

import java.util.Objects;
import java.util.function.Predicate;

public final class ExploreFilterPredicate implements Predicate {

    /**
     * Selects the branch in test: 0 and 1 are explore lookups, and every other value is the
     * background case.
     */
    public final int type;
    public final Object value;

    public ExploreFilterPredicate(Object v, int t) {
        this.type = t;
        this.value = v;
    }

    @Override
    public boolean test(Object x) {
        int idx = type;
        Object to = value;
        switch (idx) {
            case 0:
                ExploreFunctionInfo info = (ExploreFunctionInfo) to;
                DoubleExposeImageInfo img = (DoubleExposeImageInfo) x;
                Logger logger = DoubleExposeFragment.LOG;
                // Objects.equals counts two null ids as a match.
                return Objects.equals(img.key, info.resourceId);
            case 1:
                ExploreFunctionInfo blurInfo = (ExploreFunctionInfo) to;
                BgBlurModel blurModel = (BgBlurModel) x;
                Logger l2 = BlurEditFragment.LOG;
                // Unlike case 0, this branch throws NullPointerException when the model's blur id
                // is null.
                return blurModel.getBlurId().equals(blurInfo.resourceId);
            default:
                BackgroundLoadCallback cb = (BackgroundLoadCallback) to;
                BackgroundItemGroup item = (BackgroundItemGroup) x;
                // True only when the group's guid is one of the store page's excluded guids (tagList).
                return cb.host.tagList.contains(item.getGuid());
        }
    }
}
