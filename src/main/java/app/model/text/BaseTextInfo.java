/*
 * Push data of a resource push with an optional background. The nine-argument constructor
 * delegates with a null background, so background stays null unless the ten-argument form is used.
 */
package app.model.text;

/** Push data of a resource push; the customer-back push (ExtendedTextInfo) adds a background. */
public class BaseTextInfo extends PushData {
    public final String background;

    public BaseTextInfo(String pushId, String tag, String label, String action, String resourceGuid,
                        String title, String content, String logo, String sourceUrl) {
        // Delegating keeps all field setup in the one ten-argument constructor.
        this(pushId, tag, label, action, resourceGuid, title, content, logo, sourceUrl, null);
    }

    public BaseTextInfo(String pushId, String tag, String label, String action, String resourceGuid,
                        String title, String content, String logo, String sourceUrl, String background) {
        super(pushId, tag, label, action, resourceGuid, title, content, logo, sourceUrl);
        this.background = background;
    }
}
