/*
 * Static string helpers that build text from a fixed number of parts. One returns the joined
 * String. Two return a new StringBuilder that the caller can keep appending to. The last appends
 * into a builder the caller already owns. None of them keep state, so they can be called in any
 * order.
 */
package android.support.v4.media.session;

/**
 * The program's own small string helpers that the shrinker moved into this package.
 */
public final class StringConcatHelper {

    /**
     * The constructor is private, so the class is never instantiated and every member is used
     * statically.
     */
    private StringConcatHelper() {
    }

    /** first followed by second. */
    public static String e(String first, String second) {
        return first + second;
    }

    /** A builder that starts with text. */
    public static StringBuilder g(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder h(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    /** Appends the four parts to builder. */
    public static void n(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
