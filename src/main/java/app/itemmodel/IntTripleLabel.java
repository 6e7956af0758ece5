/*
 * Immutable holder of three ints and a label, each set once by the constructor.
 */
package app.itemmodel;

public final class IntTripleLabel {
    public final int first;
    public final int second;
    public final int third;
    public final String label;
    public IntTripleLabel(int i1, int i2, int i3, String string) {
        this.first = i1;
        this.second = i2;
        this.third = i3;
        this.label = string;
    }
}
