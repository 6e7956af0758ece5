/*
 * DownloadCallback that stores a freshly downloaded push list without showing anything. On success
 * it copies the file from the temporary tree location to the final push tree file. It then records
 * the copy time under "last_update_push_source_time" in the "main" preferences. Progress and
 * failure only log.
 */
package autopush;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.material.ripple.h_2;

import app.assets.DensityUtils;
import app.assets.PathHelper;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.log2.Logger;

import app.net.DownloadCallback;

import java.io.File;

public final class PushDownloadCallback implements DownloadCallback {
    public final Context context;

    public PushDownloadCallback(Application application) {
        this.context = application;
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
        // The timestamp is stored only when the copy reports success, so a failed copy keeps the
        // earlier update time.
        if (DensityUtils.copyFile(PathHelper.getTempTreeFile(AssetsDirDataType.PUSH), destFile)) {
            long lastTime = System.currentTimeMillis();
            SharedPreferences mainPref = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // The null check means no timestamp is written if the preferences could not be
            // obtained.
            SharedPreferences.Editor mainEditor = (mainPref == null) ? null : mainPref.edit();
            if (mainEditor != null) {
                mainEditor.putLong("last_update_push_source_time", lastTime);
                mainEditor.apply();
            }
        }
        // This is true for a newly copied file and also for one left from an earlier download.
        if (destFile.exists()) {
            log.info("download Successful");
        }
    }
}
