/*
 * A Predicate picked by type. Type 0 keeps filter states that are disabled, and any other type
 * keeps ratio types whose ratio info has both width and height set to -1.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import java.util.function.Predicate;

import app.filter.FilterEditState;
import ratio.RatioInfo;

public final class RatioPredicate implements Predicate
{
    public final int type;

    public RatioPredicate(final int type) {
        this.type = type;
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.type) {
            case 0: {
                // XOR with true negates the flag.
                return ((FilterEditState)o).enabled ^ true;
            }
            default: {
                // Matches the free ratio, whose width and height are both -1
                final RatioInfo ratioInfo = ((RatioType)o).getRatioInfo();
                return ratioInfo.ratioWidth == -1 && ratioInfo.ratioHeight == -1;
            }
        }
    }
}
