/*
 * Push data of a json push that adds nothing to PushData; every argument goes straight to the
 * shared constructor.
 */
package app.model.text;

/** Push data of a json push. */
public final class JsonPushData extends PushData {
    public JsonPushData(String pushId, String tag, String label, String action, String resourceGuid,
                        String title, String content, String logo, String sourceUrl) {
        super(pushId, tag, label, action, resourceGuid, title, content, logo, sourceUrl);
    }
}
