/*
 * Wraps a presenter's Class object so a presenter type can be passed around as a typed value.
 */
package app.presenter;

import app.presenter2.ActivityPresenter;

public final class ClassReference<P extends ActivityPresenter> {

    public final Class<P> type;

    public ClassReference(Class<P> type) {
        this.type = type;
    }
}
