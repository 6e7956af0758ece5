package androidx.appcompat.widget;

/**
 * The program's own shared helpers that the shrinker moved here (not an AppCompat class).
 */
public final class l_2 {
    /**
     * The null check of an enum value that the shrinker turned into an int (its ordinal plus one):
     * 0 stands for null, which the original code did not allow.
     */
    public static void e(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }
}
