/*
 * Builds watermark lists for every WatermarkType off the main thread and hands the map to a
 * WatermarkLoadListener on the main thread. Each type prefers a tree file on storage, marking
 * entries whose guid is in the saved "watermark" set as downloaded. Otherwise it parses the
 * bundled asset JSON for that type. Either way, each entry's lock flag is written to the
 * "resource_type" preferences under its guid. Set listener before execute so both callbacks can
 * reach it.
 */
package editor.text.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import config.AdConfigManager;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.WatermarkType;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class WatermarkLoadTask extends AsyncTask<Void, Void, Map<WatermarkType, List<TextWatermarkData>>> {

    /**
     * The context is held for the task's whole run.
     */
    @SuppressLint("StaticFieldLeak")
    private final Context context;
    /**
     * May be null, in which case the start signal and the result are dropped.
     */
    WatermarkLoadListener listener;

    public WatermarkLoadTask(Context context) {
        this.context = context;
    }

    /**
     * The order matters: doInBackground picks by index, 0 BASIC, 1 BUBBLE, 2 FESTIVAL, 3 SOCIAL, 4
     * TIME.
     */
    private static final String[] watermarkAssetPaths = {
            "watermark/basic_tree.json",
            "watermark/bubble_tree.json",
            "watermark/festival_tree.json",
            "watermark/social_tree.json",
            "watermark/time_tree.json"
    };

    /**
     * Reads an asset as one string with the line breaks removed. On an IOException it prints the
     * trace and returns whatever was read so far, possibly nothing.
     */
    private static String readAsset(Context context, String path) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager am = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(am.open(path)));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected Map<WatermarkType, List<TextWatermarkData>> doInBackground(Void... voids) {
        Map<WatermarkType, List<TextWatermarkData>> watermarkMap = new HashMap<>();
        // Every enum value gets a map entry, even when its list parses to nothing.
        for (WatermarkType type : WatermarkType.values()) {
            List<TextWatermarkData> watermarks;
            // The file is named after the lower-cased type, so TIME looks up "time".
            File watermarkFile = PathHelper.getNamedTreeFile(AssetsDirDataType.WATERMARK, type.name().toLowerCase());
            if (watermarkFile.exists()) {
                String jsonContent = UiUtils.readFile(watermarkFile);
                watermarks = AdConfigManager.parseWatermarkList(jsonContent);
                // The set of downloaded ids is read again for each type that has a file.
                TreeSet<String> ids = SortedSetPrefs.readSet("watermark");
                for (TextWatermarkData watermark : watermarks) {
                    // Only lists read from storage are marked here; asset lists keep the download
                    // state they were parsed with.
                    if (ids.contains(watermark.getGuid())) {
                        watermark.setDownloadState(DownloadState.DOWNLOADED);
                    }
                }
            } else {
                String jsonContent;
                switch (type) {
                    case TIME:
                        jsonContent = readAsset(context, watermarkAssetPaths[4]);
                        break;
                    case SOCIAL:
                        jsonContent = readAsset(context, watermarkAssetPaths[3]);
                        break;
                    case FESTIVAL:
                        jsonContent = readAsset(context, watermarkAssetPaths[2]);
                        break;
                    case BUBBLE:
                        jsonContent = readAsset(context, watermarkAssetPaths[1]);
                        break;
                    case BASIC:
                    // BASIC and any type not listed fall back to the first asset path.
                    default:
                        jsonContent = readAsset(context, watermarkAssetPaths[0]);
                }

                watermarks = AdConfigManager.parseWatermarkList(jsonContent);
            }

            // remember the lock state of every watermark by its guid
            for (TextWatermarkData watermark : watermarks) {
                String guid = watermark.getGuid();
                boolean locked = watermark.isLocked();
                // The preferences are fetched again for each watermark. A guid seen under several
                // types ends up with the lock flag written last.
                SharedPreferences sharedPreferences = context.getSharedPreferences("resource_type", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                if (editor == null) {
                    continue;
                }
                editor.putBoolean(guid, locked);
                // apply updates memory at once and writes to disk in the background, so the loop
                // does not wait on storage.
                editor.apply();
            }
            watermarkMap.put(type, watermarks);
        }
        return watermarkMap;
    }

    @Override
    protected void onPostExecute(Map<WatermarkType, List<TextWatermarkData>> listMap) {
        // Runs on the main thread once doInBackground has returned.
        if (listener != null) {
            listener.onWatermarkLoadDone(listMap);
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground starts, so the listener can show a loading
        // state.
        if (listener != null) {
            listener.onPreWatermarkLoad();
        }
    }

    interface WatermarkLoadListener {
        void onWatermarkLoadDone(Map<WatermarkType, List<TextWatermarkData>> map);

        void onPreWatermarkLoad();
    }

}
