/*
 * Tests a border item by comparing the stored guid with the item's name, ignoring case.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.function.Predicate;

import border.BorderItem;

/**
 * Matches a border preset of the change-background screen by the guid an explore action names
 * (kind 0); the presets are keyed by their name.
 */
public final class BorderGuidPredicate implements Predicate {
    public final String guid;
    public final int kind;

    public BorderGuidPredicate(String guid, int kind) {
        this.guid = guid;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        // So "Gold" matches "gold". A null name never matches, and an argument that is not a
        // BorderItem throws ClassCastException.
        return guid.equalsIgnoreCase(((BorderItem) item).name);
    }
}
