/*
 * Receives the loaded background groups and turns them into tag tabs for the store fragment's
 * pager. After filtering, each "shared" tag from the tag loader becomes a TagGroup. The "all" tag
 * takes every group, and any other tag takes the groups whose tag values include its title. Empty
 * tags are then dropped, the pager adapter gets the new list and the empty-state view is hidden.
 */
package photo.saveresult;

import android.view.View;

import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.StorePagerAdapter;
import app.layout.task.BackgroundLoadTask;
import app.effects.callbacks.ExploreFilterPredicate;
import tracking.EventTracker;
import tag.TagLoader;
import app.background.ui.TagGroup;

public final class BackgroundLoadCallback implements BackgroundLoadTask.BackgroundCallback {
	public final BackgroundStoreFragment host;

	public BackgroundLoadCallback(BackgroundStoreFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoaded(List<BackgroundItemGroup> items) {
		BackgroundStoreFragment.LOG.log("background size ==> " + items.size());
		// An empty result is only reported; it still runs through the steps below and ends with
		// the empty view hidden.
		if (items.isEmpty()) {
			EventTracker.getInstance().trackEvent("ERR_StoreListEmpty", null);
		}
		items.removeIf(new ExploreFilterPredicate(this, 2));
		ArrayList<TagGroup> tagsList = new ArrayList<>();
		Iterator<com.welvelix.photoeditor.main.model.tag.TagData> tagData = TagLoader.getInstance().tags.iterator();
		while (tagData.hasNext()) {
			TagData tag = tagData.next();
      if (tag.getTagType().equalsIgnoreCase("shared")) {
        tagsList.add(new TagGroup(tag.getTagId(), tag.getTagDisplayValue()));
      }
    }

		for (TagGroup group : tagsList) {
			for (BackgroundItemGroup item : items) {
				// the "all" tag collects every group
				if (group.title.equalsIgnoreCase("all")) {
					group.items.add(item);
				} else {
					for (String tagId : item.getTagValue()) {
						if (tagId.equals(group.title)) {
							group.items.add(item);
							// Stopping at the first matching id keeps a group from being added
							// twice to one tag when its tag values repeat that id.
							break;
						}
					}
				}
			}
		}
		tagsList.removeIf(group -> group.items.isEmpty());
		BackgroundStoreFragment fragment = this.host;
		StorePagerAdapter adapter = fragment.storeAdapter;
		// The adapter gets its own copy of the list, so later changes to tagsList do not reach it.
		adapter.items = new ArrayList<>(tagsList);
    adapter.notifyDataSetChanged();
		fragment.emptyView.setVisibility(View.GONE);
	}
}
