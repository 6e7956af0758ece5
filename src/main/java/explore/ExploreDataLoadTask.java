/*
 * Loads the explore item list on a background thread and records each item's pro flag.
 * doInBackground prefers the tree file under the server path and falls back to the local tree file
 * when it does not exist, parsing either with ExploreJsonParser.parseExploreList. The result pair
 * carries null as its first element in both branches and the parsed items as its second.
 */
package explore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Pair;

import com.welvelix.photoeditor.explore.ExploreItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.assets.UiUtils;
import app.assets.PathHelper;

import app.log2.Logger;
import app.log2.AppContextHolder;

public final class ExploreDataLoadTask extends
    AsyncTask<Void, Void, Pair<List<String>, List<ExploreItemInfo>>> {
    public static final Logger LOG = Logger.create(ExploreDataLoadTask.class);

    @Override
    public void onPreExecute() {
    }

    @Override
    public Pair<List<String>, List<ExploreItemInfo>> doInBackground(Void... voids) {

        // Uses the statically held application context, so no activity is needed for the
        // preference writes.
        Context context = AppContextHolder.context;

        LOG.log("exploreTagDataList: null");
        File serverTreeFile = PathHelper.getTreeFile(AssetsDirDataType.EXPLORE);
        Pair<List<String>, List<ExploreItemInfo>> pair = null;
        // The server copy wins whenever it exists; the local copy is read only when it is absent.
        if (serverTreeFile.exists()) {
            String serverTreeData = UiUtils.readFile(serverTreeFile);
            String info = "serverTreeData: " + serverTreeFile;
            LOG.log(info);
            ArrayList<ExploreItemInfo> exploreItemInfos =
                ExploreJsonParser.parseExploreList(serverTreeData);

            pair = new Pair<>(null, exploreItemInfos);
        } else {
            File localTreeFile = PathHelper.getLocalTreeFile(AssetsDirDataType.EXPLORE);
            String localTreeData = UiUtils.readFile(localTreeFile);
            ArrayList<ExploreItemInfo> exploreItemInfos =
                ExploreJsonParser.parseExploreList(localTreeData);
            pair = new Pair<>(null, exploreItemInfos);
        }

        // Remember the pro flag of every item by its guid
        if (null != pair.second && !pair.second.isEmpty()) {
            for (ExploreItemInfo release : pair.second) {
                final String guid = release.guid;
                final boolean isPro = release.isPro;
                // Preferences are fetched and edited per item, and each put is applied
                // asynchronously. An item whose guid repeats an earlier one overwrites that item's
                // flag.
                SharedPreferences typePreference =
                    context.getSharedPreferences("resource_type",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = null;
                if (typePreference != null) {
                    editor = typePreference.edit();
                }

                if (null != editor) {
                    editor.putBoolean(guid, isPro);
                    editor.apply();
                }
            }
        }

        // Returned even when the list is empty; an empty or null list skips the preference writes.
        return pair;
    }

    @Override
    public void onPostExecute(Pair<List<String>, List<ExploreItemInfo>> pair) {

    }
}
