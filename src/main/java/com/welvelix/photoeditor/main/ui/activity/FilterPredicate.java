package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.poster.PosterItemView;
import com.welvelix.photoeditor.poster.TextPosterItemView;

import java.util.Objects;
import java.util.function.Predicate;

import data.ResourceItem;
import app.filter.FilterEditState;

/**
 * Predicate chosen by type: 0 tests for a disabled filter, 1 for a non-null item, 2 for valid
 * label data, and any other value for a text poster item.
 */
public final class FilterPredicate implements Predicate
{
    public final int type;

    public FilterPredicate(final int type) {
        this.type = type;
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.type) {
            case 0: {
                // XOR with true is a negation, so this is true when the filter is disabled.
                return ((FilterEditState)o).enabled ^ true;
            }
            case 1: {
                return Objects.nonNull((ResourceItem)o);
            }
            case 2: {
                return LabelData.isValid((LabelData)o);
            }
            default: {
                final PosterItemView view = (PosterItemView)o;
                return view instanceof TextPosterItemView;
            }
        }
    }
}
