package ai;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;

/**
 * Callback for one AI request. The running flag is volatile so that threads other than the one
 * setting it see its changes.
 */
public abstract class AiCallback {

    /**
     * Set when the request is cancelled: the pollers and the upload stop, and results are dropped.
     */
    public volatile boolean running = false;

    public abstract void onStart();

    /**
     * Optional hook; by default progress updates are ignored.
     */
    public void onProgress(int progress) {
    }

    public abstract void onFailure(OkHttpException error);

    public abstract void onSuccess2(ResultInfo resultInfo);

    /**
     * Called instead of sending the next request once the request was cancelled; reports the
     * cancel code -4.
     */
    public void onCancelled() {
        onFailure(new OkHttpException(-4, "cancel"));
    }

}
