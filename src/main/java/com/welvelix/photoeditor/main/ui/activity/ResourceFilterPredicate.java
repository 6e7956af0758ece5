/*
 * A predicate that picks its test from matchType. Mode 0 compares a String to target ignoring
 * case. Mode 1 requires a FilterAdapter.CurvesResult whose info GUID equals target exactly. Any
 * other mode checks whether a LabelData value contains target, ignoring case. The element type is
 * not checked, so an object of the wrong kind makes the cast throw ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.data.LabelData;

import java.util.function.Predicate;

import editor.adapters.FilterAdapter;

public final class ResourceFilterPredicate implements Predicate {
    public final String target;
    public final int matchType;

    public ResourceFilterPredicate(String target, int matchType) {
        this.matchType = matchType;
        this.target = target;
    }

    @Override
    public final boolean test(Object o) {
        int matchType = this.matchType;
        String target = this.target;

        switch (matchType) {
            case 0: {
                String s = (String) o;
                return s.equalsIgnoreCase(target);
            }
            case 1: {
                FilterAdapter.CurvesResult curvesResult = (FilterAdapter.CurvesResult) o;
                return curvesResult.info.getGuid().equals(target);
            }
            default:
                // Both sides are lowercased before the substring test, so target "Sky" matches the
                // value "Blue sky".
                return ((LabelData) o).getValue().toLowerCase().contains(target.toLowerCase());
        }
    }
}
