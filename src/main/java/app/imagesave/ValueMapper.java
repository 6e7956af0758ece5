/*
 * Converts a LabelData into a Pair whose first element is a fresh linked list holding a copy of
 * its relation keywords and whose second is the label itself.
 */
package app.imagesave;

import android.util.Pair;

import com.welvelix.photoeditor.main.model.data.LabelData;

import java.util.LinkedList;
import java.util.function.Function;

/**
 * Kind 5: pairs a search label with the related keywords it is filed under (a new list, so the
 * label's own list is not changed while grouping).
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        LabelData label = (LabelData) o;
        LinkedList<String> keys = new LinkedList<>();
        // A null relation list gives an empty list in the pair, never null.
        if (label.getRelationList() != null) {
            keys.addAll(label.getRelationList());
        }
        return new Pair<>(keys, label);
    }
}
