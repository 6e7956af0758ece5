/*
 * Supplies a new, empty ArrayList on each call, used as a fallback.
 */
package ads.helper;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class ArrayListSupplier implements Supplier {


    @Override
    public final Object get() {
        return new ArrayList<>();
    }
}
