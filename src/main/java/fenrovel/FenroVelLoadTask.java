package fenrovel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.browser.customtabs.b_2;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.effects.callbacks.FenroVelFragmentListener;
import app.fenrovel.ui.FenroVelAdapter;
import app.fenrovel.ui.FenroVelTabAdapter;
import app.log2.AppContextHolder;

import com.welvelix.photoeditor.components.effects.fragments.FenroVelFragment;
import com.welvelix.photoeditor.components.effects.fenrovel.data.FenroVelGroupInfo;
import com.welvelix.photoeditor.components.effects.fenrovel.data.FenroVelInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FenroVelLoadTask extends AsyncTask<Void, Void, List<FenroVelGroupInfo>> {

    public FenroVelLoadListener listener;
    public final boolean preferAssets;

    public FenroVelLoadTask() {
        this.preferAssets = false;
    }

    @Override
    public final List<FenroVelGroupInfo> doInBackground(Void... voids) {
        File treeFile;
        Context context = AppContextHolder.context;

        treeFile = PathHelper.getTreeFile(AssetsDirDataType.LIGHT_FX);
        List<FenroVelGroupInfo> groupInfo;
        // The bundled local tree is read when no downloaded tree file exists or when preferAssets
        // is set; preferAssets is final and the only constructor sets it false, so here the choice
        // rests on treeFile.exists() alone.
        if (!treeFile.exists() || preferAssets) {
            String fxTree = UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.LIGHT_FX));
            groupInfo = b_2.F(fxTree);
        } else {
            String fxTree = UiUtils.readFile(treeFile);
            groupInfo = b_2.F(fxTree);
        }

        // An empty group list skips the preference writes and is still returned, so onPostExecute
        // gets an empty list rather than null.
        if (!groupInfo.isEmpty()) {
            List<FenroVelInfo> fenroVelInfoList = new ArrayList<>();
            for (int i = 0; i < groupInfo.size(); i++) {
                FenroVelGroupInfo group = groupInfo.get(i);
                fenroVelInfoList.addAll(group.itemInfoList);
            }

            // remember for every effect, keyed by its guid, whether it is pro
            for (FenroVelInfo info : fenroVelInfoList) {
                String guid = info.guid;
                SharedPreferences sharedPreferences = context.getSharedPreferences("resource_type", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (sharedPreferences == null) {
                    editor = null;
                } else {
                    editor = sharedPreferences.edit();
                }
                // A missing preferences object or editor skips only this effect, not the whole
                // loop.
                if (editor == null) {
                    continue;
                }
                editor.putBoolean(guid, info.isPro);
                editor.apply();
            }
        }
        return groupInfo;
    }

    @Override
    public final void onPostExecute(List<FenroVelGroupInfo> groupInfo) {
        if (listener != null) {
            FenroVelFragment fragment = ((FenroVelFragmentListener) listener).fragment;
            fragment.groupInfoList = groupInfo;
            for (int i = 0; i < fragment.groupInfoList.size(); i++) {
                // Items are appended to the fragment's existing list, so running the task twice on
                // one fragment lists each effect twice.
                fragment.infoList.addAll(fragment.groupInfoList.get(i).itemInfoList);
            }
            FenroVelAdapter fenroVelAdapter = fragment.fenroVelAdapter;
            fenroVelAdapter.items = fragment.infoList;
            fenroVelAdapter.notifyDataSetChanged();
            FenroVelTabAdapter tabAdapter = fragment.tabAdapter;
            tabAdapter.groups = fragment.groupInfoList;
            // The count passed is the full size, so with 5 tabs positions 0 to 4 are refreshed;
            // an empty list passes 0.
            tabAdapter.notifyItemRangeChanged(0, tabAdapter.groups.size());
        }
    }

    @Override
    public final void onPreExecute() {
    }

    public interface FenroVelLoadListener {
    }
}
