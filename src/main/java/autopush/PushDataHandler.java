/*
 * Passes a push's action type and payload to PushActionHandler, then optionally triggers a remote
 * config refresh.
 */
package autopush;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.purchase.PushActionHandler;

import app.log2.Logger;

import app.config2.RemoteConfigHelper;

import org.json.JSONObject;

public final class PushDataHandler {

    public void handle(Context context, @NonNull String guid, @NonNull String customActionType, @NonNull JSONObject jsonObject, boolean syncConfig) {
        // An empty guid is replaced by "NONE", so the handler always receives a non-empty label.
        String trackGuid = TextUtils.isEmpty(guid) ? "NONE" : guid;
        Object obj = PushActionHandler.LOG;
        Logger logger = PushActionHandler.LOG;
        try {
            // With an empty action type the handler is skipped, but the config step below still
            // runs.
            if (!TextUtils.isEmpty(customActionType)) {
                logger.error("Parse data:" + jsonObject, null);
                PushActionHandler.handlePushAction(trackGuid, customActionType, jsonObject);
            }
        } catch (Exception e) {
            // Failures are logged rather than rethrown, so a bad payload never prevents the config
            // refresh.
            logger.error("Parse json data failed", e);
        }
        // The push asks for the remote config to be fetched again.
        if (syncConfig && RemoteConfigHelper.isReady()) {
            RemoteConfigHelper.fetchAndActivate();
        }
    }
}
