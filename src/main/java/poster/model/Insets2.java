package poster.model;

/**
 * Mutable insets. The no-arg constructor leaves all four sides at zero.
 */
public final class Insets2 {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Insets2() {}
}
