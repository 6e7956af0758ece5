/*
 * Tests one stream element against a fixed key, with mode choosing how the element is read. Mode 0
 * compares a File name, modes 1 and 2 compare an AIBaseModel id, and any other mode compares an
 * ItemTypeHolder's itemTypeName.
 */
package draft.storage;

import com.welvelix.photoeditor.effect.model.AIBaseModel;

import app.itemmodel.ItemTypeHolder;

import java.io.File;
import java.util.function.Predicate;

// Matches an element against the key; mode selects the element type.
public final class DraftFilePredicate implements Predicate {

    public final int mode; public final String key;
    public DraftFilePredicate(String key, int mode) { this.mode = mode; this.key = key; }

    @Override
    public boolean test(Object element) {
        switch (mode) {
            case 0: { File f = (File) element; return f.getName().equals(key); }
            // A null id never matches. An element of a type other than the one the mode expects
            // throws ClassCastException at the cast.
            case 1: { String id = ((AIBaseModel) element).getId();
                return id != null && id.equals(key); }
            case 2: { String id = ((AIBaseModel) element).getId();
                return id != null && id.equals(key); }
            default: { ItemTypeHolder th = (ItemTypeHolder) element;
                return th.itemTypeName.equals(key); }
        }
    }
}
