/*
 * Tests type by mode: mode 0 accepts objects implementing PosterItemView.PhotoIndexProvider, and
 * any other mode accepts BasePosterItem instances. null fails both, since instanceof is false for
 * null.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.poster.BasePosterItem;
import com.welvelix.photoeditor.poster.PosterItemView;

import java.util.function.Predicate;

public final class PosterViewPredicate implements Predicate {
    public final int mode;

    public PosterViewPredicate(final int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.mode) {
            default: {
                return o instanceof BasePosterItem;
            }
            case 0: {
                return o instanceof PosterItemView.PhotoIndexProvider;
            }
        }
    }
}
