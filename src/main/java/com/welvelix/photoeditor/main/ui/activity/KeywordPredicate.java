/*
 * Tests search labels by a case-blind substring match. The value and the keyword are both
 * lowercased in Locale.ROOT, so matching does not depend on the device's language. test casts its
 * argument to LabelData, so any other element type throws ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.text.TextUtils;

import com.welvelix.photoeditor.main.model.data.LabelData;

import java.util.Locale;
import java.util.function.Predicate;

/**
 * Kind 2: keeps the search labels whose value contains the typed keyword, ignoring case.
 */
public final class KeywordPredicate implements Predicate {
    public final String keyword;
    public final int kind;

    public KeywordPredicate(String keyword, int kind) {
        this.keyword = keyword;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object o) {
        String value = ((LabelData) o).getValue();
        // A missing or empty value or keyword never matches, so an empty keyword keeps no labels
        // at all rather than every label.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(keyword)) {
            return false;
        }
        // For example, the value "Sunset Glow" with the keyword "GLOW" becomes "sunset glow" and
        // "glow", and the label is kept.
        return value.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
