/*
 * Tests items against state held by a host activity, chosen by mode: mode 0 accepts a FestivalBean
 * whose type equals the MainActivity's current festival type, and every other mode accepts a
 * FilterEditState only when its filter index is not yet a key of the MakerScrapbookActivity's
 * layout items.
 */
package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;

import ui.base2.BaseActivity;
import app.festival.FestivalBean;
import app.filter.FilterEditState;
import app.scrapbook.ScrapbookLayout;

import java.util.function.Predicate;

public final class ActivityFilterPredicate implements Predicate
{
    public final int mode;
    public final BaseActivity host;

    @Override
    public final boolean test(Object arg)
    {
        switch (mode)
        {
            case 0:
                MainActivity activity0 = (MainActivity) host;
                FestivalBean festival = (FestivalBean) arg;
                // The comparison calls equals on the argument's type, so a null type on the
                // argument throws NullPointerException.
                boolean bool = festival.type.equals(activity0.festivalBean.type);

                return bool;
            default:
        }
        MakerScrapbookActivity activity1 = (MakerScrapbookActivity) host;
        FilterEditState filterEditState = (FilterEditState) arg;
        ScrapbookLayout layout = activity1.scrapbookLayout;
        int index = filterEditState.filterData.getIndex();

        return !layout.itemsById.containsKey(index);
    }

    public ActivityFilterPredicate(BaseActivity host, int mode)
    {
        this.mode = mode;
        this.host = host;
    }
}
