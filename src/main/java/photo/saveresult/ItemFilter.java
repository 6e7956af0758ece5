/*
 * Gives one Predicate class three different tests, chosen by the integer passed to the
 * constructor, so a single type can filter tag groups, font tag items or poster item views.
 */
package photo.saveresult;

import java.util.function.Predicate;

import app.background.ui.TagGroup;
import app.log2.Logger;
import util.CollectionUtils2;
import com.welvelix.photoeditor.poster.PosterItemView;
import com.welvelix.photoeditor.poster.PosterView;
import editor.text.panel.FontTagItem;
import editor.text.panel.EditorPanel;

public final class ItemFilter implements Predicate {
    public final int type;

    public ItemFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object o) {
        boolean result;
        // The caller must pass objects that match the mode, since each branch casts without
        // checking: 0 expects TagGroup, 1 expects FontTagItem, and any other value expects
        // PosterItemView.
        switch (this.type) {
            case 0:
                // Mode 0 matches groups whose item list is empty.
                result = ((TagGroup) o).items.isEmpty();
                break;
            case 1:
                FontTagItem tagItem = (FontTagItem) o;
                Logger logger = EditorPanel.LOG;
                // Mode 1 passes when CollectionUtils2.isNotEmpty accepts the item's fonts.
                result = CollectionUtils2.isNotEmpty(tagItem.fonts);
                break;
            default:
                PosterItemView itemView = (PosterItemView) o;
                Logger log = PosterView.LOG;
                // Any other mode matches only views that also implement PhotoIndexProvider.
                result = itemView instanceof PosterItemView.PhotoIndexProvider;
        }

        return result;
    }
}
