/*
 * Holds an enabled flag, a count and three strings as final fields, copied from a Builder whose
 * public fields the caller fills in first.
 */
package settings;

public final class EditorOptions {

    /**
     * Values are copied here, so changing the builder afterwards leaves this object unchanged.
     */
    public EditorOptions(Builder builder) {
        this.enabled = builder.enabled;
        this.count = builder.count;
        this.name = builder.name;
        this.label = builder.label;
        this.summary = builder.summary;
    }

    public final boolean enabled;
    public final int count;
    public final String name;
    public final String label;
    public final String summary;

    public static final class Builder {
        public boolean enabled;
        public int count;
        public String name;
        public String summary;
        public String label;
    }
}
