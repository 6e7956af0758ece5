package ai;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;

/**
 * Callback for one AI request. The isRunning flag is volatile so that threads other than the one
 * setting it see its changes.
 */
public abstract class AiCallback {

    public volatile boolean isRunning = false;

    public abstract void onStart();

    /**
     * Optional hook; by default progress updates are ignored.
     */
    public void onProgress(int progress) {
    }

    public abstract void onFailure(OkHttpException error);

    public abstract void onSuccess2(ResultInfo resultInfo);

}
