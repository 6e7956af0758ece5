/*
 * Takes the background group list that a load task delivers, removes in place the entries that
 * ItemPredicate(3) matches, sorts what remains with the i_2(4) comparator and hands the list to
 * the listener.
 */
package app.background.loader;

import androidx.compose.ui.node.i_2;

import app.layout.task.BackgroundLoadTask;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.List;

import neon2.ItemPredicate;
import util.CollectionUtils2;

// Filters and sorts loaded background groups before passing them to the listener.
public final class BackgroundGroupsCallback implements BackgroundLoadTask.BackgroundCallback {

    public final BackgroundGroupsListener listener;

    public BackgroundGroupsCallback(BackgroundGroupsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(List<BackgroundItemGroup> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        list.removeIf(new ItemPredicate(3));
        if (list.isEmpty()) {
            return;
        }
        list.sort(new i_2(4));
        // With no listener set, the filtered and sorted list is dropped; a null or empty list has
        // already stopped earlier.
        if (!CollectionUtils2.isEmpty(list) && listener != null) {
            listener.onGroupsLoaded(list);
        }
    }
}
