/*
 * AsyncTask that reads the local layout tree file and parses it with AdConfigManager.parseLayouts
 * off the main thread. onPostExecute, back on the main thread, starts a LocalLayoutLoadTask. Its
 * listener is a LayoutCleanupCallback holding the parsed list, which is then checked against the
 * layouts the loader delivers.
 */
package app.developer;

import android.os.AsyncTask;

import com.minebex.editor.main.developer.DeveloperOnlineActivity;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;

import java.util.List;

import app.assets.PathHelper;
import app.assets.UiUtils;
import config.AdConfigManager;
import layout.LocalLayoutLoadTask;
import app.task2.AsyncTaskRunner;

public final class LayoutLoadTask extends AsyncTask {
	public final DeveloperOnlineActivity developerActivity;

	public LayoutLoadTask(DeveloperOnlineActivity developerActivity) {
		this.developerActivity = developerActivity;
	}

	@Override
	public final Object doInBackground(Object[] params) {
		List<LayoutDataItem> layoutList;
		String treeFilePath = PathHelper.getLocalTreeFile(AssetsDirDataType.LAYOUT);
		String data = UiUtils.readFile(treeFilePath);
		layoutList = AdConfigManager.parseLayouts(data, true);
		return layoutList;
	}

	@Override
	public final void onPostExecute(Object callback) {
		java.util.List<LayoutDataItem> layoutList = (List<LayoutDataItem>) callback;
		LocalLayoutLoadTask loader = new LocalLayoutLoadTask();
		// The listener is set before execute so it is in place for the loader's callbacks.
		loader.listener = new LayoutCleanupCallback(this, layoutList);
		AsyncTaskRunner.execute(loader, new Void[0]);
	}
}
