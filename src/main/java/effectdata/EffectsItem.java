/*
 * An immutable value: the constructor sets all four final fields once, and they never change
 * afterwards.
 */
package effectdata;

/**
 * One effect that a poster template names: its display name, kind, download link and unique id.
 */
public final class EffectsItem {

    public final String name;

    public final int type;

    public final String url;

    public final String guid;

    public EffectsItem(String name, int type, String url, String guid) {
        this.name = name;
        this.type = type;
        this.url = url;
        this.guid = guid;
    }

    @Override public String toString() {
        // Starts and ends with a newline, so each item lands on its own line when a list of them
        // is printed.
        return "\nEffectsItem{"
                + "name='" + name + '\''
                + ", type=" + type
                + ", url='" + url + '\''
                + ", guid='" + guid + '\''
                + '}'
                + '\n';
    }
}
