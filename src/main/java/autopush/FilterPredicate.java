/*
 * A Predicate whose test depends on mode. Mode 0 compares two strings ignoring case;
 * PushNotificationManager uses it with anyMatch to look up action types. Mode 1 matches a
 * BackgroundItemGroup by guid, and any other mode checks an index against a list size.
 */
package autopush;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import app.log2.Logger;

import java.util.List;
import java.util.function.Predicate;

import photo.saveresult.BackgroundStoreFragment;

public final class FilterPredicate implements Predicate {
    public final int mode;
    public final Object value;

    public FilterPredicate(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 0:
                // Both the tested object and value must be Strings; a null tested object throws
                // NullPointerException.
                return ((String) obj).equalsIgnoreCase((String) this.value);
            case 1:
                Logger logger = BackgroundStoreFragment.LOG;
                return ((String) this.value).equalsIgnoreCase(((BackgroundItemGroup) obj).getGuid());
            default:
                // True only while the activity's currentIndex is a valid position in the given
                // list, e.g. index 3 on a list of size 3 gives false.
                return ((EditToolBarActivity) this.value).currentIndex < ((List) obj).size();
        }
    }
}
