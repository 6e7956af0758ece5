/*
 * DownloadCallback used when a push must be shown but no cached list existed. It persists the list
 * exactly as PushDownloadCallback does. It then parses the stored file and calls
 * AutoPushUtils.showPush with the guid and index captured at construction. TaskRunnable creates it
 * and starts the download into the temporary tree file, so the push appears only after the
 * download completes.
 */
package autopush;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.material.ripple.h_2;

import app.assets.DensityUtils;
import app.assets.PathHelper;
import app.assets.UiUtils;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.log2.Logger;

import app.net.DownloadCallback;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushJsonCallback implements DownloadCallback {
    public final AutoPushUtils autopushUtils;
    public final String guid;
    /**
     * Interpreted as in showPush: one-based when non-negative, counter-based when negative.
     */
    public final int showIndex;
    public final Context context;

    public PushJsonCallback(AutoPushUtils autoPushUtils, Application application, String guid, int showIndex) {
        this.autopushUtils = autoPushUtils;
        this.context = application;
        this.guid = guid;
        this.showIndex = showIndex;
    }

    @Override
    public final void onProgress(int progress) {
        h_2.q("load push progress ==> ", progress, AutoPushUtils.log);
    }

    @Override
    public final void onFailure(OkHttpException ex) {
        AutoPushUtils.log.error("load push failed ==> " + ex.getErrorMsg(), null);
    }

    @Override
    public final void onSuccess(Object arg) {
        Logger log = AutoPushUtils.log;
        StringBuilder sb = new StringBuilder("load push success ==> ");
        android.support.v4.media.a_2.q((File) arg, sb, log);
        File destFile = PathHelper.getTreeFile(AssetsDirDataType.PUSH);
        // The download lands in the temporary tree file, and only a successful copy makes it the
        // active list and updates the timestamp.
        if (DensityUtils.copyFile(PathHelper.getTempTreeFile(AssetsDirDataType.PUSH), destFile)) {
            long lastTime = System.currentTimeMillis();
            SharedPreferences mainPref = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor mainEditor = (mainPref == null) ? null : mainPref.edit();
            if (mainEditor != null) {
                mainEditor.putLong("last_update_push_source_time", lastTime);
                mainEditor.apply();
            }
        }
        // If the copy failed but an older list exists, that older list is shown instead.
        if (destFile.exists()) {
            String json = UiUtils.readFile(destFile);
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(json);
                AutoPushUtils.showPush(this.showIndex, this.guid, jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
