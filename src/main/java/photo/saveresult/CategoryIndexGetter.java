/*
 * Int extractor that returns the fontCount field of a font category passed as a plain Object.
 */
package photo.saveresult;

import java.util.function.ToIntFunction;

public final class CategoryIndexGetter implements ToIntFunction {
    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        return ((FontStoreFragment.FontCategory) obj).fontCount;
    }
}
