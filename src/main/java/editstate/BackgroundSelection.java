/*
 * Mutable holder for a chosen background's type, index and item group, filled by assignment after
 * construction.
 */
package editstate;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.fit.menu.BackgroundResourceType;

public final class BackgroundSelection {
    public BackgroundResourceType resourceType;
    public int index;
    public BackgroundItemGroup itemGroup;

}
