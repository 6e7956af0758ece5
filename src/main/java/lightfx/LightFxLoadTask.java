/*
 * Loads the light effect groups on a background thread and hands them to the effects fragment on
 * the main thread. doInBackground reads the effect tree text from the downloaded tree file or from
 * the bundled one and passes it to b_2.F, whose result is the group list. It then records every
 * effect's pro flag in the resource_type preferences. onPostExecute runs its body only when
 * listener is set: it puts the groups and their flattened items into the fragment's lists and
 * adapters.
 */
package lightfx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.browser.customtabs.b_2;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.effects.callbacks.LightFxFragmentListener;
import app.lightfx.ui.LightFxAdapter;
import app.lightfx.ui.LightFxTabAdapter;
import app.log2.AppContextHolder;

import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxGroupInfo;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LightFxLoadTask extends AsyncTask<Void, Void, List<LightFxGroupInfo>> {

    /**
     * Read only in onPostExecute, so it must be set before the task finishes; there it is cast to
     * LightFxFragmentListener.
     */
    public LightFxLoadListener listener;
    public final boolean preferAssets;

    public LightFxLoadTask() {
        this.preferAssets = false;
    }

    @Override
    public final List<LightFxGroupInfo> doInBackground(Void... voids) {
        File treeFile;
        // Taken from AppContextHolder because the task holds no context of its own; the preference
        // writes below use it.
        Context context = AppContextHolder.context;

        treeFile = PathHelper.getTreeFile(AssetsDirDataType.LIGHT_FX);
        List<LightFxGroupInfo> groupInfo;
        // The bundled local tree is read when no downloaded tree file exists or when preferAssets
        // is set; preferAssets is final and the only constructor sets it false, so here the choice
        // rests on treeFile.exists() alone.
        if (!treeFile.exists() || preferAssets) {
            String fxTree = UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.LIGHT_FX));
            // Both branches pass the text to b_2.F and use its result as the group list; only the
            // file that is read differs.
            groupInfo = b_2.F(fxTree);
        } else {
            String fxTree = UiUtils.readFile(treeFile);
            groupInfo = b_2.F(fxTree);
        }

        // An empty group list skips the preference writes and is still returned, so onPostExecute
        // gets an empty list rather than null.
        if (!groupInfo.isEmpty()) {
            List<LightFxInfo> lightFxInfoList = new ArrayList<>();
            // Flattens the groups in order: groups of 4, 2 and 5 items give one list of 11
            // effects.
            for (int i = 0; i < groupInfo.size(); i++) {
                LightFxGroupInfo group = groupInfo.get(i);
                lightFxInfoList.addAll(group.itemInfoList);
            }

            // remember for every effect, keyed by its guid, whether it is pro
            for (LightFxInfo info : lightFxInfoList) {
                String guid = info.guid;
                // One write per effect, keyed by guid in the resource_type file; an effect seen
                // again overwrites its earlier flag.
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
    public final void onPostExecute(List<LightFxGroupInfo> groupInfo) {
        if (listener != null) {
            // The cast ties this task to LightFxFragmentListener, whose fragment receives the
            // result.
            LightFxFragment fragment = ((LightFxFragmentListener) listener).fragment;
            fragment.groupInfoList = groupInfo;
            for (int i = 0; i < fragment.groupInfoList.size(); i++) {
                // Items are appended to the fragment's existing list, so running the task twice on
                // one fragment lists each effect twice.
                fragment.infoList.addAll(fragment.groupInfoList.get(i).itemInfoList);
            }
            LightFxAdapter lightFxAdapter = fragment.lightFxAdapter;
            // The adapter gets the fragment's own list object, so later changes to infoList show
            // up after the next notify.
            lightFxAdapter.items = fragment.infoList;
            lightFxAdapter.notifyDataSetChanged();
            LightFxTabAdapter tabAdapter = fragment.tabAdapter;
            tabAdapter.groups = fragment.groupInfoList;
            // The count passed is the full size, so with 5 tabs positions 0 to 4 are refreshed;
            // an empty list passes 0.
            tabAdapter.notifyItemRangeChanged(0, tabAdapter.groups.size());
        }
    }

    /**
     * Nothing to prepare; all the loading happens in doInBackground.
     */
    @Override
    public final void onPreExecute() {
    }

    /**
     * Declares no methods; it only marks the type that onPostExecute casts the listener from.
     */
    public interface LightFxLoadListener {
    }
}
