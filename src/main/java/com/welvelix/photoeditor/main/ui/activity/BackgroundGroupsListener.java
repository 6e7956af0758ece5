/*
 * Receives loaded background groups for the start edit screen and shows them in the activity's
 * background adapter. The start notice is ignored.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.List;
import java.util.stream.Collectors;

import app.adapter.BackgroundAdapter;
import app.layout.task.BackgroundLoadTask;

public final class BackgroundGroupsListener implements BackgroundLoadTask.BackgroundCallback {
    public final StartEditActivity activity;

    public BackgroundGroupsListener(StartEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onLoaded(List<BackgroundItemGroup> groups) {
        BackgroundAdapter adapter = activity.backgroundAdapter;
        // Only the first ten groups are kept, so a list of 25 shows 10 and a list of 4 shows all
        // 4.
        adapter.groups = groups.stream().limit(10L).collect(Collectors.toList());
        adapter.notifyDataSetChanged();
    }
}
