/*
 * Mutable holder of three strings; the no-argument constructor leaves all three null.
 */
package app.itemmodel;

public final class StringTriple {
    public String first;
    public String second;
    public String third;
    public StringTriple(String s, String s1, String s2) {
        this.first = s;
        this.second = s1;
        this.third = s2;
    }

    public StringTriple() {
    }
}
