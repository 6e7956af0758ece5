/*
 * Holds the ten keys passed on to BaseTextInfo plus a title, subtitle, icon path and action name,
 * each kept in a public final field assigned once by the constructor.
 */
package app.model.text;

public final class ExtendedTextInfo extends BaseTextInfo {
    public final String title;
    public final String subtitle;
    public final String iconPath;
    public final String actionName;

    public ExtendedTextInfo(String key1, String key2, String key3, String key4,
                            String key5, String key6, String key7, String key8, String key9, String key10, String title, String subtitle, String iconPath, String actionName) {
        // Java requires the base constructor to run first, so the ten keys are stored before the
        // four added fields.
        super(key1, key2, key3, key4, key5, key6, key7, key8, key9, key10);
        this.title = title;
        this.subtitle = subtitle;
        this.iconPath = iconPath;
        this.actionName = actionName;
    }
}
