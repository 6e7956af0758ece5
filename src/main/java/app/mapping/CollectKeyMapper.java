/*
 * A Function that turns a String into its bytes using the platform default charset. A non-String
 * input throws ClassCastException, and null throws NullPointerException.
 */
package app.mapping;

import java.util.function.Function;

/**
 * Kind 4: a search keyword as bytes in the platform charset (HexColorParser kind 7 turns them
 * back into the string that is stored).
 */
public final class CollectKeyMapper implements Function {
    public final int kind;

    public CollectKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        return ((String) o).getBytes();
    }
}
