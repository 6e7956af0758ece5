/*
 * Holds five strings, primary through quinary, as final fields copied from a Builder by the
 * constructor. Unset builder fields come through as null, and later builder changes do not affect
 * a bundle already built.
 */
package settings;

public final class TextBundle {

    public TextBundle(Builder builder) {
        this.tertiary = builder.tertiary;
        this.quaternary = builder.quaternary;
        this.quinary = builder.quinary;
        this.primary = builder.primary;
        this.secondary = builder.secondary;
    }

    public final String primary;
    public final String secondary;
    public final String tertiary;
    public final String quaternary;
    public final String quinary;

    public static final class Builder {
        public String primary;
        public String secondary;
        public String tertiary;
        public String quaternary;
        public String quinary;
    }
}
