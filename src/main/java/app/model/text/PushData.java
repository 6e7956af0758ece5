/*
 * Holds one push message's fields as final strings, all set once in the constructor. Three fields
 * are aliases filled from other arguments: channelId and channelName copy tag and label, and
 * actionType copies action. Each pair therefore always holds the same value, null included.
 */
package app.model.text;

/**
 * What one push message carries: its id, the channel (tag and label) it posts to, the action that
 * a tap runs, the resource it names and the texts and images it shows.
 */
public abstract class PushData {
    public final String pushId;
    public final String tag;
    public final String label;
    public final String action;
    public final String resourceGuid;
    public final String title;
    public final String content;
    public final String logo;
    public final String sourceUrl;
    /** The notification channel: its id is the push's tag, its name the push's label. */
    public final String channelId;
    public final String channelName;
    /**
     * Always equal to action, because the constructor sets it from the same argument.
     */
    public final String actionType;

    public PushData(String pushId, String tag, String label, String action, String resourceGuid,
                    String title, String content, String logo, String sourceUrl) {
        this.pushId = pushId;
        this.tag = tag;
        this.label = label;
        this.action = action;
        this.resourceGuid = resourceGuid;
        this.title = title;
        this.content = content;
        this.logo = logo;
        this.sourceUrl = sourceUrl;
        // The aliases are taken from the same arguments, so a null tag also gives a null
        // channelId.
        this.channelId = tag;
        this.channelName = label;
        this.actionType = action;
    }
}
