/*
 * Combiner for stream reduce that joins two partial results in place: case 0 appends the second
 * StringBuilder to the first, and any other value copies the second map into the first, where the
 * second map's entries win on equal keys.
 */
package app.ui.listener;

import java.util.HashMap;
import java.util.function.BinaryOperator;

public final class MergeCombiner implements BinaryOperator {
    public final int discriminator;

    public MergeCombiner(int discriminator) {
        this.discriminator = discriminator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object /* T */ value0, Object /* T */ value1) {
        int discriminator = this.discriminator;
        switch (discriminator) {
            case 0:
                return ((StringBuilder) value0).append((StringBuilder) value1);
            default:
                {
                    HashMap map = (HashMap) value0;
                    map.putAll((HashMap) value1);
                    return map;
                }
        }
    }
}
