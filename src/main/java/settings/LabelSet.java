/*
 * Holds the key, label, hint and value strings as final fields, copied from a filled Builder by
 * the constructor. Any field left unset in the builder stays null.
 */
package settings;

public final class LabelSet {

    public LabelSet(Builder builder) {
        this.value = builder.value;
        this.label = builder.label;
        this.hint = builder.hint;
        this.key = builder.key;
    }

    public final String key;
    public final String label;
    public final String hint;
    public final String value;

    public static final class Builder {
        public String key;
        public String label;
        public String hint;
        public String value;
    }
}
