/*
 * Immutable record of one background resource: its type, its index, and the group it came from.
 */
package editstate;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

public final class BackgroundResourceItem {
    public final BackgroundResourceType resourceType;
    public final int index;
    /**
     * May be null, so readers must check it before use.
     */
    @Nullable
    public final BackgroundItemGroup itemGroup;

    public BackgroundResourceItem(BackgroundResourceType resourceType, @Nullable BackgroundItemGroup itemGroup, int index) {
        this.resourceType = resourceType;
        this.itemGroup = itemGroup;
        this.index = index;
    }
}
