package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.model.RecommendFunctionExitEditType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.function.Predicate;

import border.BorderItem;
import app.log2.Logger;

/**
 * Tests whether an item's id equals target: kind 0 checks border items, 1 checks layouts, 4 store
 * items (by guid), any other kind checks recommend-function types.
 */
public final class IdMatchPredicate implements Predicate {
    public final int kind;
    public final String target;

    public IdMatchPredicate(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        int kind = this.kind;
        String target = this.target;
        switch (kind) {
            case 0:
                BorderItem item = (BorderItem) o;
                Logger logger = ChangeBackgroundActivity.LOG;
                // equals is called on the item's id, so a null id throws.
                return item.name.equals(target);
            case 1:
                return ((LayoutLayout) o).getId().equals(target);
            case 4:
                // A store item matches by guid, ignoring case.
                return target.equalsIgnoreCase(((SourceItem) o).getGuid());
            default:
                return ((RecommendFunctionExitEditType) o).getFunId().equals(target);
        }
    }
}
