/*
 * Predicate whose mode, fixed at construction, picks one of several unrelated checks, each casting
 * its argument to the type that check expects, so an argument of another type throws
 * ClassCastException. NeonLoadTask uses mode 0 to look for the "fg.png" layer among its decoded
 * image pairs.
 */
package neon2;

import android.util.Pair;

import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.poster.PosterView;
import com.welvelix.photoeditor.poster.PosterItemView;

import java.util.function.Predicate;

import app.log2.Logger;

import app.filter.FilterEditState;

public final class ItemPredicate
        implements Predicate {

    // Selects which check this predicate applies
    public final int mode;

    public ItemPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(Object object) {

        switch (this.mode){
            // Exact, case-sensitive match on the pair's name, so "FG.png" does not count.
            case 0: return ((String) ((Pair) object).first).equals("fg.png");
            case 1:
                ExploreActionInfo info = (ExploreActionInfo) object;
                Logger logger = CutoutActivity.LOG;
                return "is_save_sticker".equals(info.actionType);
            case 2:
                FilterEditState state = (FilterEditState) object;
                Logger logger2 = MakerPosterActivity.LOG;
                return !state.enabled;
            case 3:
                BackgroundItemGroup group = (BackgroundItemGroup) object;
                // False only for a remote group that shows a thumbnail and either must be shown or
                // has a download state other than UN_DOWNLOAD; true otherwise.
                return !(!group.isLocalSource() && group.isShowThumb()
                        && (group.isNeedShow() || group.getDownloadState() != DownloadState.UN_DOWNLOAD));
        }

        // Every mode other than 0 to 3 lands here.
        PosterItemView view = (PosterItemView) object;
        Logger logger3 = PosterView.LOG;
        return view instanceof PosterItemView.PhotoIndexProvider;
    }
}
