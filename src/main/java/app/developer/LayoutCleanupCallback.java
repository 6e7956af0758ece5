/*
 * Callback for LocalLayoutLoadTask that removes stored layouts absent from a reference list.
 * layoutItems is the list LayoutLoadTask parsed from the layout tree file. onLoaded receives the
 * layouts LocalLayoutLoadTask loaded. Each loaded layout whose guid is in the stored "layouts" set
 * but not in layoutItems has its guid removed from the set and its file deleted from the layout
 * data directory. Toasts use the activity held by LayoutLoadTask.
 */
package app.developer;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import layout.LocalLayoutLoadTask.LayoutCallback;

public final class LayoutCleanupCallback implements LayoutCallback {
	public final LayoutLoadTask activity;
	public final List layoutItems;

	public LayoutCleanupCallback(LayoutLoadTask activity, List layoutItems) {
		this.activity = activity;
		this.layoutItems = layoutItems;
	}

	@Override
	public final void onStart() {

	}

	@SuppressLint("StaticFieldLeak")
	@Override
	public final void onLoaded(java.util.List<LayoutDataItem> list) {
		// This snapshot is only used for membership tests. The reference guids go into a list, so
		// each contains check scans it linearly.
		TreeSet<String> downloadedLayouts = SortedSetPrefs.readSet("layouts");
		List<String> onlineLayouts = new ArrayList<>();
		for (LayoutDataItem layoutItem : (List<LayoutDataItem>) layoutItems) {
			onlineLayouts.add(layoutItem.getGuid());
		}
		// delete downloaded layouts that are no longer listed online
		for (LayoutDataItem item : list) {
			if (downloadedLayouts.contains(item.getGuid()) && !onlineLayouts.contains(item.getGuid())) {
				String guid = item.getGuid();
				// The set is read again and written back on every match, so each removal is stored
				// before the next one.
				TreeSet<String> layouts = SortedSetPrefs.readSet("layouts");
				layouts.remove(guid);
				SortedSetPrefs.writeSet("layouts", layouts);
				String[] pathSegments = item.getPath().split("/");
				String targetFileName = pathSegments[pathSegments.length - 1];
				File target = new File(PathHelper.getDataDir(AssetsDirDataType.LAYOUT), targetFileName);
				// A missing file is skipped quietly; only a failed delete of an existing file
				// shows a toast.
				if (target.exists() && !target.delete()) {
					Toast.makeText(activity.developerActivity, "delete fail!", Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Shown once after the loop, even when nothing was deleted or a delete failed.
		Toast.makeText(activity.developerActivity, "delete finish!", Toast.LENGTH_SHORT).show();
	}
}
