package app.background.loader;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.List;

/**
 * BackgroundGroupsCallback calls this only with a nonempty, filtered, sorted list.
 */
public interface BackgroundGroupsListener {
    // Delivers cleaned (nonempty, sorted) background groups.
    public abstract void onGroupsLoaded(List<BackgroundItemGroup> groups);
}
