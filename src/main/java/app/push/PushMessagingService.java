/*
 * Turns each incoming data message into one call on PushManager.pushHandler, and passes a
 * refreshed token to PushManager.updateTokenIfNeeded. The action_info text is parsed into a nested
 * JSON object. When it is missing or is not valid JSON, an empty object is passed on instead, so
 * the handler always receives a non-null object.
 */
package app.push;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The program's Firebase messaging service (the manifest's MESSAGING_EVENT service). A message's data
 * ("push_id", "custom_action_type", "action_info" as JSON text, "sync_config") goes to the push handler;
 * a new token is sent on as the token fetched at start is.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        Map<String, String> data = message.getData();
        JSONObject jsonObject = new JSONObject();
        try {
            String actionInfo = data.get("action_info");
            if (actionInfo != null) {
                jsonObject.put("action_info", new JSONObject(actionInfo));
            }
        } catch (JSONException e) {
            PushManager.log.error("Parse push data failed", e);
        }
        // sync_config counts only when it is exactly "true". A missing push_id or action type
        // arrives as null.
        PushManager.pushHandler.handle(this, data.get("push_id"), data.get("custom_action_type"), jsonObject, "true".equals(data.get("sync_config")));
    }

    @Override
    public void onNewToken(@NonNull String token) {
        PushManager.getInstance(this).updateTokenIfNeeded(token);
    }
}
