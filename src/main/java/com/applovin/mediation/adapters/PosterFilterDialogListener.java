/*
 * Holds two values given at construction, both final and never reassigned, and declares no methods
 * of its own. Its only role is to be the typed listener object the poster filter dialog keeps.
 */
package com.applovin.mediation.adapters;

import app.dialog3.PosterFilterDialogFragment;

/**
 * The program's own callback that the shrinker moved into this package (the AppLovin adapters
 * package holds no such class): it only carries its two values, b and c, for the code that reads
 * them back. As the poster filter dialog's listener, b is the poster center and c the list of
 * poster groups before filtering.
 */
public final class PosterFilterDialogListener implements PosterFilterDialogFragment.PosterFilterCallback {
    public final Object b;
    public final Object c;

    public PosterFilterDialogListener(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
