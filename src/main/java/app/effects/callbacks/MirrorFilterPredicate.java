/*
 * String-matching predicate whose test depends on the type code. Code 0 compares a mirror type's
 * label and accepts two nulls as equal. Code 1 compares a string while ignoring case. Code 2
 * compares an item holder's type name exactly. Any other code checks whether a list contains the
 * value. The element's class must match the code, or the cast fails.
 */
package app.effects.callbacks;

import com.welvelix.photoeditor.components.effects.mirror.bean.MirrorType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.itemmodel.ItemTypeHolder;
import app.log2.Logger;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public final class MirrorFilterPredicate implements Predicate {
    public final int type;
    public final String value;

    public MirrorFilterPredicate(String v, int t) {
        this.type = t;
        this.value = v;
    }

    @Override
    public boolean test(Object x) {
        int idx = type;
        String target = value;
        switch (idx) {
            case 0:
                MirrorType t = (MirrorType) x;
                return Objects.equals(t.label, target);
            case 1:
                String s = (String) x;
                // A null element throws here, while a null value just gives false.
                return s.equalsIgnoreCase(target);
            case 2:
                ItemTypeHolder h = (ItemTypeHolder) x;
                Logger logger = EditToolBarActivity.LOG;
                return h.itemTypeName.equals(target);
            default:
                List list = (List) x;
                return list.contains(target);
        }
    }
}
